package com.farsi.valnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.util.Size;

import androidx.camera.view.PreviewView;

import com.ValneRel.project.camerax.CameraXPreview;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The camera preview screen (nothing in the app opens it) binds the camera it asks for to its
 * preview and frame encoder, and encodes the frames the camera delivers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraPreviewTest {
    @Before
    @After
    public void newCameraX() throws Exception {
        AppHost.closeAll();
        // CameraX keeps the cameras it found for the process; the next start looks for them again
        ProcessCameraProvider.shutdown().get(10, TimeUnit.SECONDS);
    }

    /**
     * Robolectric's camera delivers no frames: hands the analyzer of each ImageAnalysis bound to an
     * active camera, on the executor the app gave it, n 4:2:0 frames of the size CameraX chose, and
     * waits until it took them.
     */
    static void sendFrames(int n) throws Exception {
        Object cameras = ReflectionHelpers.callStaticMethod(Class.forName("androidx.camera.lifecycle.LifecycleCameraRepository"), "getInstance");
        for (LifecycleCamera camera : ReflectionHelpers.<Collection<LifecycleCamera>>callInstanceMethod(cameras, "getLifecycleCameras")) {
            for (UseCase useCase : camera.getUseCases()) {
                if (useCase instanceof ImageAnalysis && camera.isActive()) {
                    ImageAnalysis.Analyzer analyzer = ReflectionHelpers.getField(useCase, "mSubscribedAnalyzer");
                    Executor executor = ReflectionHelpers.getField(useCase, "mSubscribedAnalyzerExecutor");
                    Size size = ((ImageAnalysis) useCase).getResolutionInfo().getResolution();
                    for (int i = 0; i < n; i++) {
                        executor.execute(() -> analyzer.analyze(frame(size.getWidth(), size.getHeight())));
                    }
                    CountDownLatch done = new CountDownLatch(1);
                    executor.execute(done::countDown);
                    assertTrue(done.await(20, TimeUnit.SECONDS));
                }
            }
        }
    }

    /** A grey YUV_420_888 picture in three tightly packed planes, unrotated. */
    static ImageProxy frame(int width, int height) {
        ImageProxy.PlaneProxy[] planes = new ImageProxy.PlaneProxy[3];
        for (int i = 0; i < 3; i++) {
            int rowStride = i == 0 ? width : width / 2;
            ByteBuffer data = ByteBuffer.allocate(rowStride * (i == 0 ? height : height / 2));
            Arrays.fill(data.array(), (byte) 128);
            planes[i] = new ImageProxy.PlaneProxy() {
                public int getRowStride() { return rowStride; }
                public int getPixelStride() { return 1; }
                public ByteBuffer getBuffer() { return data; }
            };
        }
        ImageInfo info = new ImageInfo() {
            public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
            public long getTimestamp() { return System.nanoTime(); }
            public int getRotationDegrees() { return 0; }
            public void populateExifData(ExifData.Builder exifBuilder) { }
        };
        return new ImageProxy() {
            Rect crop = new Rect(0, 0, width, height);
            public void close() { }
            public Rect getCropRect() { return crop; }
            public void setCropRect(Rect rect) { crop = rect; }
            public int getFormat() { return ImageFormat.YUV_420_888; }
            public int getHeight() { return height; }
            public int getWidth() { return width; }
            public PlaneProxy[] getPlanes() { return planes; }
            public ImageInfo getImageInfo() { return info; }
            public Image getImage() { return null; }
        };
    }

    @Test
    public void encodesTheCamerasFrames() throws Exception {
        TalkCameraTest.addCamera("0", CameraCharacteristics.LENS_FACING_BACK); // the lens it asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHost host = new AppHost().open(new Intent(RuntimeEnvironment.getApplication(), CameraXPreview.class));
        CameraXPreview preview = (CameraXPreview) host.top;
        PreviewView view = preview.binding.previewView;
        // CameraX starts on its own threads; the screen sets the preview's mode once the camera is bound
        for (int i = 0; i < 40 && view.getImplementationMode() != PreviewView.ImplementationMode.COMPATIBLE; i++) {
            Thread.sleep(250);
            host.idle();
        }
        assertEquals(PreviewView.ImplementationMode.COMPATIBLE, view.getImplementationMode());
        sendFrames(3);
        assertEquals(3, preview.encoder.frames);
    }
}
