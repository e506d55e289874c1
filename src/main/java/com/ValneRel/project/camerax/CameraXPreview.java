/*
 * Shows a live camera preview in an activity and, alongside it, passes each ImageAnalysis frame to
 * an H.264 encoder. Once the camera permission is granted, bindCamera waits for the
 * ProcessCameraProvider on the main thread, and bindUseCases binds a Preview and an ImageAnalysis
 * to the activity lifecycle. Analysis frames arrive on the single-thread executor. There,
 * encodeFrame converts each frame to NV21, creates the encoder and its output buffer on the first
 * frame and reuses them afterwards, and closes the frame. onDestroy unbinds the camera and shuts
 * the executor down. The static helpers flatten an ImageProxy's three YUV planes into one byte
 * array.
 */
package com.ValneRel.project.camerax;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Size;
import android.view.View;

import androidx.camera.core.internal.utils.ImageUtil;
import androidx.camera.view.PreviewView;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.Player.TFrameInfo;
import com.farsi.valnerel.R;
import com.video.h264.H264VideoEncode;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import com.google.common.util.concurrent.ListenableFuture;

import app.ui.binding.CameraBinding;
import app.base.permission.PermissionCallbackAdapter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraXPreview extends Fara419WithBackActivity {

    public CameraBinding binding;
    /**
     * A single thread runs the analyzer, so encodeFrame never runs concurrently with itself and
     * the lazy setup of encoder and outputBuffer needs no locking.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Created on the first analysed frame and sized from that frame; every later frame reuses it.
     */
    public H264VideoEncode encoder;
    /**
     * Holds the encoder output and is reused for every frame. Its backing array is handed straight
     * to the encoder.
     */
    private ByteBuffer outputBuffer;
    /**
     * Converts the frame to NV21 with ImageUtil, encodes it into outputBuffer, then closes the
     * frame. The sizes are fixed by the first call: for a 240x320 frame the buffer gets 240*320*2
     * = 153600 bytes, and the NV21 input is 240*320*3/2 = 115200 bytes.
     */
    private void encodeFrame(int width, int height, ImageProxy image) {
        String s = "宽高: " + image.getWidth() + "X" + image.getHeight() + ",旋转角度: "
                + image.getImageInfo().getRotationDegrees();
        byte[] nv21Data = ImageUtil.yuv_420_888toNv21(image);
        // This is true only on the first frame, so the width and height passed to init come from
        // that frame alone.
        if (encoder == null) {
            encoder = new H264VideoEncode();
            outputBuffer = ByteBuffer.allocate(width * height * 2);
            encoder.init(width, height, 15);
            encoder.start();
        }

        ((Buffer) outputBuffer).clear();
        TFrameInfo frameInfo = new TFrameInfo();
        // The code treats a positive result as the number of encoded bytes the encoder wrote at
        // the start of the backing array.
        int result = encoder.encode(nv21Data, nv21Data.length, outputBuffer.array(), outputBuffer.capacity(), frameInfo);
        String s2 = "nv21 size=" + nv21Data.length + "," + "VideoEncodeInput" + " result: " + result;
        if (result > 0) {
            ((Buffer) outputBuffer).position(0);
            byte[] encodeData = new byte[result];
            outputBuffer.get(encodeData, 0, result);
        }
        // Closing the frame releases it so that ImageAnalysis can deliver the next one. Until it
        // is closed, the analyzer receives no further frames.
        image.close();
    }

    /**
     * getInstance returns a future. The listener runs bindUseCases on the main executor once the
     * provider is ready, so binding happens on the main thread.
     */
    @SuppressLint("RestrictedApi")
    private void bindCamera(Context context, PreviewView previewView) {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(context);
        cameraProviderFuture.addListener(() -> bindUseCases(cameraProviderFuture, previewView), ContextCompat.getMainExecutor(this));
    }

    /**
     * Called from the future's listener, so get() returns at once with the completed provider. A
     * failure is rethrown unchecked. The preview and analysis use cases request different target
     * sizes, and the camera may deliver other sizes.
     */
    private void bindUseCases(ListenableFuture<ProcessCameraProvider> cameraProviderFuture, PreviewView previewView) {
        ProcessCameraProvider cameraProvider;
        try {
            cameraProvider = cameraProviderFuture.get();
            Preview preview = new Preview.Builder()
                    .setTargetResolution(new Size(1080, 1820))
                    .setTargetRotation(0)
                    .build();

            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                    .setTargetResolution(new Size(240, 320))
                    .setTargetRotation(0)
                    .setOutputImageRotationEnabled(true)
                    .setBackpressureStrategy(0)
                    .setOutputImageFormat(1)
                    .build();

            // Every analysis frame is encoded at the size the camera actually delivers, which may
            // differ from the target size requested above.
            imageAnalysis.setAnalyzer(executor, imageProxy -> {
                this.encodeFrame(imageProxy.getWidth(), imageProxy.getHeight(), imageProxy);
            });

            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(1)
                    .build();
            // Any earlier bindings are removed first, so calling this again does not try to bind
            // use cases that are already bound.
            cameraProvider.unbindAll();
            // Binding to this activity lets the camera start and stop with its lifecycle.
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis);

            // COMPATIBLE makes PreviewView render through a TextureView.
            previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
            // Preview frames reach the view only after the view's surface provider is attached.
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
        } catch (ExecutionException | InterruptedException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Starts this activity from any Context.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, CameraXPreview.class));
    }

    /**
     * Copies the Y, U and V buffers back to back, each at its full capacity, so any row or pixel
     * stride padding is kept. Each buffer must be at position 0. Otherwise get asks for more bytes
     * than remain and throws BufferUnderflowException.
     */
    public static byte[] concatPlanes(ImageProxy image) {
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        // 记录Y,U,V数据
        ByteBuffer yBuffer = planes[0].getBuffer();
        @SuppressLint("UnsafeOptInUsageError")
        int yPixelStride = planes[0].getPixelStride();
        @SuppressLint("UnsafeOptInUsageError")
        int yRowStride = planes[0].getRowStride();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();

        byte[] outBytes = new byte[yBuffer.capacity() + uBuffer.capacity() + vBuffer.capacity()];
        yBuffer.get(outBytes, 0, yBuffer.capacity());
        uBuffer.get(outBytes, yBuffer.capacity(), uBuffer.capacity());
        vBuffer.get(outBytes, yBuffer.capacity() + uBuffer.capacity(), vBuffer.capacity());

        return outBytes;
    }

    /**
     * Builds a byte array with the tightly packed Y rows first. Then, for each chroma row, it
     * writes that row's U samples followed by its V samples. For example, a 240x320 frame whose
     * row stride equals its width gives 76800 + 38400 = 115200 bytes.
     */
    public static byte[] yuv420ToNv21Planar(@NonNull ImageProxy image) {
        ImageProxy.PlaneProxy yPlanes = image.getPlanes()[0];
        ImageProxy.PlaneProxy uPlanes = image.getPlanes()[1];
        ImageProxy.PlaneProxy vPlanes = image.getPlanes()[2];

        ByteBuffer yBuffer = yPlanes.getBuffer();
        ByteBuffer uBuffer = uPlanes.getBuffer();
        ByteBuffer vBuffer = vPlanes.getBuffer();

        ((Buffer) yBuffer).rewind();
        ((Buffer) uBuffer).rewind();
        ((Buffer) vBuffer).rewind();

        int ySize = yBuffer.remaining();

        int position = 0;
        // ySize counts any padding in the Y plane, so the array can be larger than
        // width*height*3/2.
        byte[] nv21 = new byte[ySize + image.getWidth() * image.getHeight() / 2];

        // Add the full y buffer to the array. If rowStride > 1, some padding may be skipped.
        for (int row = 0; row < image.getHeight(); row++) {
            // Copies one row of width bytes, then moves to the start of the next row. With width
            // 240 and row stride 256, position 240 becomes 240 - 240 + 256 = 256. The cap at ySize
            // keeps the final row from moving past the end.
            yBuffer.get(nv21, position, image.getWidth());
            position += image.getWidth();
            ((Buffer) yBuffer).position(
                    Math.min(ySize, yBuffer.position() - image.getWidth() + yPlanes.getRowStride()));
        }

        int chromaHeight = image.getHeight() / 2;
        int chromaWidth = image.getWidth() / 2;
        int vRowStride = vPlanes.getRowStride();
        int uRowStride = uPlanes.getRowStride();
        int vPixelStride = vPlanes.getPixelStride();
        int uPixelStride = uPlanes.getPixelStride();

        // Append a u row and then a v row for each chroma line, filling up the rest of the buffer.
        // Use two line buffers to perform faster bulk gets from the byte buffers.
        byte[] vLineBuffer = new byte[vRowStride];
        byte[] uLineBuffer = new byte[uRowStride];
        for (int row = 0; row < chromaHeight; row++) {
            vBuffer.get(vLineBuffer, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(uLineBuffer, 0, Math.min(uRowStride, uBuffer.remaining()));
            int vLineBufferPosition = 0;
            int uLineBufferPosition = 0;
            // Stepping by the pixel stride skips neighbouring samples. With stride 2 and width
            // 240, indices 0, 2, ... 238 give 120 U samples.
            for (int col = 0; col < chromaWidth; col++) {
                nv21[position++] = uLineBuffer[uLineBufferPosition];
                uLineBufferPosition += uPixelStride;
            }
            for (int col = 0; col < chromaWidth; col++) {
                nv21[position++] = vLineBuffer[vLineBufferPosition];
                vLineBufferPosition += vPixelStride;
            }
        }
        return nv21;
    }

    /**
     * Same Y handling as yuv420ToNv21Planar, but the chroma samples are written as alternating V,U
     * pairs, which is NV21's VU order. The output size follows the same formula.
     */
    public static byte[] yuv420ToNv21Interleaved(@NonNull ImageProxy image) {
        ImageProxy.PlaneProxy yPlanes = image.getPlanes()[0];
        ImageProxy.PlaneProxy uPlanes = image.getPlanes()[1];
        ImageProxy.PlaneProxy vPlanes = image.getPlanes()[2];

        ByteBuffer yBuffer = yPlanes.getBuffer();
        ByteBuffer uBuffer = uPlanes.getBuffer();
        ByteBuffer vBuffer = vPlanes.getBuffer();

        ((Buffer) yBuffer).rewind();
        ((Buffer) uBuffer).rewind();
        ((Buffer) vBuffer).rewind();

        int ySize = yBuffer.remaining();

        int position = 0;
        byte[] nv21 = new byte[ySize + image.getWidth() * image.getHeight() / 2];

        // Add the full y buffer to the array. If rowStride > 1, some padding may be skipped.
        for (int row = 0; row < image.getHeight(); row++) {
            yBuffer.get(nv21, position, image.getWidth());
            position += image.getWidth();
            ((Buffer) yBuffer).position(
                    Math.min(ySize, yBuffer.position() - image.getWidth() + yPlanes.getRowStride()));
        }

        int chromaHeight = image.getHeight() / 2;
        int chromaWidth = image.getWidth() / 2;
        int vRowStride = vPlanes.getRowStride();
        int uRowStride = uPlanes.getRowStride();
        int vPixelStride = vPlanes.getPixelStride();
        int uPixelStride = uPlanes.getPixelStride();

        // Interleave the u and v frames, filling up the rest of the buffer. Use two line buffers to
        // perform faster bulk gets from the byte buffers.
        byte[] vLineBuffer = new byte[vRowStride];
        byte[] uLineBuffer = new byte[uRowStride];
        for (int row = 0; row < chromaHeight; row++) {
            // The read is limited to what remains, because a plane's last row can be shorter than
            // its row stride.
            vBuffer.get(vLineBuffer, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(uLineBuffer, 0, Math.min(uRowStride, uBuffer.remaining()));
            int vLineBufferPosition = 0;
            int uLineBufferPosition = 0;
            // Each column writes a V byte then a U byte, so a chroma row yields chromaWidth*2
            // bytes.
            for (int col = 0; col < chromaWidth; col++) {
                nv21[position++] = vLineBuffer[vLineBufferPosition];
                nv21[position++] = uLineBuffer[uLineBufferPosition];
                vLineBufferPosition += vPixelStride;
                uLineBufferPosition += uPixelStride;
            }
        }
        return nv21;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createContentView() {
        // binding is assigned here and later read by initView and the permission callback for
        // previewView.
        binding = CameraBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // get() blocks the calling thread until the provider is available. Unbinding stops the
            // camera from delivering more frames.
            ProcessCameraProvider cameraProvider = ProcessCameraProvider.getInstance(this).get();
            cameraProvider.unbindAll();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        // shutdown lets an analysis task already queued finish, but the executor accepts no new
        // ones.
        executor.shutdown();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Binds right away when the camera permission is already granted
        if (checkPermissions(R.string.oc, 100, new PermissionCallbackAdapter() {
            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                CameraXPreview.this.showToast(CameraXPreview.this.getString(R.string.o5));
            }

            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                // Binds only after the user grants the permission in response to the request.
                bindCamera(CameraXPreview.this.getActivity(), binding.previewView);
            }
        }, Manifest.permission.CAMERA)) {
            // Passes getActivity() as the Context for ProcessCameraProvider.getInstance.
            bindCamera(getActivity(), binding.previewView);
        }

    }
}
