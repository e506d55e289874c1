/*
 * Shows a preparation screen before network configuration and sends the user to the next step
 * based on the action, Wi-Fi credentials and device type read from the launch intent.
 * readIntentExtras fills these fields first; setupViews then uses them to pick the tip text and
 * image, and onViewClicked uses them to choose a scan, a local search or a configuration page. A
 * QR scan result comes back through onActivityResult, is parsed into a QrInfo and queried against
 * the cloud. The asynchronous handler looks for an iccid in the first returned record. The
 * isAddDeviceScan flag, set before each scan, decides whether a found iccid opens the add-device
 * page or the cloud storage payment page; with no iccid the device is always added directly.
 */
package com.ValneRel.project.activity.config.netconfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419CustomCaptureActivity;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.activity.cloudStorage.Fara419PayYunServiceActivity;
import com.ValneRel.project.activity.config.list.Fara419AddDeviceActivity;
import com.ValneRel.project.activity.config.list.Fara419SearchLocalDevActivity;
import com.ValneRel.project.jsoninfo.QrInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renvivio.custom.QueryUidInfo;
import com.farsi.valnerel.R;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import app.player.cloud.client.ApiClient;
import app.player.stream.Logger;
import app.common.util.DebugLog;

import java.util.List;

/**
 * Preparation page before wireless parameter configuration is performed
 */
public class Fara419DevPrepareActivity extends Fara419WithBackActivity {


    /**
     * Values compared with the "action" extra; onViewClicked checks only AP_SET_ACTION and
     * QR_SET_ACTION, so any other non-empty action makes the R.id.a6x click do nothing while
     * setupViews still loads the animated image.
     */
    public static final String BLUE_SET_ACTION = "ACTION_BLUE_SET";
    public static final String AP_SET_ACTION = "ACTION_AP_SET";
    public static final String QR_SET_ACTION = "ACTION_QR_SET";
    /**
     * Null or empty when started without an action, which selects the scan or local-search path
     * instead of a configuration page.
     */
    private String action;

    /**
     * Passed unchanged to the AP or QR set page; read back under the key "wifiSSid", so the
     * starters must use that exact spelling.
     */
    private String wifiSsid;
    private String wifiPwd;
    @BindView(R.id.jf)
    public ImageView img_prepare;

    @BindView(R.id.a8j)
    public TextView tv_connect_net_tips;

    @BindView(R.id.a6t)
    public TextView ts0723_tv_listen_fail;
    /**
     * Defaults to 1 when the extra is missing; the value 2 switches both click targets and
     * setupViews to the 4G path.
     */
    public int devType;
    /**
     * Set just before each scan starts so the later asynchronous query result knows which target
     * launched it: true from R.id.a6x, false from R.id.a6t.
     */
    public boolean isAddDeviceScan;

    @Override
    public int getLayoutId() {
        return R.layout.c6;
    }

    /**
     * Starts the page with the given action and WIFI credentials
     */
    public static void startWithWifi(Context context, String action, String wifiSsid, String wifiPwd) {
        // devType is not put here, so readIntentExtras falls back to 1.
        Intent intent = new Intent(context, Fara419DevPrepareActivity.class);
        intent.putExtra("action", action);
        intent.putExtra("wifiSSid", wifiSsid);
        intent.putExtra("wifiPwd", wifiPwd);
        context.startActivity(intent);
    }

    /**
     * Starts the page with the given action, WIFI credentials and device type
     *
     * @param devType  device type, 2 for a 4G device
     */
    public static void startWithWifiAndType(Context context, String action, String wifiSsid, String wifiPwd, int devType) {
        Intent intent = new Intent(context, Fara419DevPrepareActivity.class);
        intent.putExtra("action", action);
        intent.putExtra("wifiSSid", wifiSsid);
        intent.putExtra("wifiPwd", wifiPwd);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the scanner's request code are handled; a cancelled scan or
        // any other request is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IntentIntegrator.REQUEST_CODE) {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result != null) {
                    if (result.getContents() != null) {
                        String qrCodeStr = result.getContents();
                        // Null or empty scan content stops here, so no cloud query is sent.
                        if (!TextUtils.isEmpty(qrCodeStr)) {
                            QrInfo qrInfo = QrInfo.parseQrCode(qrCodeStr);
                            // The whole QrInfo is passed on so the result handler can open the
                            // add-device page with the full QR data when qrCodeType is 1.
                            queryUidRegistration(qrInfo.uid, qrInfo);
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.a6x, R.id.a6t})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.a6x) {
            // An empty action means the page was opened to add a device rather than to configure
            // Wi-Fi.
            if (TextUtils.isEmpty(action)) {
                if (devType == 2) {// 4G scans the QR code
                    isAddDeviceScan = true;
                    IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
                    intentIntegrator.setCaptureActivity(Fara419CustomCaptureActivity.class)//set new content Activity
                            .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)//Which formats to scan are supported
                            .addExtra("isAdd4GDev", true)
                            .setPrompt("")//Scan for prompt information
                            .setCameraId(0)//Select Camera
                            .setBeepEnabled(true)//Set beep
                            .setBarcodeImageEnabled(true)//Is save picture
                            .initiateScan();//Initialization scan
                } else {// Search devices on the local network
                    Fara419SearchLocalDevActivity.start4(this, devType);
                }
            } else if (AP_SET_ACTION.equals(action)) {
                // The AP page also receives devType, while the QR page below gets an empty first
                // argument and only the credentials.
                Fara419APSet2Activity.startWithWifi(getActivityContext(), wifiSsid, wifiPwd, devType);
            } else if (QR_SET_ACTION.equals(action)) {
                Fara419QRSet2Activity.start(getActivityContext(), "", wifiSsid, wifiPwd);
            }

        } else if (view.getId() == R.id.a6t) {
            if (devType == 2) {// 4G device
                // A scan from this target means that a found iccid opens the cloud storage payment
                // page instead of adding the device.
                isAddDeviceScan = false;
                IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
                intentIntegrator.setCaptureActivity(Fara419CustomCaptureActivity.class)//set new content Activity
                        .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)//Which formats to scan are supported
                        .addExtra("isAdd4GDev", true)
                        .setPrompt("")//Scan for prompt information
                        .setCameraId(0)//Select Camera
                        .setBeepEnabled(true)//Set beep
                        .setBarcodeImageEnabled(true)//Is save picture
                        .initiateScan();//Initialization scan
            } else {
                // For devices other than 4G this target only shows an informational dialog, and
                // its button just dismisses it.
                new AlertDialog.Builder(this).setTitle(this.getString(R.string.mz))
                        .setMessage(R.string.qq)
                        .setPositiveButton(R.string.e_, null)
                        .show();
            }
        }
    }


    @SuppressLint("HandlerLeak")
    private void queryUidRegistration(String uid, QrInfo qrInfo) {
        ApiClient apiClient = ApiClient.getInstance();
        // the uid comes from a scanned QR code, so it is written as an escaped JSON string
        String sendCloudJsonStr = "{ \"uid\":" + JSON.toJSONString(uid) + "}";
        DebugLog.log("queryImgByIds sendCloudJsonStr: " + sendCloudJsonStr);
        // The reply is delivered to handleMessage with the response in msg.obj; a null response, a
        // code other than 200 or empty data falls through with no action.
        apiClient.sendCloudRequest("1.0.1",
                "/iot/uid/reg/query", sendCloudJsonStr, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        ResponseNewBaseDictionary responseBaseDictionary = (ResponseNewBaseDictionary) msg.obj;
                        if (responseBaseDictionary != null
                                && responseBaseDictionary.code == 200
                                && !TextUtils.isEmpty(responseBaseDictionary.data.toString())) {
                            Logger.log("/iot/uid/reg/query", responseBaseDictionary.data.toString());
                            hideLoading();
                            // iccid stays null when the list is empty, attr does not parse to an
                            // object, or parsing throws; each of these cases leads to the direct
                            // add-device branch.
                            String iccid = null;
                            try {
                                List<QueryUidInfo> listQueryUidInfos = JSON.parseArray(responseBaseDictionary.data.toString(), QueryUidInfo.class);
                                if (listQueryUidInfos != null && listQueryUidInfos.size() > 0) {
                                    // Only the first record is examined, even if the query returns
                                    // several.
                                    QueryUidInfo info = listQueryUidInfos.get(0);
                                    JSONObject jsonObject = JSON.parseObject(info.attr);
                                    if (jsonObject != null) {
                                        iccid = jsonObject.getString("iccid");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (!TextUtils.isEmpty(iccid)) {// 4G card, open cloud storage interface
                                if (isAddDeviceScan) {
                                    if (null != qrInfo) {
                                        // qrCodeType 1 hands over the whole QrInfo; any other
                                        // type, or a null qrInfo, adds the device by uid with type
                                        // 2.
                                        if (qrInfo.qrCodeType == 1) {
                                            Fara419AddDeviceActivity.startWithQrInfo(getActivityContext(),
                                                    qrInfo);
                                        } else {
                                            Fara419AddDeviceActivity.startWithUmidAndType(getActivityContext(),
                                                    uid, 2);
                                        }
                                    } else {
                                        Fara419AddDeviceActivity.startWithUmidAndType(getActivityContext(),
                                                uid, 2);
                                    }
                                } else {
                                    // The payment page receives the uid under "umid", the iccid, a
                                    // fixed pt of 105 and a blank name.
                                    Intent intent = new Intent(getActivityContext(), Fara419PayYunServiceActivity.class);
                                    intent.putExtra("name", "");
                                    intent.putExtra("umid", uid);
                                    intent.putExtra("pt", 105);
                                    intent.putExtra("iccid", iccid);
                                    startActivity(intent);
                                }
                            } else {//If the UID is not associated with the registration information of a 4G card, the 4G device is added directly.
                                if (null != qrInfo) {
                                    if (qrInfo.qrCodeType == 1) {
                                        Fara419AddDeviceActivity.startWithQrInfo(getActivityContext(),
                                                qrInfo);
                                    } else {
                                        Fara419AddDeviceActivity.startWithUmidAndType(getActivityContext(),
                                                uid, 2);
                                    }
                                } else {
                                    Fara419AddDeviceActivity.startWithUmidAndType(getActivityContext(),
                                            uid, 2);
                                }
                            }

                        }
                    }
                });
    }

    @Override
    public boolean readIntentExtras(Intent intent) {
        // Values are read from getIntent() rather than from the intent argument, and the
        // superclass result is returned unchanged.
        devType = getIntent().getIntExtra("devType", 1);
        action = getIntent().getStringExtra("action");
        wifiSsid = getIntent().getStringExtra("wifiSSid");
        wifiPwd = getIntent().getStringExtra("wifiPwd");
        return super.readIntentExtras(intent);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        // The branches here mirror onViewClicked: an empty action shows static tips chosen by
        // devType, and any action shows the animated image.
        if (TextUtils.isEmpty(action)) {
            if (devType == 2) {
                tv_connect_net_tips.setText(getString(R.string.f_));
                img_prepare.setImageResource(R.drawable.bn);

                // For 4G the second text stays visible with a label because its click starts a
                // scan; otherwise it is hidden, since its dialog is not needed.
                ts0723_tv_listen_fail.setText(R.string.n0);
            } else {
                tv_connect_net_tips.setText(R.string.f8);
                img_prepare.setImageResource(R.drawable.bn);

                ts0723_tv_listen_fail.setVisibility(View.GONE);
            }

        } else {
            // With an action, the image is loaded through Glide so that an animated drawable can
            // play.
            Glide
                    .with(this.getActivityContext())
                    .load(R.drawable.bm)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure in its usual way.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // A GIF is capped at 20 loops instead of repeating indefinitely;
                            // returning false still lets Glide place the drawable into
                            // img_prepare.
                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).setLoopCount(20);
                            }
                            return false;
                        }
                    })
                    .into(img_prepare);
        }
    }
}
