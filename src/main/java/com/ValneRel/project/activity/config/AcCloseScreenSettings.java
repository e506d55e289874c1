/*
 * Shows a list of close-screen timeout choices for a device, reads the current value from the
 * device and highlights it, then writes a new value when the user picks one. Reading and writing
 * each make a direct device call on a background thread and post the reply to the UI thread. The
 * write changes and resends the CloseScreenSettings object kept from the read, so no write goes
 * out until a read reply has been parsed.
 */
package com.ValneRel.project.activity.config;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.renvivio.custom.CloseScreenSettings;
import com.renvivio.custom.Fara419VideoImageInfo;
import com.farsi.valnerel.R;

import app.alarm.ui.ChoiceListAdapter;
import common.sdk.client.DeviceClient;
import app.player.view.ToastUtil;

public class AcCloseScreenSettings extends Fara419WithBackActivity {

    @BindView(R.id.l3)
    public ListView listView;
    private ChoiceListAdapter adapter;
    private String currentId;
    private Fara419MyApplication app;
    private int devChannelNo;

    public CloseScreenSettings closeScreenSettings;
    /**
     * Index i of this array is the value sent for the label at index i of timeLabels, which is
     * loaded from R.array.c.
     */
    public int[] timeValues = {60, 120, 180, 240, 300, 65535};

    public String[] timeLabels;

    @Override
    public void initData(Bundle savedInstanceState) {
        app = (Fara419MyApplication)getApplicationContext();
        super.initData(savedInstanceState);

        // The id is passed as the connection parameter of every device call on this page.
        currentId = getIntent().getStringExtra("currentId");
        devChannelNo = getIntent().getIntExtra("dev_ch_no",0);

        timeLabels = getResources().getStringArray(R.array.c);

        // Starting the read before the adapter exists is fine: the reply is posted to the UI
        // thread and runs only after initData returns, by which time adapter is set.
        loadSettings();

        adapter = new ChoiceListAdapter(this, timeLabels);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::onTimeItemClick);
    }

    @Override
    public int getLayoutId() {

        return R.layout.a5;
    }

    private void loadSettings(){
        showLoading();
        new Thread() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(currentId)) {
                    super.run();
                    return;
                }

                DeviceClient devClient = app.getSdkConfig();
                CloseScreenSettings para = new CloseScreenSettings();
                // Request type 0 asks the device for the current settings.
                para.setRequest_Type(0);
                String inputJson = para.toString();
                DevResponse response = devClient.callCustomFunc(currentId, 66051, inputJson.getBytes());
                AcCloseScreenSettings.this.runOnUiThread(() -> handleSettingsResponse(response));

                super.run();
            }

            private void handleSettingsResponse(DevResponse response) {
                if ((response == null) || (response.ret == -1)) {
                    ToastUtil.showResToast(AcCloseScreenSettings.this, R.string.ud);
                } else {
                    String cmd = "CallCustomFunc:" + response.responseJson;
                    closeScreenSettings = JSON.parseObject(response.responseJson, CloseScreenSettings.class);
                    if ((closeScreenSettings != null) && (closeScreenSettings.getResult() == 1)) {
                        closeScreenSettings.getValue();
                        for(int i=0;i<timeValues.length;i++){
                            // The device's value is matched exactly against the table. For
                            // example, a time of 180 selects index 2, while a value not in the
                            // table leaves nothing selected. The bound check keeps the index
                            // within the labels.
                            if(timeValues[i]==closeScreenSettings.getValue().time && i<timeLabels.length){
                                AcCloseScreenSettings.getAdapter(AcCloseScreenSettings.this).setSelectedIndex(i);
                                break;
                            }
                        }
                    } else {
                        ToastUtil.showResToast(AcCloseScreenSettings.this, R.string.ud);
                    }
                }
                dismissLoadingAfterLoad(AcCloseScreenSettings.this);
            }
        }.start();
    }

    private void onTimeItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The highlight moves before the guard, so it changes even when nothing is sent.
        adapter.setSelectedPosition(position);
        // Nothing is sent before a read reply has set closeScreenSettings, or for a row beyond the
        // value table.
        if (closeScreenSettings == null || position >= timeValues.length) {
            return;
        }
        setCloseTime(position);
    }

    private void setCloseTime(int position){
        showLoadingDialog("");
        new Thread() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(currentId)) {
                    super.run();
                    return;
                }

                DeviceClient devClient = app.getSdkConfig();
                // Changes the loaded object in place and resends it whole. Later picks reuse it
                // with request type 1 already set.
                closeScreenSettings.setRequest_Type(1);
                closeScreenSettings.getValue().time = timeValues[position];
                String inputJson = closeScreenSettings.toString();
                DevResponse response = devClient.callCustomFunc(currentId, 66051, inputJson.getBytes());
                AcCloseScreenSettings.this.runOnUiThread(() -> handleSetResponse(response));
                super.run();

            }

            private void handleSetResponse(DevResponse response) {
                if ((response == null) || (response.ret == -1)) {
                    ToastUtil.showResToast(AcCloseScreenSettings.this, R.string.ud);
                } else {
                    String cmd = "CallCustomFunc:" + response.responseJson;
                    Fara419VideoImageInfo result = JSON.parseObject(response.responseJson, Fara419VideoImageInfo.class);
                    // Only the result field of the parsed reply is checked; 1 means the write was
                    // accepted.
                    if (result == null || result.getResult() != 1)
                        ToastUtil.showResToast(AcCloseScreenSettings.this, R.string.ud);
                    else {
                        ToastUtil.showResToast(AcCloseScreenSettings.this, R.string.l9);
                    }
                }
                dismissLoadingAfterSet(AcCloseScreenSettings.this);
            }
        }.start();
    }

    /**
     * These static helpers only return or forward to the activity's fields and loading calls.
     */
    public static String getCurrentId(AcCloseScreenSettings activity) {
        return activity.currentId;
    }

    public static void dismissLoadingAfterLoad(AcCloseScreenSettings activity){
        activity.dismissLoading();
    }

    public static void dismissLoadingAfterSet(AcCloseScreenSettings activity) {
        activity.dismissLoading();
    }

    public static ChoiceListAdapter getAdapter(AcCloseScreenSettings activity) {
        return activity.adapter;
    }

    public static Fara419MyApplication getApp(AcCloseScreenSettings activity) {
        return activity.app;
    }
}
