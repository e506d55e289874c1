/*
 * Guides the phone onto a device's own hotspot, then either sends the device the Wi-Fi SSID and
 * password this screen was started with, or opens the player for the device. onResume starts a
 * thread that polls the current SSID every 100 ms and shows it. When the SSID contains TSAP, that
 * thread stops and asks the cloud client to disconnect asynchronously, passing connectHandler.
 * connectHandler opens the player when the screen came from startForWifiConnect; otherwise it
 * calls startWifiSetup, which hands the send to AsyncExecutor and reports through resultHandler. A
 * scanned QR code can name the hotspot to join.
 */
package com.ValneRel.project.activity.config.netconfig;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419CustomCaptureActivity;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.activity.video.Fara419PlayActivity;
import com.ValneRel.project.jsoninfo.DevSetWifiReq;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.web.response.DevItemInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.utils.NetworkChangeBroadcast;
import com.farsi.valnerel.R;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import app.dialog.ConfirmDialog;
import app.base.permission.PermissionCallbackAdapter;
import app.player.util.AsyncExecutor;
import app.player.view.ToastUtil;
import app.common.helper.wifi.WifiConnector;
import app.common.helper.wifi.WifiPayload;
import app.common.helper.wifi.util.WifiUtils;
import app.player.cloud.client.ApiClient;
import common.sdk.client.DeviceClient;
import app.player.stream.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class Fara419APSet2Activity extends Fara419WithBackActivity {
    @BindView(R.id.a6e)
    public TextView tv_current_wifits0723;
    private static final int MSG_SET_OK = 0,
            MSG_SET_FAIL = 1,
            MSG_TIMEOUT = 2;

    /**
     * Cleared by onPause and by the watcher once it finds the hotspot; the watcher leaves its loop
     * at its next check after that.
     */
    public boolean scanning = true;
    /**
     * Volatile so the watcher sees replacements. Each onResume stores a new thread here, and an
     * older watcher returns at its next check once it is no longer the current one.
     */
    private volatile Thread watchThread;
    public int devType;


    /**
     * Matched with contains, so an SSID holding these letters anywhere counts as the device's
     * hotspot.
     */
    public static final String TSAP_PREFIX = "TSAP";
    private String wifiSsid, wifiPwd;
    public boolean isWifiConnect;
    /**
     * Created on the first usable QR result; applyWifiSettings clears the process network binding
     * only when it exists.
     */
    public WifiConnector wifiHelper;

    @SuppressLint("HandlerLeak")
    public Handler connectHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Every message takes this path whatever its kind: playback mode waits one second and
            // then connects, while setup mode starts sending the credentials.
            if (isWifiConnect) {
                postDelayed(()
                        -> connectDevice(), 1000);
            } else {
                startWifiSetup();
            }
        }

        // Builds one play node for the device at the hotspot's fixed address on port 5800 with a
        // single channel, named after the current SSID and with a timestamp id. It stores the list
        // on the application and opens the player in Wi-Fi mode before closing this screen.
        private void connectDevice() {
            ArrayList<Fara419PlayNode> playNodes = new ArrayList<>();
            DevItemInfo devItemInfo = new DevItemInfo();
            devItemInfo.port = 5800;
            devItemInfo.dev_id = String.valueOf(System.currentTimeMillis());
            devItemInfo.dev_ch_no = 0;
            devItemInfo.dev_ch_num = 1;
            devItemInfo.conn_mode = 0;
            devItemInfo.dev_stream_no = 0;
            devItemInfo.ip = "172.20.120.1";
            devItemInfo.dev_passaword = "admin123";
            devItemInfo.dev_user = "admin";
            devItemInfo.dev_type = 1;
            devItemInfo.node_id = "1";
            devItemInfo.parent_node_id = "0";
            devItemInfo.conn_params = DevItemInfo.toConnectParams(1009,
                    "", "172.20.120.1",
                    devItemInfo.port, "admin",
                    "admin123", 1, 0, 0);
            devItemInfo.node_name = WifiUtils.getCurrentSsid(getActivity());
            devItemInfo.node_type = 2;
            Fara419PlayNode node = Fara419PlayNode.ChangeData(devItemInfo);
            node.setRoute(node.getName());
            playNodes.add(node);
            ((Fara419MyApplication) getApplication()).setPlayNodes(playNodes);
            Fara419PlayActivity.startPlayActivityWifi(Fara419APSet2Activity.this, playNodes, true);
            finish();
        }
    };

    @SuppressLint("HandlerLeak")
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs for every message, so the loading shown by startWifiSetup is dismissed on
            // success, on failure or on any other kind.
            dismissLoading();
            switch (msg.what) {
                case MSG_SET_FAIL:
                    ToastUtil.showResToast(getActivity(), R.string.wy);
                    break;
                case MSG_SET_OK:
                    ToastUtil.showResToast(getActivity(), R.string.wz);
                    // Rereads the extra, default 1, and passes it to the wait screen together with
                    // the JSON in msg.obj.
                    devType = getIntent().getIntExtra("devType", 1);
                    Fara419APSetWaitActivity.startWithDevType(getActivity(), (String) msg.obj, devType);
                    finish();
                    break;
            }
        }
    };

    /**
     * Sets no SSID or password, so this entry only leads to the player path of connectHandler.
     */
    public static void startForWifiConnect(Context context) {
        Intent intent = new Intent(context, Fara419APSet2Activity.class);
        intent.putExtra("isWifiConnect", true);  // 可选参数
        context.startActivity(intent);
    }

    /**
     * The key is spelled wifiSSid, and readExtras reads it with the same spelling; both must stay
     * in step.
     */
    public static void startWithWifi(Context context, String wifiSsid, String wifiPwd, int dev_type) {
        context.startActivity(new Intent(context, Fara419APSet2Activity.class)
                .putExtra("wifiSSid", wifiSsid)  // SSID 属性
                .putExtra("wifiPwd", wifiPwd)  // WiFi密码
                .putExtra("devType", dev_type));
    }

    // 发送Wi-Fi配置信息到设备
    public void sendWifiPayload(@NonNull String wifiPayload) {
        // Drops the cloud connection before talking to the device, and restores it once the
        // command and the device disconnect have returned.
        ApiClient.getInstance().disconnectServer();
        DeviceClient deviceClient = new DeviceClient();
        String host = DevItemInfo.toConnectParams(1009, "", "172.20.120.1",
                5800, "APTest", "admin123", 0, 0, 1);
        String userLoginId =
                String.format(Locale.getDefault(), "%04d", new Random().nextInt(9999));

        DevResponse result = deviceClient.sendCommand(host, 0x10203,
                wifiPayload.getBytes());
        deviceClient.disconnect();
        ApiClient.getInstance().connectServer(ApiClient.SERVER_ADDRESS, ApiClient.SERVER_PORT);
        if (null != result) {
            int ret = result.ret;
        }
    }

    // 开始二维码扫描
    public void startQrScan() {
        // Uses the zxing IntentIntegrator with a custom capture screen, QR codes only, camera 0
        // and a beep; the result comes back in onActivityResult under
        // IntentIntegrator.REQUEST_CODE.
        new IntentIntegrator(getActivity()).setCaptureActivity(Fara419CustomCaptureActivity.class)
                .setDesiredBarcodeFormats("QR_CODE").setPrompt("")
                .setCameraId(0).setBeepEnabled(true).setBarcodeImageEnabled(true).initiateScan();
    }

    // 开始设置Wi-Fi
    public void startWifiSetup() {
        String wifiPwd = this.wifiPwd;
        // Without an SSID only a toast is shown; no loading starts, so resultHandler has nothing
        // to dismiss.
        if (TextUtils.isEmpty(wifiSsid)) {
            ToastUtil.showResToast(this, R.string.wv);
            return;
        }
        showLoading();
        Logger.log("APSet2Activity", "开始设置 WiFi");
        // The outcome comes back only through resultHandler messages, which also end the loading
        // shown above.
        AsyncExecutor.execute(() -> {
            applyWifiSettings(wifiPwd);
        });
    }

    // 应用Wi-Fi设置
    private void applyWifiSettings(String wifiPwd) {
        try {
            // The first send uses the APTest login; a reply with ret == -1 triggers one retry with
            // the admin login.
            DeviceClient deviceClient = new DeviceClient();
            String host = DevItemInfo.toConnectParams(1009, "", "172.20.120.1",
                    5800, "APTest", "admin123", 0, 0, 1);
            // nextInt(9999) gives 0 to 9998 and %04d pads it, so 42 becomes 0042; the same id goes
            // into the request and into the success JSON.
            String userLoginId =
                    String.format(Locale.getDefault(), "%04d", new Random().nextInt(9999));

            DevSetWifiReq devSetWifiReq = new DevSetWifiReq();
            devSetWifiReq.setValue(new DevSetWifiReq.ValueBean(wifiSsid, wifiPwd, userLoginId));
            DevResponse response = deviceClient.sendCommand(host, 0x10203, devSetWifiReq.toBytes());
            deviceClient.disconnect();
            // Only a non-null reply with ret == -1 is retried; a null reply is not retried and
            // counts as a failure below.
            if (response != null && response.ret == -1) {
                host = DevItemInfo.toConnectParams(1009, "", "172.20.120.1",
                        5800, "admin", "admin123", 0, 0, 1);
                response = deviceClient.sendCommand(host, 0x10203, devSetWifiReq.toBytes());
                deviceClient.disconnect();
            }
            // On Android 6.0 and later, passing null to bindProcessToNetwork removes any
            // per-process network binding, so later traffic uses the default network.
            if (wifiHelper != null) {
                Context context = this;
                ConnectivityManager connManager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    connManager.bindProcessToNetwork(null);
                }
            }
            ApiClient.getInstance().connectServer(ApiClient.SERVER_ADDRESS, ApiClient.SERVER_PORT);
            // Failure is a null reply or ret == -1 after the retry; any other ret counts as
            // success.
            if (null == response || response.ret == -1) {
                resultHandler.sendEmptyMessage(MSG_SET_FAIL);
            } else {
                String jsonOut = WifiPayload.build(wifiSsid, wifiPwd, userLoginId);

                // resultHandler does not read arg1 or arg2; obj carries the JSON built from the
                // SSID, the password and the login id.
                resultHandler.sendMessage(Message.obtain(resultHandler, MSG_SET_OK, 1, 0, jsonOut));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ApiClient.getInstance().connectServer(ApiClient.SERVER_ADDRESS, ApiClient.SERVER_PORT);
            resultHandler.sendEmptyMessage(MSG_SET_FAIL);
        }
        // Reset after every attempt, including the exception path, so the next onResume may start
        // a watcher again.
        NetworkChangeBroadcast.d = false;
    }

    @Override
    public boolean readExtras(Intent extras) {
        // Reads getIntent() rather than the extras parameter; missing extras leave the SSID and
        // password null, devType 1 and isWifiConnect false.
        wifiSsid = getIntent().getStringExtra("wifiSSid");
        wifiPwd = getIntent().getStringExtra("wifiPwd");
        devType = getIntent().getIntExtra("devType", 1);
        isWifiConnect = getIntent().getBooleanExtra("isWifiConnect", false);
        return super.readExtras(extras);
    }

    @Override
    public void onAfterInit() {
        super.onAfterInit();
    }

    // 二维码扫描结果的处理
    @SuppressLint("StringFormatInvalid")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result == null || result.getContents() == null) {
                return;
            }
            // ssid stays empty unless the contents parse as a JSON object with an ssid key; text
            // that fastjson rejects with a JSONException is only logged.
            String ssid = "";

            try {
                String contents = result.getContents();
                if (!TextUtils.isEmpty(contents)) {
                    JSONObject jsonObject = JSON.parseObject(contents);
                    if (jsonObject != null && jsonObject.containsKey("ssid")) {
                        ssid = jsonObject.getString("ssid");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(ssid)) {
                // An empty SSID sends the user to the system Wi-Fi settings to join the hotspot by
                // hand, with the TSAP prefix filled into the message.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                String message = String.format(getString(R.string.pz), TSAP_PREFIX);
                builder.setMessage(message)
                        .setPositiveButton(R.string.e_, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            }
                        })
                        .show();
                return;
            }

            if (wifiHelper == null) {
                wifiHelper = new WifiConnector();
            }
            wifiHelper.init(this);
            // Without fine location access the permission is requested with request code 1 and
            // this call returns; the SSID lives only in a local, so no connection is made here.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                return;
            }

            // Joins the scanned SSID with an empty password.
            wifiHelper.connect(ssid, "");
        }
    }

    @Override
    public void onPause() {
        scanning = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        scanning = true;
        if (isWifiConnect) {
            Logger.log("APSet2Activity", "进入WiFi热点模式");
        } else {
            Logger.log("APSet2Activity", "进入到设置WiFi SSID和密码界面");
        }
        // A watcher starts only while d is false. The watcher sets d in setup mode when it finds
        // the hotspot, and applyWifiSettings clears it, so a resume during a setup attempt adds no
        // watcher.
        if (!NetworkChangeBroadcast.d) {
            watchThread = new Thread(() -> watchWifiConnection());
            watchThread.start();
        }

        super.onResume();
    }

    private void watchWifiConnection() {
        try {
            while (scanning && watchThread == Thread.currentThread()) {
                Thread.sleep(100);
                // Rechecked after the sleep because onPause or a newer onResume may have happened
                // meanwhile.
                if (!scanning || watchThread != Thread.currentThread()) {
                    return;
                }
                String currentSSID = WifiUtils.getCurrentSsid(getActivity());
                // The label must change on the UI thread, and the SSID read here is captured for
                // it.
                runOnUiThread(() -> showCurrentWifi(currentSSID));
                if (currentSSID.contains(TSAP_PREFIX)) {
                    Logger.log("APSet2Activity", "无网络，当前连接的WiFi是" + currentSSID);
                    if(!isWifiConnect) {
                        NetworkChangeBroadcast.d = true;
                    }
                    // Stopping and breaking here means each watcher hands over to connectHandler
                    // at most once.
                    ApiClient.getInstance().disconnectServerAsync(connectHandler);
                    scanning = false;
                    break;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void showCurrentWifi(String ssid) {
        tv_current_wifits0723.setText(getString(R.string.ei) + ssid);
        Logger.log("APSet2Activity","" + getString(R.string.ei) + ssid);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.by;
    }

    @OnClick({R.id.w2, R.id.w5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The scan starts at once when checkPermissions returns true. Otherwise the callback
            // starts it when the permission is granted, or shows a status message when it is
            // denied.
            case R.id.w2: // 扫描二维码
                // 权限申请。
                if (checkPermissions(R.string.oa, 10, new PermissionCallbackAdapter() {
                            @Override
                            public void onPermissionsGranted(int requestCode, List<String> perms) {
                                // 同意授权
                                startQrScan();
                            }

                            @Override
                            public void onPermissionsDenied(int requestCode, List<String> perms) {
                                // 拒绝授权
                                showStatus(getString(R.string.o5));
                            }
                        },
                        Manifest.permission.CAMERA)) {
                    startQrScan();
                }
                break;
            case R.id.w5: // 打开系统Wi-Fi设置
                // Confirming opens the system Wi-Fi settings; cancelling does nothing.
                showConfirmDialog("", getString(R.string.c), false, new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }
}
