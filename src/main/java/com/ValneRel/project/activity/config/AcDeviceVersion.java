/*
 * Shows a device's current and available firmware versions and starts an upgrade. On create it
 * sends a check request (operation 21, type 0) through the SDK custom-function call on a
 * background executor. It shows the result on the UI thread and keeps the returned version info.
 * The update button then sends operation 22, type 1, carrying the new version and reserved field
 * copied from that info.
 */
package com.ValneRel.project.activity.config;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.jsoninfo.DevVersionCheckRep;
import com.ValneRel.project.jsoninfo.DevVersionCheckReq;
import com.ValneRel.project.jsoninfo.DevVersionUpdateRep;
import com.ValneRel.project.jsoninfo.DevVersionUpdateReq;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.farsi.valnerel.R;

import common.sdk.client.DeviceClient;
import app.player.util.AsyncExecutor;

/**
 * 设备升级
 */
public class AcDeviceVersion extends Fara419WithBackActivity {

    @BindView(R.id.a7j)
    public Button ts0723_update_version;
    @BindView(R.id.a8k)
    public TextView tv_current;
    @BindView(R.id.a9e)
    public TextView tv_new;

    /**
     * Connection parameters from the "currentId" extra, passed as the first argument of every
     * callCustomFunc.
     */
    private String deviceId;
    /**
     * Null until a check reply with a value arrives; onViewClicked ignores clicks while it is
     * null.
     */
    public DevVersionCheckRep.ValueBean versionInfo;
    private Fara419MyApplication app;

    private void handleVersionCheckResponse(com.Player.Core.CoustomFun.Entity.DevResponse devResponse) {
        hideLoading();
        // A null response or ret -1 shows a toast and closes the page, since there is nothing to
        // display.
        if (devResponse != null && devResponse.ret != -1) {
            String logInfo = "CallCustomFunc:" + devResponse.responseJson;
            DevVersionCheckRep versionReq = JSON.parseObject(devResponse.responseJson, DevVersionCheckRep.class);
            versionInfo = versionReq.getValue();
            if (versionInfo != null) {
                // When upgrade is not 1, the button keeps its current visibility, but both version
                // texts are still filled.
                if (versionInfo.getUpgrade() == 1) {
                    ts0723_update_version.setVisibility(View.VISIBLE);
                }
                tv_current.setText(versionInfo.getCur_version());
                tv_new.setText(versionInfo.getNew_version());
            } else {
                ts0723_update_version.setVisibility(View.GONE);
            }

        } else {
            showToast(R.string.ud);
            finish();
        }
    }

    private void requestVersionCheck() {
        DevVersionCheckReq versionReq = new DevVersionCheckReq();
        versionReq.setOperation(21);
        versionReq.setRequest_Type(0);

        DevVersionCheckReq.ValueBean value = new DevVersionCheckReq.ValueBean();
        // Both the check request and the update request use ota_type 1.
        value.setOta_type(1);
        versionReq.setValue(value);

        DeviceClient sdk = app.getSdkConfig();
        final DevResponse devResponse = sdk.callCustomFunc(deviceId, 66051, versionReq.toBytes());

        // The blocking call runs off the main thread, and the view changes are posted back with
        // runOnUiThread.
        runOnUiThread(() -> handleVersionCheckResponse(devResponse));
    }

    private void loadVersionInfo() {
        showLoading();
        AsyncExecutor.execute(this::requestVersionCheck);
    }

    private void handleUpdateResponse(DevResponse devResponse) {
        hideLoading();
        if (devResponse != null && devResponse.ret != -1) {
            String logInfo = "CallCustomFunc:" + devResponse.responseJson;
            DevVersionUpdateRep updateReq = JSON.parseObject(devResponse.responseJson, DevVersionUpdateRep.class);
            DevVersionUpdateRep.ValueBean value = updateReq.getValue();
            // Any non-null value bean counts as accepted. The dialog's only button closes the
            // page.
            if (value != null) {
                new AlertDialog
                        .Builder(this)
                        .setMessage(R.string.fz)
                        .setPositiveButton(R.string.e_, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        } else {
            // On failure the page stays open, so the button can be pressed again.
            showMessage(getString(R.string.g0));
        }
    }

    private void requestUpdate() {
        DevVersionUpdateReq versionReq = new DevVersionUpdateReq();
        versionReq.setOperation(22);
        versionReq.setRequest_Type(1);
        DevVersionUpdateReq.ValueBean value = new DevVersionUpdateReq.ValueBean();
        value.setOta_type(1);
        // Both fields come from the last check reply, so the device receives the version it
        // reported.
        value.setNew_version(versionInfo.getNew_version());
        value.setReserved(versionInfo.getReserved());
        versionReq.setValue(value);

        DeviceClient sdk = app.getSdkConfig();
        final DevResponse devResponse = sdk.callCustomFunc(deviceId, 66051, versionReq.toBytes());
        runOnUiThread(() -> handleUpdateResponse(devResponse));
    }

    @OnClick(R.id.a7j)
    public void onViewClicked(View view) {
        if (versionInfo == null) {
            return;
        }
        // The spinner is hidden by handleUpdateResponse once the reply is posted back.
        showLoading();
        AsyncExecutor.execute(this::requestUpdate);
    }


    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        // app is set before loadVersionInfo starts the worker, which calls app.getSdkConfig().
        app = (Fara419MyApplication) getApplicationContext();
        super.onActivityCreate(savedInstanceState);
        deviceId = getIntent().getStringExtra("currentId");
        // The check starts as soon as deviceId has been read, with no user action.
        loadVersionInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a7;
    }
}
