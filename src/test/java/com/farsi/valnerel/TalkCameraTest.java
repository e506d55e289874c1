/*
 * Checks that a CameraTalkSession binds the phone's camera through CameraX once talk parameters
 * are set. addCamera builds camera characteristics with Robolectric's shadows (facing, hardware
 * level, capabilities, orientation, stream sizes) and registers them with the application's
 * CameraManager. The test gives the session an activity, a StreamPlayer and a PreviewView, sets a
 * 640x480, 15 fps MediaTalkInfo, starts the camera and polls until cameraProvider is set.
 */
package com.farsi.valnerel;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;

import androidx.activity.ComponentActivity;
import androidx.camera.view.PreviewView;

import com.Player.Source.MediaTalkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.concurrent.TimeUnit;

import app.media.player.StreamPlayer;
import app.talk.CameraTalkSession;

/**
 * The video call's own camera: once the device agreed to talk, CameraTalkSession binds the
 * phone's front camera through CameraX (here a camera added to Robolectric's CameraManager).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TalkCameraTest {
    /** HAL formats of the stream configuration: BLOB (JPEG) and IMPLEMENTATION_DEFINED (PRIVATE). */
    private static final int HAL_BLOB = 33;
    private static final int HAL_PRIVATE = 34;

    /** Adds a front camera that CameraX's Camera2 implementation accepts. */
    static void addFrontCamera() {
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
    }

    static void addCamera(String id, int facing) {
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(cc);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        // 0 is the camera2 BACKWARD_COMPATIBLE capability constant.
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{0});
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
        // Each of the three formats gets 640x480 and 320x240, which makes six output sizes.
        // 640x480 matches the call size set in the test.
        for (int format : new int[]{ImageFormat.YUV_420_888, HAL_BLOB, HAL_PRIVATE}) {
            map.addOutputSize(format, new Size(640, 480)).addOutputSize(format, new Size(320, 240));
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        // The camera is registered in the application's CameraManager, where CameraX looks it up.
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        ShadowCameraManager shadowManager = Shadow.extract(manager);
        shadowManager.addCamera(id, cc);
    }

    @Test
    public void bindsTheFrontCameraForTheCall() {
        addFrontCamera();
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        PreviewView preview = new PreviewView(activity);
        activity.setContentView(preview);
        CameraTalkSession session = new CameraTalkSession(activity, new StreamPlayer(activity), preview);
        MediaTalkInfo info = new MediaTalkInfo();
        info.iVideoWidth = 640;
        info.iVideoHeight = 480;
        info.iVideoFrameRate = 15;
        // The media info is set before startCamera, which is the order this test follows.
        session.setMediaInfo(info);
        session.startCamera();
        // CameraX starts on its own threads and binds on the main looper
        for (int i = 0; i < 40 && session.cameraProvider == null; i++) {
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                break;
            }
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
        assertNotNull(session.cameraProvider);
        // release closes the session once the provider has been checked.
        session.release();
    }
}
