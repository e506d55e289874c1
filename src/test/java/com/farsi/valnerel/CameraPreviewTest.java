package com.farsi.valnerel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.view.PreviewView;

import com.ValneRel.project.camerax.CameraXPreview;

import androidx.camera.lifecycle.ProcessCameraProvider;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * U22 the camera preview screen (nothing in the app opens it) binds the camera it asks for to its
 * preview and frame encoder. Robolectric's camera delivers no frames, so the encoding itself is not seen.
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

    @Test
    public void bindsTheCameraToThePreview() throws InterruptedException {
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
    }
}
