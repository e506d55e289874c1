/*
 * Shows and edits a device's recording settings: whether recording is on, which stream is
 * recorded, all-day versus event storage, and storage state and usage, plus a format action.
 * initData sends a read request, and onSuccess fills the views and keeps the parsed reply in
 * storageManage. Each later change, from onViewClicked or from the stream dialog, goes through
 * saveRecordSettings. That method rewrites the same object as a write request, using the current
 * checkbox and switch state. The format button sends the same write with child value 2 and closes
 * the screen when the device confirms it.
 */
package com.ValneRel.project.activity.config;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvivio.custom.DevStorageManage;
import com.renvivio.custom.Fara419DevAbilityLevel;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import app.alarm2.AlarmCallbacks;
import app.player.util.AsyncExecutor;
import common.sdk.client.DeviceClient;
import app.common.util.DebugLog;

public class AcRecordStorageManage extends Fara419WithBackActivity {
    /**
     * Set in initData before the first request. loadRecordStorage and saveRecordSettings both take
     * the SDK client from it.
     */
    public Fara419MyApplication app;
    @BindView(R.id.a_4)
    public TextView tv_storage_volume_remain;
    @BindView(R.id.a_6)
    public TextView tv_storage_volume_total;
    @BindView(R.id.a93)
    public TextView tv_format_tip;
    @BindView(R.id.ed)
    public AppCompatCheckBox ck_record_all_day;
    @BindView(R.id.ee)
    public AppCompatCheckBox ck_record_event;
    @BindView(R.id.rf)
    public RelativeLayout rl_record_storage_remain;
    @BindView(R.id.u0)
    public SwitchCompat switch_record;
    @BindView(R.id.a79)
    public TextView ts0723_tv_stream;
    @BindView(R.id.a1b)
    public LinearLayout ts0723_ll_record_mod;
    @BindView(R.id.a1e)
    public LinearLayout ts0723_ll_record_storage_manage_stream;
    @BindView(R.id.d6)
    public Button btn_format;
    @BindView(R.id.a56)
    public TextView ts0723title;
    private String deviceId;

    public Fara419PlayNode playNode;
    public Fara419DevAbilityLevel abilityLevel;
    /**
     * Holds the settings from the last successful read. Later writes modify and resend this
     * object, so nothing can be saved until it is loaded.
     */
    public DevStorageManage storageManage;


    private void loadRecordStorage(){
        DeviceClient sdk=app.getSdkConfig();

        DevStorageManage request = new DevStorageManage();
        request.setRequest_Type(0);
        DevStorageManage.ValueBean bean = new DevStorageManage.ValueBean();
        // The read sends Child 1. Ordinary saves also send 1, and the format path sends 2.
        bean.Child = 1;
        request.setValue(bean);
        DebugLog.log("getRecordStorage: " + request.toString());
        AsyncExecutor.sendCustomRequest(sdk, deviceId, request.toBytes(), new Handler(), new AlarmCallbacks.Callback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                DebugLog.log("getRecordStorage:" + response.responseJson + "   " + response.ret);
                try {
                    // A JSONException is only printed, and the views stay as they were.
                    storageManage = JSON.parseObject(response.responseJson, DevStorageManage.class);
                    DevStorageManage.ValueBean value = storageManage.getValue();
                    // Only result 1 with a non-null value changes the screen. Any other reply
                    // leaves the layout's defaults.
                    if (storageManage.getResult() == 1 && value != null) {
                        // 录像计划
                        if (value.getEnable() == 1) {
                            ts0723_ll_record_mod.setVisibility(View.VISIBLE);
                            switch_record.setChecked(true);
                        } else {
                            switch_record.setChecked(false);
                            ts0723_ll_record_mod.setVisibility(View.GONE);
                        }

                        // 录像码流选择
                        if (value.getStream_Type() != 0) {
                            ts0723_ll_record_storage_manage_stream.setVisibility(View.VISIBLE);
                            String[] res = getResources().getStringArray(R.array.m);
                            // Maps 1 to the first entry, 2 to the second and 255 to the third. Any
                            // other non-zero type shows the row with its old text. The array must
                            // have at least three entries.
                            if (res != null && res.length > 2) {
                                if (value.getStream_Type() == 255) {
                                    ts0723_tv_stream.setText(res[2]);
                                } else if (value.getStream_Type() == 1) {
                                    ts0723_tv_stream.setText(res[0]);
                                } else if (value.getStream_Type() == 2) {
                                    ts0723_tv_stream.setText(res[1]);
                                }

                            }
                        } else {
                            ts0723_ll_record_storage_manage_stream.setVisibility(View.GONE);
                        }

                        // 录像储存计划设置
                        if (value.getStorage_Type() == 0) {
                            ck_record_all_day.setChecked(true);
                            ck_record_event.setChecked(false);

                        } else if (value.getStorage_Type() == 1) {
                            ck_record_all_day.setChecked(false);
                            ck_record_event.setChecked(true);
                        }
                        // 录像容量
                        switch (value.Storage_State) {
                            case 0:
                                tv_storage_volume_total.setText(R.string.q_);
                                rl_record_storage_remain.setVisibility(View.GONE);
                                btn_format.setVisibility(View.GONE);
                                tv_format_tip.setVisibility(View.GONE);
                                break;
                            case 1:
                                rl_record_storage_remain.setVisibility(View.VISIBLE);

                                tv_storage_volume_total.setText(R.string.n6);
                                tv_storage_volume_remain.setText(formatUsagePercent(value.Storage_Size, value.Storage_Remain));
                                break;
                            case 2:
                                tv_storage_volume_total.setText(R.string.qb);
                                rl_record_storage_remain.setVisibility(View.GONE);
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Integer integer) {
                showToastById(integer);
            }
        });
    }

    @SuppressLint("DefaultLocale")
    public String formatUsagePercent(int total, int remain) {
        double used = remain * 1.0;
        return String.format("%.1f", used * 100 / total) + "%";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onStreamTypeSelected(String[] res, DialogInterface dialog, int which) {
        dialog.dismiss();
        ts0723_tv_stream.setText(res[which]);
        // Maps the dialog row to the device value: row 0 to 1, row 1 to 2, row 2 to 255. For
        // example, picking the second row stores 2. The row text is shown at once, before the
        // device answers.
        int[] values = {1, 2, 255};
        storageManage.getValue().setStream_Type(values[which]);
        saveRecordSettings(1);

    }

    private void saveRecordSettings(int kind) {
        // Does nothing, without any message, before a successful load.
        if (storageManage == null || storageManage.getValue() == null) {
            return;
        }
        DeviceClient sdk=app.getSdkConfig();
        storageManage.setRequest_Type(1);
        // The request reuses the read reply with its result reset to 0, so Stream_Type and the
        // other fields go out as last read or chosen.
        storageManage.setResult(0);
        storageManage.getValue().setChild(kind);
        // The storage type follows the all-day box: 0 when it is checked, otherwise 1.
        if (ck_record_all_day.isChecked()) {
            storageManage.getValue().setStorage_Type(0);
        } else {
            storageManage.getValue().setStorage_Type(1);
        }
        storageManage.getValue().setEnable(switch_record.isChecked() ? 1 : 0);
        DebugLog.log("setRecordStorage: " + storageManage.toString());
        AsyncExecutor.sendCustomRequest(sdk, deviceId, storageManage.toBytes(), new Handler(), new AlarmCallbacks.Callback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                DebugLog.log("setRecordStorage:" + response.responseJson + "   " + response.ret);
                // Only a confirmed format (ret 1 with kind 2) shows a toast and closes the screen.
                // Ordinary saves and other replies are only logged.
                if (response.ret == 1&&kind==2){
                    showToastByText(getString(R.string.qc));
                    finish();
                }
            }

            @Override
            public void onError(Integer integer) {
                // The error value goes to showToastById, so it is used as a string resource id.
                showToastById(integer);
            }
        });
    }

    // 确认录像内容格式化
    private void onFormatConfirmed(DialogInterface dialog, int which) {
        // The format goes through the same write with child value 2 and carries the current
        // settings along with it.
        saveRecordSettings(2);
        dialog.cancel();
    }

    @OnClick({R.id.a1e, R.id.ed, R.id.ee,R.id.d6,R.id.u0})
    public void onViewClicked(View view) {
        String[] res;
        int defaultItemIndex;

        // Each checkbox case sets both boxes itself, so the two behave as a radio pair, and then
        // saves.
        switch (view.getId()) {

            case R.id.ed:
                ck_record_all_day.setChecked(true);
                ck_record_event.setChecked(false);
                saveRecordSettings(1);

                break;
            case R.id.ee:
                ck_record_all_day.setChecked(false);
                ck_record_event.setChecked(true);
                saveRecordSettings(1);
                break;

            case R.id.d6:
                new AlertDialog.Builder(this).setMessage(R.string.rd).setPositiveButton(R.string.e_,(dialog,which)->{
                    onFormatConfirmed(dialog,which);
                }).setNegativeButton(R.string.u3,null).show();
                break;
            case R.id.u0:
                // The switch has already toggled when the click arrives, so its new state decides
                // whether the mode panel shows before the save.
                if (switch_record.isChecked()){
                    ts0723_ll_record_mod.setVisibility(View.VISIBLE);
                }else {
                    ts0723_ll_record_mod.setVisibility(View.GONE);
                }
                saveRecordSettings(1);

                break;
            case R.id.a1e:

                // The stream row does nothing until settings are loaded, or while the device
                // reports stream type 0.
                if (storageManage == null || storageManage.getValue() == null || storageManage.getValue().getStream_Type() == 0) {
                    return;
                }
                // Devices with Dev_Type 1 get only the first two choices, so 255 cannot be picked
                // from this dialog, and a current value of 255 preselects row 0. A null
                // abilityLevel falls through to the full list, where 255 preselects row 2.
                if (abilityLevel != null && abilityLevel.getValue() != null && abilityLevel.getValue().getDev_Type() == 1) {
                    res = getResources().getStringArray(R.array.m);
                    String[] streamType = new String[]{res[0], res[1]};
                    if (storageManage.getValue().getStream_Type() == 1) {
                        defaultItemIndex = 0;
                    } else if (storageManage.getValue().getStream_Type() == 2) {
                        defaultItemIndex = 1;
                    } else {
                        defaultItemIndex = 0;
                    }
                    new AlertDialog.Builder(this).setTitle(R.string.rk).setSingleChoiceItems(streamType, defaultItemIndex, (dialog, which) -> {
                        onStreamTypeSelected(streamType, dialog, which);
                    }).show();
                } else {
                    res = getResources().getStringArray(R.array.m);
                    String[] items = res;
                    if (storageManage.getValue().getStream_Type() == 1) {
                        defaultItemIndex = 0;
                    } else if (storageManage.getValue().getStream_Type() == 2) {
                        defaultItemIndex = 1;
                    } else {
                        defaultItemIndex = 2;
                    }
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.rk)
                            .setSingleChoiceItems(res, defaultItemIndex, (dialog, which) -> {
                                onStreamTypeSelected(items, dialog, which);
                            })
                            .show();
                }
                break;
        }
    }

    public static void start(Activity ac, Fara419PlayNode node) {
        Intent intent = new Intent(ac, AcRecordStorageManage.class);
        Bundle bundle = new Bundle();
        // The node goes in as a Serializable extra under "node", which onParseIntent reads back.
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        ac.startActivityForResult(intent, 1);
    }

    @Override
    public boolean onParseIntent(Intent intent) {
        // The device id and ability level come from the launching intent. abilityLevel may be
        // null, and the stream dialog then shows the full list.
        deviceId = getIntent().getStringExtra("currentId");
        abilityLevel = (Fara419DevAbilityLevel) getIntent().getSerializableExtra("DevAbilityLevel");
        playNode = (Fara419PlayNode) getIntent().getSerializableExtra("node");
        return super.onParseIntent(intent);
    }

    @Override
    public void initData() {
        super.initData();
        app=(Fara419MyApplication) getApplicationContext();
        // The read starts only after app is set, because loadRecordStorage needs its SDK client.
        loadRecordStorage();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.al;
    }
}
