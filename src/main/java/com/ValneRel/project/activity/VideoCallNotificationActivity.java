package com.ValneRel.project.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.message.tools.Fara419AlarmMessage;
import com.ValneRel.project.Fara419MyApplication;
import com.Player.web.response.UserInfo;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import app.base.permission.PermissionCallback;
import app.util.AlarmConstants;
import app.player.control.DeviceManager;
import app.player.stream.Logger;

import java.util.List;

/**
 * Incoming-call screen: one button opens VideoCallActivity after camera and microphone are
 * granted, the other sends a command to the device and closes. Closes on its own after 60 s.
 */
public class VideoCallNotificationActivity extends Fara419WithBackActivity {

    private static final int NOTIFY_REQUEST_CODE = 1;

    @Override
    public int getLayoutId() {
        return R.layout.f8;
    }

    private Fara419MyApplication app;

    public Fara419AlarmMessage alarmMessage;

    /**
     * Kept in a field so the same instance can be removed before reposting and in onDestroy.
     */
    public Runnable dismissRunnable = () -> this.finishIfAlive();

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        this.app = (Fara419MyApplication) this.getApplicationContext();
        Fara419AlarmMessage alarmMessage = (Fara419AlarmMessage) this.getIntent().getSerializableExtra("message");
        this.alarmMessage = alarmMessage;
        if (alarmMessage != null) {
            this.tvTitle.setText(alarmMessage.CameraName);
        }

        this.scheduleAutoDismiss();
    }

    /**
     * The timer may fire after the screen is already closing; finish is then skipped.
     */
    private void finishIfAlive() {
        if (this.isFinishing() == false) {
            this.finish();
        }
    }

    /**
     * Cancels only while the screen is still up; once it is finishing, the notification is left as
     * is.
     */
    private void cancelNotification() {
        if (this.isFinishing() == false) {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(alarmMessage.notificationId);
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, VideoCallNotificationActivity.class);
        context.startActivity(intent);
    }

    /**
     * The node is looked up by CameraId among the app's nodes; if none matches, nothing happens
     * and the screen stays open.
     */
    public void openCamera() {
        Fara419PlayNode node = AlarmConstants.findNode(app.getAllNodes(), this.alarmMessage.CameraId);
        if (this.alarmMessage != null && node != null) {
            VideoCallActivity.launch(VideoCallNotificationActivity.this, node);
            this.finish();
        }
    }

    /**
     * A non-zero notificationId is cleared 3 s after showing. The 60 s auto-close is removed
     * before reposting, so a new message restarts it instead of adding a second one.
     */
    public void scheduleAutoDismiss() {
        if (alarmMessage.notificationId != 0) {
            tvTitle.postDelayed(() -> cancelNotification(), 3000);
        }

        if (this.tvTitle != null) {
            this.tvTitle.removeCallbacks(dismissRunnable);
            this.tvTitle.postDelayed(dismissRunnable, 60000);
        }
    }

    /**
     * A newer message reuses this screen: the field and title take the new message and the timers
     * restart.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.alarmMessage = (Fara419AlarmMessage) intent.getSerializableExtra("message");
        this.tvTitle.setText(this.alarmMessage.CameraName);
        if (this.alarmMessage != null) {
            this.tvTitle.setText(this.alarmMessage.CameraName);
        }

        this.scheduleAutoDismiss();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Removes the pending auto-close so it cannot run after destroy.
        if (this.tvTitle != null) {
            this.tvTitle.removeCallbacks(this.dismissRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.cm, R.id.co})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.co:
                if (this.alarmMessage != null) {
                    // Stays empty in local mode, when there is no user info, or when the account
                    // has no full name.
                    String fullName = "";
                    UserInfo ui = UserInfo.getUserInfo(this.getActivity());
                    if (ui != null && ui.isLocalMode() == false) {
                        if (TextUtils.isEmpty(ui.getFullName()) == false) {
                            fullName = ui.getFullName();
                        }
                    }
                    // Escape the name so it stays a single JSON string value
                    fullName = fullName.replace("\\", "\\\\").replace("\"", "\\\"");
                    // Example: the name a"b is sent as "user":"a\"b".
                    String json = "{\"cmd\":4,\"op\": 2,\"param\":{\"ch_no\":1,\"user\":\"" + fullName + "\"}}";
                    Logger.log("SendTransDataToDevice", json);
                    DeviceManager.getInstance().sendTransData(alarmMessage.DevUmid, 102, json);
                }
                this.finish();
                break;
            case R.id.cm:
                String[] requestPermissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

                // A true return opens the camera at once; otherwise opening waits for
                // onPermissionsGranted.
                if (this.checkPermissions(R.string.we, NOTIFY_REQUEST_CODE, new PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> perms) {
                        openCamera();
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> perms) {
                        Toast.makeText(VideoCallNotificationActivity.this.getActivity(), R.string.we, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionsPermanentlyDenied(int requestCode, List<String> perms) {
                        VideoCallNotificationActivity.this.showPermissionSettingsDialog(R.string.ob, R.string.o7, 2);
                    }

                    @Override
                    public void onSettingsReturned() {

                    }
                }, requestPermissions)) {
                    this.openCamera();
                }
                break;
        }
    }

    @BindView(R.id.a56)
    public TextView tvTitle;

    public NotificationManager notificationManager;
}
