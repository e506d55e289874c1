/*
 * Acts as the launch screen that decides whether the user lands on the home screen or the login
 * screen. initData keeps any alarm from the launching intent and shows a policy consent dialog
 * until it has been accepted once. On the first acceptance it calls initSdks before
 * fetchServerInfo; on later launches it goes straight to fetchServerInfo. fetchServerInfo
 * registers client details and asks for server info, and its handler either goes to the login
 * screen or, for login types 0 and 2, logs in with the credentials cached in AuthCache. navigateTo
 * ends every successful path by starting the next screen and finishing this one.
 */
package com.ValneRel.project.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ValneRel.message.tools.Fara419AlarmMessage;
import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.account.Fara419UserLoginActivity;
import com.Player.web.response.ResponseServer;
import com.Player.web.response.UserInfo;
import com.renvivio.mvp.Fara419CommonActivity;
import com.farsi.valnerel.R;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import common.sdk.client.DeviceClient;

import app.alarm2.AlarmCallbacks;
import app.alarm2.AuthCache;
import app.base.ActivityStack;
import app.player.cloud.client.ApiClient;
import app.player.sdk.PlayerConfig;
import app.player.sdk.log.LogConfig;
import app.player.stream.Logger;
import app.policy.PolicyDialog;
import app.util.AlarmConstants;
import app.common.util.DebugLog;
import app.utils.LogThread;
import app.utils.NetworkUtils;
import app.utils.PolicyHelper;
import app.utils.StreamData;
import valnerel.push.util.PushUtils;

public class Fara419LaunchActivity extends Fara419CommonActivity {

    private static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final int REQUEST_CODE = 256;
    private int splashDelay = 100;

    /**
     * When true, fetchServerInfo first starts the logger and a log thread; it is public so it can
     * be switched off before initData runs.
     */
    public boolean startBackgroundTask = true;
    /**
     * Static so the alarm outlives this activity after navigateTo finishes it; it is only
     * overwritten when a new intent carries a message.
     */
    public static Fara419AlarmMessage alarmMessage;
    @SuppressLint("HandlerLeak")
    private void placeholder() {}

    @SuppressLint("HandlerLeak")
    private void checkLogin() {
        // Logs in with the cached type, user name, password, auth id and token, the stored server
        // address and the current push token; success registers push for the user and opens home,
        // and any error opens the login screen.
        AuthCache.login(getActivity(), AuthCache.loginType, AuthCache.userName, AuthCache.password, AuthCache.authId,
                AuthCache.authToken, StreamData.serverAddress,
                PushUtils.getPushToken(), new AlarmCallbacks.Callback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer time) {
                        PushUtils.setUserPush(Fara419LaunchActivity.getHostActivity(Fara419LaunchActivity.this));
                        navigateTo(true);
                    }

                    @Override
                    public void onError(Integer error) {
                        navigateTo(false);
                    }
                });

    }

    /**
     * The two toast wrappers behave the same; both forward a string resource to showToast so the
     * anonymous handler can call them with an explicit activity.
     */
    public static void showErrorToast(Fara419LaunchActivity activity, int errorRes) {
        activity.showToast(errorRes);
    }

    public static void showServerErrorToast(Fara419LaunchActivity activity, int errorRes) {
        activity.showToast(errorRes);
    }

    public static void checkLoginState(Fara419LaunchActivity activity) {
        activity.checkLogin();
    }

    public static void startServerFetch(Fara419LaunchActivity activity) {
        activity.placeholder();
    }

    public static Activity getHostActivity(Fara419LaunchActivity activity) {
        return activity.getActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cb;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // A tapped doorbell-call notification carries its alarm; home opens it once the devices are listed.
        if (getIntent().getSerializableExtra("message") != null) {
            alarmMessage = (Fara419AlarmMessage) getIntent().getSerializableExtra("message");
        }

        // Consent is stored under IS_AGREE in the preference file showPolicyPrivacy; the false
        // default means a fresh install always sees the dialog.
        final SharedPreferences prefs = getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE);

        if (!prefs.getBoolean("IS_AGREE", false)) {
            PolicyDialog.show(this, PolicyHelper.getPolicyText(this), new PolicyDialog.Callback() {
                @Override
                public void onDisagree() {
                    // Declining closes the launch screen without starting any SDK.
                    finish();
                }

                @Override
                public void onAgree() {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("IS_AGREE", true);
                    // The flag is saved before the SDKs start, so the dialog does not come back on
                    // the next launch.
                    editor.apply();
                    initSdks(getApplication());
                    start2();
                }

                @Override
                public void onViewPolicy() {
                    Intent intent = new Intent(Fara419LaunchActivity.this, Fara419PrivacyPolicyActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            start2();
        }
    }

    public void start2() {
        fetchServerInfo();
    }

    public static void initSdks(Application app) {

        AlarmConstants.appName = app.getString(R.string.by);

        // Clearing the shared instance first means the following getInstance call works on a
        // client that init then sets up with the application.
        ApiClient.setInstance(null);
        ApiClient.getInstance().init(app);

        // On a forced logout, stored user info and cached login are cleared, every open activity
        // is finished and auto login is turned off. The login screen is then started from the
        // application context, which is why FLAG_ACTIVITY_NEW_TASK is set.
        ApiClient.getInstance().setOnLogoutListener(code -> {
                    UserInfo.setUserInfo(app, null);
                    Toast.makeText(app, R.string.uq, Toast.LENGTH_SHORT).show();
                    ActivityStack.getInstance().finishAll();
                    AuthCache.autoLogin = false;
                    AuthCache.clearLogin(app.getApplicationContext());
                    Intent intent = new Intent(app.getApplicationContext(), Fara419UserLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    app.getApplicationContext().startActivity(intent);
                }
        );

        LogConfig.debug = true;
        // Device logs go into a DevLog folder under the log root directory.
        AlarmConstants.devLogPath = LogConfig.getRootDir(app) + "/DevLog/";
        Fara419MyApplication.sdkConfig = new DeviceClient();
        PlayerConfig.connectTimeout = 12000;
        ApiClient.getInstance().setCloudHosts(true, new String[]{"www.service-host.example"});
        AuthCache.init(app);

        // openDatabasesOnInit makes DBFlow open its databases during init instead of on first
        // query.
        FlowManager.init(new FlowConfig.Builder(app).openDatabasesOnInit(true).build());


        PushUtils.requestPushToken(app);
    }

    public LogThread createLogThread() {
        LogThread.stopRequested = false;
        LogThread logThread = new LogThread();
        return logThread;
    }



    @SuppressLint("HandlerLeak")
    public void fetchServerInfo() {
        if (startBackgroundTask) {
            Logger.init(getApplicationContext());
            try {
                // A failure to start the log thread is only printed, so the launch continues
                // without it.
                createLogThread().start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ApiClient apiClient = ApiClient.getInstance();
        // The client language code is 2 when the device language is Chinese and 1 otherwise; the
        // server address and port come from the shared StreamData fields.
        ApiClient.initialized = true;
        apiClient.setClientInfo(StreamData.serverAddress, StreamData.serverPort, NetworkUtils.getDeviceId(this),
                NetworkUtils.isChinese(this) ? 2 : 1,
                StreamData.clientName, NetworkUtils.getClientVersion(this), "", "");
        apiClient.requestServerInfo(new Handler() {
            @Override
            public void handleMessage(Message message) {
                ResponseServer response = (ResponseServer) message.obj;
                // A missing response or header counts as failure: toast u4 is shown and the user
                // goes to the login screen.
                if (response == null || response.h == null) {
                    DebugLog.log("获取服务器失败! error=" + message.what);
                    showServerErrorToast(Fara419LaunchActivity.this, R.string.u4);
                    navigateTo(false);
                    return;
                }
                if (response.h.e == 200) {
                    // The pay address joins host and port with a colon, for example pay_ip "h" and
                    // pay_port 9000 give "h:9000".
                    StreamData.payAddress = response.b.pay_ip + ":" + response.b.pay_port;

                    // Without auto login, the user goes to the login screen even though the server
                    // answered.
                    if (!AuthCache.autoLogin) {
                        navigateTo(false);
                        return;
                    }
                    switch (AuthCache.loginType) {
                        // Login types 0 and 2 both go through checkLogin with the cached
                        // credentials.
                        case 0:
                        case 2:
                            checkLoginState(Fara419LaunchActivity.this);
                            return;
                        case 1:
                            startServerFetch(Fara419LaunchActivity.this);
                            return;
                        default:
                            return;
                    }
                } else {
                    // For any header code other than 200, the code is logged and toast u4 is
                    // shown.
                    DebugLog.log("获取服务器失败! code=" + response.h.e);
                    showErrorToast(Fara419LaunchActivity.this, R.string.u4);
                }
            }
        });
    }


    /**
     * true opens the home screen and false opens the login screen; finish() removes the launch
     * screen so Back does not return to it.
     */
    public void navigateTo(boolean z) {
        startActivity(z ? new Intent(getActivity(), Fara419MainHomeActivity.class) : new Intent(getActivity(), Fara419UserLoginActivity.class));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
