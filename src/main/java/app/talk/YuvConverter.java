/*
 * Turns three-plane 4:2:0 Android Image frames into packed byte arrays. Each converter copies the
 * luma row by row, dropping row-stride padding, and then writes the two chroma planes after
 * width*height bytes, either as whole blocks or interleaved byte by byte. The copyTo methods write
 * straight into the caller's array. packYuvPlanes first collects both chroma planes into static
 * scratch arrays and then packs them according to a MODE constant. Callers supply destination
 * arrays of at least width*height*3/2 bytes; every public method taking an Image closes it and
 * rethrows as a RuntimeException when anything fails, and leaves it open on success. The remaining
 * helpers move raw bytes between byte arrays, int arrays, ARGB_8888 bitmaps and JPEG data, and
 * cropToYuvBuffer copies a crop rectangle into a semi-planar buffer.
 */
package app.talk;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public final class YuvConverter {
    private static final String TAG = "e";

    /**
     * Refers to MODE_YV12, so it has the value 2; packYuvPlanes treats both names alike and writes
     * V,U byte pairs after the luma.
     */
    public static final int MODE_NV21 = YuvConverter.MODE_YV12;
    /**
     * These values select the chroma layout in packYuvPlanes; any other value makes it write only
     * the luma plane.
     */
    public static final int MODE_I420 = 0;
    public static final int MODE_NV12 = 1;
    public static final int MODE_YV12 = 2;
    public static final int MODE_PLANAR = 3;

    /**
     * Allocated by packYuvPlanes when first needed or when the needed size changes, and kept
     * between calls.
     */
    private static byte[] planeBuffer;
    /**
     * Holds quarter-size U samples (width*height/4, e.g. 76800 for 640x480) gathered from plane 1
     * before packYuvPlanes writes them into the destination; it is reallocated only when that size
     * changes.
     */
    private static byte[] chromaBufferU;
    /**
     * Same as chromaBufferU, for the V samples of plane 2.
     */
    private static byte[] chromaBufferV;
    /**
     * Scratch copy for planes whose buffer capacity lies between width*height/2-1 and
     * width*height, such as an interleaved chroma plane. Both chroma planes may reuse it in turn,
     * which works because plane 1 is fully consumed before plane 2 is read.
     */
    private static byte[] fallbackBuffer;

    /**
     * Reads the bytes as little-endian 32-bit ints, four bytes each; a length that isn't a
     * multiple of four drops the last one to three bytes, so {1,0,0,0,9} gives {1}.
     */
    public static int[] bytesToIntArray(byte[] byteArray) {
        IntBuffer intBuf =
                ByteBuffer.wrap(byteArray)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .asIntBuffer();
        int[] array = new int[intBuf.remaining()];
        intBuf.get(array);
        return array;
    }

    /**
     * Copies the bytes unconverted into a w by h ARGB_8888 bitmap, four bytes per pixel;
     * copyPixelsFromBuffer throws if the array holds fewer than w*h*4 bytes.
     */
    private static Bitmap createBitmapFromBytes(byte[] nv, int w, int h) {
        ByteBuffer bwraped = ByteBuffer.wrap(nv);
        Bitmap favicon =
                Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        favicon.copyPixelsFromBuffer(bwraped);
        return favicon;
    }

    /**
     * Writes width*height luma bytes, then the plane 1 samples, then the plane 2 samples, each
     * block width/2 by height/2. For 640x480 that puts plane 1 at 307200 and plane 2 at 384000, so
     * the array needs at least 460800 bytes.
     */
    public static void copyToI420(Image image, byte[] destByteArray) {
        try {
            Image.Plane[] planes = image.getPlanes();
            int width = image.getWidth();
            int height = image.getHeight();
            int rowStride;
            int pixelStride = planes[0].getPixelStride();
            rowStride = planes[0].getRowStride();
            int startPos = 0;
            ByteBuffer buffer = planes[0].getBuffer();
            // clear() resets position to 0 and limit to capacity, so the row reads start at the
            // plane's first byte whatever an earlier reader left.
            buffer.clear();
            int pointer = 0;
            // Each pass takes width bytes and then jumps to the next row start at row*rowStride,
            // dropping the padding between width and rowStride.
            for (int row = 0; row < height; row++) {
                buffer.get(destByteArray, startPos, width);
                pointer += rowStride;
                startPos += width;
                // The final jump can reach or pass the capacity because the last row need not
                // carry padding; setting that position would throw, so it is skipped, and no read
                // follows anyway.
                if (pointer < buffer.capacity()) {
                    buffer.position(pointer);
                }
            }
            rowStride = planes[1].getRowStride();
            pixelStride = planes[1].getPixelStride();
            buffer = planes[1].getBuffer();
            buffer.clear();
            // pointerV indexes the source with absolute gets, which leave the buffer position
            // alone; pointer counts output samples and ends at (width/2)*(height/2), which then
            // serves as the offset of the next block.
            int pointerV = 0;
            pointer = 0;
            for (int row = 0; row < height / 2; row++) {
                for (int col = 0; col < width / 2; col++) {
                    int index = startPos + (pointer);
                    destByteArray[index] = buffer.get(pointerV);
                    pointerV += pixelStride; //每隔pixelStride拿一个值
                    pointer++;
                }
                // After a row of width/2 samples, pointerV has moved width bytes when the stride
                // is 2 and width/2 when it is 1; adding the rest of rowStride lands on the next
                // row start. Other pixel strides get no row adjustment.
                if (pixelStride == 2) {
                    pointerV += rowStride - width;
                } else if (pixelStride == 1) {
                    pointerV += rowStride - width / 2;
                }
            }

            rowStride = planes[2].getRowStride();
            pixelStride = planes[2].getPixelStride();
            buffer = planes[2].getBuffer();
            buffer.clear();
            pointerV = 0;
            int pointerU = 0;
            for (int row = 0; row < height / 2; row++) {
                for (int col = 0; col < width / 2; col++) {
                    // Plane 2 goes after the whole plane 1 block, at startPos +
                    // (width/2)*(height/2) + pointerU.
                    destByteArray[startPos + (pointer) + (pointerU)] = buffer.get(pointerV);
                    pointerV += pixelStride; //每隔pixelStride拿一个值
                    pointerU++;
                }
                if (pixelStride == 2) {
                    pointerV += rowStride - width;
                } else if (pixelStride == 1) {
                    pointerV += rowStride - width / 2;
                }
            }

        } catch (Exception e) {
            // On failure the Image is closed before the exception is rethrown wrapped, so the
            // caller must not use it afterwards; a null image fails at getPlanes and is only
            // rethrown.
            if (image != null)
                image.close();
            e.toString();
            throw new RuntimeException(e);
        }

    }

    /**
     * Uses the same luma copy as copyToI420, but writes plane 2's samples first and plane 1's
     * after them, giving Y, V, U blocks of width*height, then a quarter of that each.
     */
    public static void copyToYv12(Image image, byte[] destByteArray) {
        try {
            Image.Plane[] planes = image.getPlanes();
            int width = image.getWidth();
            int height = image.getHeight();
            int rowStride;
            int pixelStride = planes[0].getPixelStride();
            rowStride = planes[0].getRowStride();
            int startPos = 0;
            ByteBuffer buffer = planes[0].getBuffer();
            buffer.clear();
            int pointer = 0;
            for (int row = 0; row < height; row++) {
                buffer.get(destByteArray, startPos, width);
                pointer += rowStride;
                startPos += width;
                if (pointer < buffer.capacity()) {
                    buffer.position(pointer);
                }
            }

            rowStride = planes[2].getRowStride();
            pixelStride = planes[2].getPixelStride();
            buffer = planes[2].getBuffer();
            buffer.clear();
            int pointerV = 0;
            int pointerU = 0;
            for (int row = 0; row < height / 2; row++) {
                for (int col = 0; col < width / 2; col++) {
                    // pointerU ends at (width/2)*(height/2), the size of the first chroma block,
                    // and offsets the second block written below.
                    destByteArray[startPos + (pointerU)] = buffer.get(pointerV);
                    pointerV += pixelStride; //每隔pixelStride拿一个值
                    pointerU++;
                }
                if (pixelStride == 2) {
                    pointerV += rowStride - width;
                } else if (pixelStride == 1) {
                    pointerV += rowStride - width / 2;
                }
            }

            rowStride = planes[1].getRowStride();
            pixelStride = planes[1].getPixelStride();
            buffer = planes[1].getBuffer();
            buffer.clear();
            pointerV = 0;
            pointer = 0;
            for (int row = 0; row < height / 2; row++) {
                for (int col = 0; col < width / 2; col++) {
                    destByteArray[startPos + (pointerU) + (pointer)] = buffer.get(pointerV);
                    pointerV += pixelStride; //每隔pixelStride拿一个值
                    pointer++;
                }
                if (pixelStride == 2) {
                    pointerV += rowStride - width;
                } else if (pixelStride == 1) {
                    pointerV += rowStride - width / 2;
                }
            }

        } catch (Exception e) {
            if (image != null)
                image.close();
            e.toString();
            throw new RuntimeException(e);
        }

    }

    /**
     * Chroma area first takes plane 2 rows whole, then every second byte from offset 1 is
     * overwritten with plane 1 samples.
     */
    public static void copyToNv21(Image image, byte[] destByteArray) {
        try {
            Image.Plane[] planes = image.getPlanes();

            int width = image.getWidth();
            int height = image.getHeight();
            int rowStride;
            int pixelStride = planes[0].getPixelStride();
            rowStride = planes[0].getRowStride();


            int startPos = 0;
            // v tracks the start of the current plane 2 row in the source, while pointer advances
            // width bytes per row in the output.
            int v = 0;
            ByteBuffer buffer = planes[0].getBuffer();
            buffer.clear();

            int pointer = 0;
            for (int row = 0; row < height; row++) { //每一行
                buffer.get(destByteArray, startPos, width);
                pointer += rowStride;
                startPos += width;
                if (pointer < buffer.capacity()) {
                    buffer.position(pointer);
                }
            }

            pixelStride = planes[2].getPixelStride();
            rowStride = planes[2].getRowStride();
            buffer = planes[2].getBuffer();
            buffer.clear();

            pointer = 0;
            for (int row = 0; row < height / 2; row++) { //每一行
                // Every row copies width bytes with a relative bulk get, whatever the pixel
                // stride. The last row takes width-1 because a full-width read there would pass
                // the end of a buffer that stops at the row's final sample and throw
                // BufferUnderflowException. For 640x480, 239 rows of 640 bytes plus 639 bytes fill
                // indices 307200 to 460798.
                if (row == height / 2 - 1) {
                    buffer.get(destByteArray, startPos + (pointer), width - 1);
                } else {
                    buffer.get(destByteArray, startPos + (pointer), width);
                }
                v += rowStride;
                pointer += width;
                // As for luma, the jump past the last row is not applied.
                if (v < buffer.capacity()) {
                    buffer.position(v);
                }
            }

            rowStride = planes[1].getRowStride();
            pixelStride = planes[1].getPixelStride();
            buffer = planes[1].getBuffer();
            buffer.clear();
            int indNV = 0;
            int indRU = 0;

            for (int row = 0; row < height / 2; row++) {
                for (int col = 0; col < width / 2; col++) {
                    // Sample k of plane 1 lands at startPos + k*pixelStride + 1. With pixelStride
                    // 2 that is every odd chroma byte, replacing the plane 2 bytes there; for
                    // 640x480 the last sample, k = 76799, fills 460799, the byte the row copy left
                    // empty.
                    destByteArray[startPos + (indRU) + 1] = buffer.get(indNV);
                    indNV += pixelStride; //每隔pixelStride拿一个值
                    indRU += pixelStride;
                }
                if (pixelStride == 2) {
                    indNV += rowStride - width;
                } else if (pixelStride == 1) {
                    indNV += rowStride - width / 2;
                }
            }

        } catch (Exception e) {
            if (image != null)
                image.close();
            e.toString();
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes Y followed by the rows of plane 1 copied whole, using the same row copy as copyToNv21
     * with the chroma planes swapped, then patches the final byte from plane 2.
     */
    public static void copyToNv12(Image image, byte[] destByteArray) {
        try {
            Image.Plane[] planes = image.getPlanes();

            int width = image.getWidth();
            int height = image.getHeight();
            int rowStride;
            int pixelStride = planes[0].getPixelStride();
            rowStride = planes[0].getRowStride();


            int startPos = 0;
            int v = 0;
            ByteBuffer buffer = planes[0].getBuffer();
            buffer.clear();


            int pointer = 0;
            for (int row = 0; row < height; row++) { //每一行
                buffer.get(destByteArray, startPos, width);
                pointer += rowStride;
                startPos += width;
                if (pointer < buffer.capacity()) {
                    buffer.position(pointer);
                }
            }

            pixelStride = planes[1].getPixelStride();
            rowStride = planes[1].getRowStride();
            buffer = planes[1].getBuffer();
            buffer.clear();

            pointer = 0;
            for (int row = 0; row < height / 2; row++) { //每一行
                // As in copyToNv21, the last row is read one byte short; this leaves index
                // width*height*1.5-1 (460799 for 640x480) for the single-byte copy after the loop.
                if (row == height / 2 - 1) {
                    buffer.get(destByteArray, startPos + (pointer), width - 1);
                } else {
                    buffer.get(destByteArray, startPos + (pointer), width);
                }
                v += rowStride;
                pointer += width;
                if (v < buffer.capacity()) {
                    buffer.position(v);
                }
            }

            // the last chroma byte is taken from the end of plane 2
            destByteArray[(int) (width * height * 1.5 - 1)] = planes[2].getBuffer().get(planes[2].getBuffer().capacity() - 1);
        } catch (Exception e) {
            if (image != null)
                image.close();
            e.toString();
            throw new RuntimeException(e);
        }
    }

    /**
     * Same chroma layout as copyToNv21: plane 2 rows give the even chroma bytes and
     * plane 1 samples overwrite the odd ones.
     */
    public static void copyToNv21Interleaved(Image image, byte[] destByteArray) {
        try {
            Image.Plane[] planes = image.getPlanes();
            int width = image.getWidth();
            int height = image.getHeight();
            int rowStride;
            int pixelStride = planes[0].getPixelStride();
            rowStride = planes[0].getRowStride();

            int startPos = 0;
            // v and pointer play the same roles as in copyToNv21: source row start and output row
            // start.
            int v = 0;
            ByteBuffer buffer = planes[0].getBuffer();
            buffer.clear();

            int pointer = 0;
            for (int row = 0; row < height; row++) { //每一行
                buffer.get(destByteArray, startPos, width);
                pointer += rowStride;
                startPos += width;

                if (pointer < buffer.capacity()) {
                    buffer.position(pointer);
                }
            }

            pixelStride = planes[2].getPixelStride();
            rowStride = planes[2].getRowStride();
            buffer = planes[2].getBuffer();
            buffer.clear();

            pointer = 0;
            for (int row = 0; row < height / 2; row++) { //每一行
                if (row == height / 2 - 1) {
                    // The last row is one byte short, for the same buffer-end reason as in
                    // copyToNv21.
                    buffer.get(destByteArray, startPos + (pointer), width - 1);
                } else {
                    buffer.get(destByteArray, startPos + (pointer), width);
                }
                v += rowStride;
                pointer += width;
                if (v < buffer.capacity()) {
                    buffer.position(v);
                }
            }

            pixelStride = planes[1].getPixelStride();
            rowStride = planes[1].getRowStride();
            buffer = planes[1].getBuffer();
            buffer.clear();
            int indNV = 0;
            int indRU = 0;

            for (int row = 0; row < height / 2; row++) {
                for (int col = 0; col < width / 2; col++) {
                    // indNV gets the per-row padding correction but indRU does not, so output
                    // positions follow the sample count rather than the source layout.
                    destByteArray[startPos + (indRU) + 1] = buffer.get(indNV);
                    indNV += pixelStride; //每隔pixelStride拿一个值
                    indRU += pixelStride;
                }
                if (pixelStride == 2) {
                    indNV += rowStride - width;
                } else if (pixelStride == 1) {
                    indNV += rowStride - width / 2;
                }
            }

        } catch (Exception e) {
            if (image != null)
                image.close();
            e.toString();
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes Y, then the plane 2 rows copied whole with the last row one byte short, then the
     * final output byte taken from plane 1's last byte; it mirrors copyToNv12 with the chroma
     * planes swapped.
     */
    public static void copyToYv21Interleaved(Image image, byte[] destByteArray) {
        try {
            Image.Plane[] planes = image.getPlanes();
            int width = image.getWidth();
            int height = image.getHeight();
            int rowStride;
            int pixelStride = planes[0].getPixelStride();
            rowStride = planes[0].getRowStride();

            int startPos = 0;
            int v = 0;
            ByteBuffer buffer = planes[0].getBuffer();
            buffer.clear();

            int pointer = 0;
            for (int row = 0; row < height; row++) { //每一行
                buffer.get(destByteArray, startPos, width);
                pointer += rowStride;
                startPos += width;
                if (pointer < buffer.capacity()) {
                    buffer.position(pointer);
                }
            }

            pixelStride = planes[2].getPixelStride();
            rowStride = planes[2].getRowStride();
            buffer = planes[2].getBuffer();
            buffer.clear();

            pointer = 0;
            for (int row = 0; row < height / 2; row++) { //每一行
                if (row == height / 2 - 1) {
                    buffer.get(destByteArray, startPos + (pointer), width - 1);
                } else {
                    buffer.get(destByteArray, startPos + (pointer), width);
                }
                v += rowStride;
                pointer += width;
                if (v < buffer.capacity()) {
                    buffer.position(v);
                }
            }

            // the last chroma byte is taken from the end of plane 1
            destByteArray[(int) (width * height * 1.5 - 1)] = planes[1].getBuffer().get(planes[1].getBuffer().capacity() - 1);

        } catch (Exception e) {
            if (image != null)
                image.close();
            e.toString();
            throw new RuntimeException(e);
        }
    }

    /**
     * Gathers both chroma planes into the static U and V arrays, then writes them after the luma
     * in the layout chosen by mode; dst needs width*height*3/2 bytes. Because every call uses the
     * same static arrays, calls must not run concurrently.
     */
    public static void packYuvPlanes(Image image, int mode, byte[] dst) {

        try {
            Image.Plane[] planes = image.getPlanes();
            int width = image.getWidth();
            int height = image.getHeight();

            // channelOffset is the read index into the current plane copy; it carries over from
            // the luma loop and is reset to 0 for each chroma plane.
            int channelOffset = 0;
            int outputStride = 1;

            // Reallocated only when the frame size changes; integer division truncates when
            // width*height is not divisible by four.
            if (chromaBufferU == null || chromaBufferU.length != width * height / 4) {
                chromaBufferU = new byte[width * height / 4];
            }

            if (chromaBufferV == null || chromaBufferV.length != width * height / 4) {
                chromaBufferV = new byte[width * height / 4];
            }

            // offset becomes width*height after the luma plane and marks the start of the chroma
            // output; pChromaPixU and pChromaPixV stay 0.
            int offset = 0;
            int pChromaPixU = 0;
            int pChromaPixV = 0;

            for (int planeIx = 0; planeIx < planes.length; planeIx++) {
                // Here rowStride holds the plane's pixel stride and paddingStride its row stride.
                int rowStride = planes[planeIx].getPixelStride();
                int paddingStride = planes[planeIx].getRowStride();
                ByteBuffer buffer = planes[planeIx].getBuffer();

                int iwidth = width;
                int iheight = height;
                byte[] data = null;
                // Picks a copy target by capacity. For 640x480, a 307200-byte luma plane uses
                // planeBuffer and a 153599-byte chroma plane (at least width*height/2-1) uses
                // fallbackBuffer. Anything smaller, such as a 76800-byte chroma plane with pixel
                // stride 1, gets a new array on each call.
                if (buffer.capacity() >= (width * height)) {
                    if (planeBuffer == null || planeBuffer.length != buffer.capacity()) {
                        planeBuffer = new byte[buffer.capacity()];
                    }
                    data = planeBuffer;
                } else if (buffer.capacity() >= ((width * height) / 2 - 1)) {
                    if (fallbackBuffer == null || fallbackBuffer.length != buffer.capacity()) {
                        fallbackBuffer = new byte[buffer.capacity()];
                    }
                    data = fallbackBuffer;
                } else {
                    data = new byte[buffer.capacity()];
                }
                // This relative bulk get reads capacity bytes without a clear() first, so the
                // buffer must be at position 0 with its limit at capacity; otherwise it throws
                // BufferUnderflowException.
                buffer.get(data);
                int pOffset = 0;

                if (planeIx == 0) {
                    pOffset = offset;
                    // Copies width bytes per row and steps the read index by the row stride,
                    // skipping padding; pOffset ends at width*height.
                    for (int iRow = 0; iRow < iheight; iRow++) {
                        System.arraycopy(data, channelOffset, dst, pOffset, iwidth);
                        channelOffset += paddingStride;
                        pOffset += iwidth;
                    }
                    // chroma output follows the luma plane
                    offset = pOffset;
                } else if (planeIx == 1) {
                    channelOffset = 0;
                    pOffset = pChromaPixU;
                    for (int iRow = 0; iRow < iheight / 2; iRow++) {
                        for (int iCol = 0; iCol < iwidth / 2; iCol++) {
                            int indU = (channelOffset);
                            chromaBufferU[pOffset] = data[indU];
                            channelOffset += rowStride; //每隔pixelStride拿一个值
                            pOffset += outputStride;    //每次一个byte
                        }
                        // Uses the same end-of-row correction as copyToI420: after width/2 samples
                        // the read index has moved width or width/2 bytes for pixel stride 2 or 1,
                        // and the rest of the row stride is added.
                        if (rowStride == 2) {
                            channelOffset += paddingStride - iwidth;
                        } else if (rowStride == 1) {
                            channelOffset += paddingStride - iwidth / 2;
                        }
                    }
                } else if (planeIx == 2) {
                    channelOffset = 0;
                    pOffset = pChromaPixV;
                    for (int iRow = 0; iRow < iheight / 2; iRow++) {
                        for (int iCol = 0; iCol < iwidth / 2; iCol++) {
                            int indV = (channelOffset);
                            chromaBufferV[pOffset] = data[indV];
                            channelOffset += rowStride; //每隔pixelStride拿一个值
                            pOffset += outputStride;    //每次一个byte
                        }
                        if (rowStride == 2) {
                            channelOffset += paddingStride - iwidth;
                        } else if (rowStride == 1) {
                            channelOffset += paddingStride - iwidth / 2;
                        }
                    }
                }

            }
            // Chroma output starts at width*height; each branch below writes width*height/2 bytes
            // when width*height is divisible by four.
            int endOffset = offset;

            // MODE_NV12 writes U,V pairs; for 640x480, bytes 307200 and 307201 hold the first U
            // and V samples.
            if (mode == MODE_NV12) {
                for (int i = 0; i < chromaBufferV.length; i++) {
                    dst[endOffset++] = chromaBufferU[i];
                    dst[endOffset++] = chromaBufferV[i];
                }
            } else if (mode == MODE_YV12) {

                // Reached for MODE_YV12 and MODE_NV21 alike, and writes V,U pairs.
                for (int i = 0; i < chromaBufferV.length; i++) {
                    dst[endOffset++] = chromaBufferV[i];
                    dst[endOffset++] = chromaBufferU[i];
                }
            } else if (mode == MODE_PLANAR) {
                // MODE_PLANAR writes the whole V block, then the whole U block: V at 307200 and U
                // at 384000 for 640x480.
                System.arraycopy(chromaBufferV, 0, dst, endOffset, chromaBufferV.length);
                System.arraycopy(chromaBufferU, 0, dst, endOffset + (chromaBufferV.length), chromaBufferU.length);
            } else if (mode == MODE_I420) {
                // MODE_I420 writes U then V, the reverse of MODE_PLANAR.
                System.arraycopy(chromaBufferU, 0, dst, endOffset, chromaBufferU.length);
                System.arraycopy(chromaBufferV, 0, dst, endOffset + (chromaBufferU.length), chromaBufferV.length);
            }


        } catch (Exception e) {
            // Handles failure the same way as the copyTo methods: close the image, then rethrow
            // the exception wrapped.
            if (image != null)
                image.close();
            e.toString();
            throw new RuntimeException(e);
        }
    }

    /**
     * Copies the bytes unconverted as ARGB_8888 pixels, four per pixel, so the array needs at
     * least width*height*4 bytes. The bitmap is then compressed to JPEG at quality 100 in memory.
     */
    public static byte[] encodeJpeg(byte[] nv21, int width, int height) {

        Bitmap theImage =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        theImage.copyPixelsFromBuffer(ByteBuffer.wrap(nv21));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        theImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Copies the crop rectangle into a new buffer of wi*hi*12/8 bytes, since getBitsPerPixel gives
     * 12 for YUV_420_888. Luma rows go at offset 0, plane 2 samples at even positions from wi*hi,
     * and plane 1 samples at odd positions from wi*hi+1.
     */
    private ByteBuffer cropToYuvBuffer(Image image) {


        Rect crop = image.getCropRect();
        final int wi = crop.width();
        final int hi = crop.height();
        final Image.Plane[] planes = image.getPlanes();

        final int size = wi * hi;
        final int colorFormat = ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888);

        final ByteBuffer buffer = ByteBuffer.allocateDirect(size * colorFormat / 8);
        byte[] wonky = null;
        int pixStride = 0, rowStride = 0;
        int offset = 0;
        int outpPixStride = 0;
        for (int planeIx = 0; planeIx < planes.length; planeIx++) {
            if (planeIx == 0) {
                outpPixStride = 1;
                offset = 0;
            } else if (planeIx == 1) {
                outpPixStride = 2;
                offset = size + 1;
            } else if (planeIx == 2) {
                outpPixStride = 2;
                offset = size;
            }
            final ByteBuffer chBuffer = planes[planeIx].getBuffer();
            rowStride = planes[planeIx].getRowStride();
            pixStride = planes[planeIx].getPixelStride();
            // Holds one source row; a row read spans (w-1)*pixStride+1 bytes, which fits while
            // that does not exceed rowStride.
            wonky = new byte[rowStride];
            // Chroma planes are half size in each direction, so crop size and origin are halved: a
            // 320x240 crop at left 20, top 10 reads 160x120 chroma samples starting at row 5,
            // column 10.
            int shift = planeIx == 0 ? 0 : 1;
            int w = wi >> shift;
            int h = hi >> shift;
            chBuffer.position(rowStride * ( crop.top >> shift) + pixStride * ( crop.left >> shift));
            for (int i = 0; i < h; i++) {
                // Counts the bytes from the first to the last sample of a row, without a trailing
                // pad byte; 160 samples at pixel stride 2 span 319 bytes.
                int length = (w - 1) * pixStride + 1;
                // Only luma with pixel stride 1 is copied straight; every other case goes through
                // wonky and picks every pixStride-th byte.
                if (pixStride == 1 && outpPixStride == 1) {
                    chBuffer.get(buffer.array(), offset, length);
                    offset += w;
                } else {
                    length = (w - 1) * pixStride + 1;
                    chBuffer.get(wonky, 0, length);
                    for (int pix = 0; pix < w; pix++) {
                        final int value = wonky[pix * pixStride];
                        buffer.array()[offset] = (byte) value;
                        offset += outpPixStride;
                    }
                }
                // Moves from the end of the bytes just read to the same crop column in the next
                // row. This is skipped after the last row, where the buffer may end before a full
                // row stride.
                if (i < h - 1) {
                    chBuffer.position(chBuffer.position() + rowStride - length);
                }
            }
        }
        return buffer;
    }


    /**
     * Writes the ints in ByteBuffer's default big-endian order, while bytesToIntArray reads
     * little-endian, so the two are not inverses: {1} becomes {0,0,0,1}, which bytesToIntArray
     * reads back as 16777216.
     */
    public byte[] intsToBytes(int[] iArr) {

        ByteBuffer byteBuffer = ByteBuffer.allocate(iArr.length * Integer.BYTES);
        IntBuffer intBuffer = byteBuffer.asIntBuffer();
        intBuffer.put(iArr);
        byte[] array = byteBuffer.array();
        for (int i = 0; i < array.length; i++) {
            String aa = "" + array[i];
        }
        return array;
    }
}
