/*
 * Shows the Wi-Fi networks a device reports and lets the user send that device the password for
 * one of them. onCreate sets up the list and its row-click handler, reads the device id from the
 * "currentId" intent extra, and then calls loadWifiList. loadWifiList sends a request through the
 * application's DeviceClient and fills the adapter from the parsed reply. Tapping a row with a
 * non-empty Ssid opens a password dialog whose positive button calls setWifi. setWifi sends a
 * DevSetWifiReq and closes the screen once the device answers with Result 1.
 */
package com.ValneRel.project.activity.config;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.jsoninfo.DevSetWifiReq;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvivio.custom.DevWifiList;
import com.farsi.valnerel.R;

import app.player.stream.Logger;
import app.player.view.ToastUtil;
import app.ui.binding.ActivityApWifiListBinding;
import common.sdk.client.DeviceClient;
import app.common.util.DebugLog;
import app.dialog.LoadingDialog;
import app.alarm2.AlarmCallbacks;
import app.player.util.AsyncExecutor;
import core.framework.util.StatusBarUtil;

import java.util.List;

public class AcApWifiList extends AppCompatActivity {
    private ActivityApWifiListBinding binding;
    /**
     * Device id taken from the "currentId" intent extra; both loadWifiList and setWifi address
     * their request with it.
     */
    public String currentId;
    public Fara419MyApplication app;
    public DevNameAdapter adapter;
    /**
     * Last parsed list reply, set only when the reply parses without a JSONException.
     */
    public DevWifiList wifiList;

    /**
     * A new dialog is created by each setWifi call and cancelled in either of its callbacks.
     */
    public LoadingDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkText(this, false);
        binding = ActivityApWifiListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DevNameAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                DevWifiList.WifiInfo data = AcApWifiList.this.adapter.getData().get(position);
                String ssid = data.Ssid;
                // Rows without an SSID are ignored, so no password dialog opens for them.
                if (TextUtils.isEmpty(ssid)) {
                    return;
                }

                new MaterialDialog.Builder(AcApWifiList.this)
                        .title(R.string.ww)
                        .titleGravity(GravityEnum.CENTER)
                        .input(getString(R.string.wu), "", (dialog, input) -> {
                        })
                        .cancelable(true)
                        .positiveText(R.string.e_)
                        .negativeText(R.string.su)
                        .onPositive((dialog, which) -> {
                            submitWifi(ssid, dialog, which);
                        })
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                        })
                        .build()
                        .show();
            }

            private void submitWifi(String ssid, MaterialDialog dialog, DialogAction which) {
                // The text is sent as typed, so an empty field still reaches setWifi as an empty
                // password.
                String s = dialog.getInputEditText().getText().toString();
                DebugLog.print("输入的内容=" + s);
                setWifi(ssid, s);
            }
        });

        binding.backButton.setOnClickListener(view -> finish());
        // The application context is cast to Fara419MyApplication to reach the DeviceClient used
        // by both requests.
        app = (Fara419MyApplication) getApplicationContext();
        currentId = getIntent().getStringExtra("currentId");
        // This must run after currentId is read, because the request is addressed with it.
        loadWifiList();
    }


    private void loadWifiList() {
        DeviceClient b = app.getSdkConfig();
        DevWifiList devWifiList = new DevWifiList();
        // Request_Type 0 is the request type sent when loading the list.
        devWifiList.setRequest_Type(0);
        DebugLog.log("getWifiList: " + devWifiList.toString());
        AsyncExecutor.execute(b, currentId
                , devWifiList.toBytes(), new Handler(), new AlarmCallbacks.Callback<DevResponse, Integer>() {
                    @Override
                    public void onSuccess(DevResponse result) {
                        Logger.log("getWifiList", result.responseJson + "   " + result.ret);
                        try {
                            // A reply that fails to parse ends in the JSONException catch and
                            // leaves the shown rows unchanged.
                            wifiList = JSON.parseObject(result.responseJson, DevWifiList.class);
                            DevWifiList.ValueBean value = wifiList.getValue();
                            // Rows are shown only when Result is 1 and a value is present; any
                            // other reply leaves the list as it was.
                            if (wifiList.getResult() == 1) {
                                if (value != null) {
                                    List<DevWifiList.WifiInfo> wifiLists = wifiList.getValue().WifiList;
                                    // Marks the first row whose Ssid equals CurSsid so that
                                    // convert draws the selected icon. The loop stops at the first
                                    // match, so if two rows share that SSID only one is marked.
                                    if (!TextUtils.isEmpty(value.CurSsid) && wifiLists != null) {
                                        for (DevWifiList.WifiInfo wifiInfo : wifiLists) {
                                            if (value.CurSsid.equals(wifiInfo.Ssid)) {
                                                wifiInfo.isCurrentSelect = true;
                                                break;
                                            }
                                        }
                                    }
                                    // The rows are replaced only when Count is positive. A Count
                                    // of 0 keeps the old rows even if WifiList has entries.
                                    if (value.Count > 0) {
                                        if (wifiLists != null)
                                            adapter.replaceData(wifiLists);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Integer error) {

                    }
                });
    }

    public void setWifi(String ssid, String pass) {
        progressDialog = new LoadingDialog(this);
        progressDialog.show();
        DeviceClient b = app.getSdkConfig();
        DevSetWifiReq devSetWifiReq = new DevSetWifiReq();
        // The value carries the chosen SSID and the typed password, with an empty string as the
        // third argument.
        devSetWifiReq.setValue(new DevSetWifiReq.ValueBean(ssid, pass, ""));
        AsyncExecutor.execute(b, currentId, devSetWifiReq.toBytes(), new Handler(), new AlarmCallbacks.Callback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse result) {
                // The loading dialog closes before parsing, so it closes whatever the reply
                // contains.
                progressDialog.cancel();
                Logger.log("setWifi", "setWifi:" + result.responseJson + "   " + result.ret);
                try {
                    DevSetWifiReq devSetWifiReq1 = JSON.parseObject(result.responseJson, DevSetWifiReq.class);
                    if (devSetWifiReq1 != null) {
                        // Only a Result of 1 gets the confirmation dialog, whose button also
                        // finishes the activity. Any other result, or a parse failure, leaves the
                        // screen open with no message.
                        if (devSetWifiReq1.getResult() == 1) {
                            new AlertDialog.Builder(AcApWifiList.this).setMessage(R.string.e6).setPositiveButton(R.string.e_, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    finish();
                                }
                            }).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Integer error) {
                progressDialog.cancel();
                // A failed request closes the loading dialog and shows R.string.s5; the screen
                // stays open for another try.
                ToastUtil.showToast(AcApWifiList.this, getString(R.string.s5));
            }
        });
    }

    public static class DevNameAdapter extends BaseQuickAdapter<DevWifiList.WifiInfo, BaseViewHolder> {

        /**
         * Four icons, indexed 0 to 3 by the signal level computed in convert.
         */
        public int[] signalIcons = new int[]{R.drawable.qc, R.drawable.qd, R.drawable.qe, R.drawable.qf};

        public DevNameAdapter() {
            super(R.layout.bk);
        }

        @Override
        public void convert(BaseViewHolder helper, DevWifiList.WifiInfo item) {
            helper.setText(R.id.a_e, item.Ssid);
            // 获取信号
            int signal = item.Rssi / 25;
            if (signal < 0) {
                signal = 0;
            }
            if (signal >= 4) {
                signal = 3;
            }
            helper.setBackgroundRes(R.id.jz, signalIcons[signal]);
            // Rows marked during loading get R.drawable.ld, all others get R.drawable.q8.
            helper.setBackgroundRes(R.id.k0, item.isCurrentSelect ? R.drawable.ld : R.drawable.q8);
        }
    }
}
