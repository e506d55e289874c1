/*
 * Shows and changes a device channel's image orientation and anti-flicker settings through the
 * device SDK's custom-function call. initData reads the device id, channel and reversion flag from
 * the launching intent, then starts loadImageInfo. loadImageInfo queries the device on a
 * background thread, and on the UI thread stores the reply in imageInfo and sets the switches from
 * it. Tapping any of the four switches runs saveImageInfo, which sends the switch states and
 * toasts the outcome, but only after a successful load.
 */
package com.ValneRel.project.activity.config;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.renvivio.custom.Fara419VideoImageInfo;
import com.farsi.valnerel.R;

import common.sdk.client.DeviceClient;
import app.player.view.ToastUtil;

public class Fara419AcDevImageControl extends Fara419WithBackActivity {

    @BindView(R.id.a0w)
    public LinearLayout ts0723_ll_flip;

    /**
     * Shown instead of the flip row when reversion is 1; the flip row is shown for any other
     * value.
     */
    @BindView(R.id.a0z)
    public LinearLayout ts0723_ll_inversion;

    @BindView(R.id.a4t)
    public SwitchCompat ts0723switch_picture_flip;
    @BindView(R.id.a4r)
    public SwitchCompat ts0723switch_mirror_flip;
    @BindView(R.id.a4q)
    public SwitchCompat ts0723_switch_inversion;

    /**
     * Hidden when the device reports anti-flicker as 0.
     */
    @BindView(R.id.a0g)
    public LinearLayout ts0723_ll_anti_flicker;
    @BindView(R.id.a4o)
    public SwitchCompat ts0723_switch_anti_flicker;

    private String devId;
    private Fara419MyApplication app;
    private int channel;
    /**
     * Reply from loadImageInfo; null until the query returns. Its value object is also the
     * starting point for every save request.
     */
    public Fara419VideoImageInfo imageInfo;
    /**
     * Intent extra defaulting to 0; only 1 selects the inversion row.
     */
    public int reversion;

    @OnClick({R.id.a4o, R.id.a4q, R.id.a4r, R.id.a4t})
    public void onViewClicked(View view) {
        // Taps are ignored until a load has succeeded, because saveImageInfo reads
        // imageInfo.getValue().
        if (imageInfo == null || (imageInfo.getResult() != 1)) {
            return;
        }
        switch (view.getId()) {
            case R.id.a4o:
            case R.id.a4q:
            case R.id.a4r:
            case R.id.a4t: {
                saveImageInfo();
                break;
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // app supplies the DeviceClient used by both background threads.
        app = (Fara419MyApplication) getApplicationContext();
        super.initData(savedInstanceState);
        devId = getIntent().getStringExtra("currentId");
        // Defaults to channel 0 when the extra is absent.
        channel = getIntent().getIntExtra("dev_ch_no", 0);
        reversion = getIntent().getIntExtra("reversion", 0);
        loadImageInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.c_;
    }

    private void loadImageInfo() {
        showLoading("");
        new Thread() {
            @Override
            public void run() {
                // With no device id no request is made and only the loading indicator is
                // dismissed.
                if (!TextUtils.isEmpty(devId)) {
                    DeviceClient deviceClient = app.getSdkConfig();
                    Fara419VideoImageInfo in = new Fara419VideoImageInfo();
                    in.setOperation(0X0D);
                    // Request type 0 reads the settings; saveImageInfo sends the same operation
                    // with type 1 to write them.
                    in.setRequest_Type(0);
                    in.setValue(new Fara419VideoImageInfo.ValueBean().setChannel(channel));
                    String inputJson = in.toString();
                    // Blocking SDK call, which is why it runs off the UI thread.
                    DevResponse devResponse = deviceClient.callCustomFunc(
                            devId, 0x10203,
                            inputJson.getBytes());

                    runOnUiThread(() -> {
                        // A null response or a ret of -1 counts as failure, as does a parsed reply
                        // whose result is not 1.
                        if (devResponse != null && (devResponse.ret != -1)) {
                            imageInfo = JSON.parseObject(devResponse.responseJson, Fara419VideoImageInfo.class);
                            if (imageInfo != null && (imageInfo.getResult() == 1)) {
                                if (reversion==1){
                                    ts0723_ll_flip.setVisibility(View.GONE);
                                    ts0723_ll_inversion.setVisibility(View.VISIBLE);
                                }else {
                                    ts0723_ll_flip.setVisibility(View.VISIBLE);
                                    ts0723_ll_inversion.setVisibility(View.GONE);
                                }

                                //region if not support anti flicker, then gone
                                if (imageInfo.getValue().getAntiFlicker() == 0) {
                                    ts0723_ll_anti_flicker.setVisibility(View.GONE);
                                } else {
                                    ts0723_switch_anti_flicker.setChecked(imageInfo.getValue().getAntiFlicker() == 1);
                                }
                                //endregion
                                ts0723_switch_inversion.setChecked(imageInfo.getValue().getInversion()==1); //inversion
                                ts0723switch_picture_flip.setChecked(imageInfo.getValue().getPictureFlip()==1); //picture_flip
                                ts0723switch_mirror_flip.setChecked(imageInfo.getValue().getMirror()==1); //mirror_flip
                            } else {
                                ToastUtil.showResToast(Fara419AcDevImageControl.this, R.string.ud);
                            }
                        } else {
                            ToastUtil.showResToast(Fara419AcDevImageControl.this, R.string.ud);
                        }
                        // Reached on success and on both failure branches, so the indicator from
                        // showLoading is dismissed.
                        hideLoading();
                    });
                } else {
                    runOnUiThread(() -> hideLoading());
                }
                super.run();
            }
        }.start();
    }

    private void saveImageInfo() {
        showLoading("");
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(devId)) {
                    DeviceClient deviceClient = app.getSdkConfig();
                    Fara419VideoImageInfo in = new Fara419VideoImageInfo();
                    // Building on the loaded value keeps any field not set below at what the
                    // device reported.
                    in.setValue(imageInfo.getValue());
                    in.setOperation(0X0D);
                    in.setRequest_Type(1);

                    // Each switch maps to 1 when checked and 0 when not.
                    in.getValue().setInversion(ts0723_switch_inversion.isChecked() ? 1 : 0); //inversion
                    in.getValue().setPictureFlip(ts0723switch_picture_flip.isChecked() ? 1 : 0); //picture_flip
                    in.getValue().setMirror(ts0723switch_mirror_flip.isChecked() ? 1 : 0); //mirror_flip
                    // A reported 0 is sent back unchanged; otherwise checked sends 1 and unchecked
                    // sends 2, matching how loadImageInfo reads 1 as on.
                    if (imageInfo.getValue().getAntiFlicker() != 0) {
                        in.getValue().setAntiFlicker(ts0723_switch_anti_flicker.isChecked() ? 1 : 2); //anti_flicker
                    }
                    String inputJson = in.toString();

                    DevResponse devResponse = deviceClient.callCustomFunc(
                            devId, 0x10203,
                            inputJson.getBytes());

                    runOnUiThread(() -> {
                        // The success toast needs both a usable response and a result of 1 in the
                        // parsed reply.
                        if (devResponse != null && (devResponse.ret != -1)) {
                            Fara419VideoImageInfo faraInfo = JSON.parseObject(devResponse.responseJson, Fara419VideoImageInfo.class);
                            if (faraInfo != null && (faraInfo.getResult() == 1)) {
                                ToastUtil.showResToast(Fara419AcDevImageControl.this, R.string.l9);
                            } else {
                                ToastUtil.showResToast(Fara419AcDevImageControl.this, R.string.ud);
                            }
                        } else {
                            ToastUtil.showResToast(Fara419AcDevImageControl.this, R.string.ud);
                        }
                        hideLoading();
                    });
                }
                super.run();
            }
        }.start();
    }
}
