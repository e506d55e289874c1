/*
 * Lets the user view and edit the light settings of one device channel. On start it sends a read
 * request for the channel, parses the JSON reply into a Fara419DevLight and, when its result is 1,
 * fills the views and reveals the content. The spinners and seek bars write their positions
 * straight into that object's ValueBean and show or hide setting rows according to light type,
 * light model, photosensitive mode, dimming flag and version. The save button sends the same
 * object back as a write request after checking the close delay, and the screen closes once the
 * device answers with result 1. The devLight field is the shared state: no listener writes a
 * setting and neither click handler acts while it is null, so nothing changes until a read reply
 * has been parsed.
 */
package com.ValneRel.project.activity.config;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.renvivio.custom.Fara419DevLight;
import com.renvivio.custom.Fara419DevLight.ValueBean;
import com.farsi.valnerel.R;

import app.alarm2.AlarmCallbacks;
import app.alarm2.AuthCache;
import app.player.util.AsyncExecutor;
import app.player.view.ToastUtil;
import common.sdk.client.DeviceClient;
import app.common.util.DebugLog;

public class AcDevLightSettings extends Fara419WithBackActivity {
    /**
     * The fl_ containers are whole setting rows. The code switches them between VISIBLE and GONE
     * rather than disabling them, so a hidden row's last value stays in the ValueBean and is still
     * sent on save.
     */
    @BindView(R.id.ll_content)
    public LinearLayout ll_content;
    @BindView(R.id.fl_light_type)
    public LinearLayout fl_light_type;
    @BindView(R.id.fl_flash_light_model)
    public LinearLayout fl_flash_light_model;
    @BindView(R.id.fl_photosensitive)
    public LinearLayout fl_photosensitive;
    @BindView(R.id.fl_night_time)
    public LinearLayout fl_night_time;
    @BindView(R.id.fl_open_time)
    public LinearLayout fl_open_time;
    @BindView(R.id.fl_light_close_time)
    public LinearLayout fl_light_close_time;
    @BindView(R.id.fl_light_enable)
    public LinearLayout fl_light_enable;
    @BindView(R.id.fl_light_brightness)
    public LinearLayout fl_light_brightness;
    @BindView(R.id.fl_light_sensor_open)
    public LinearLayout fl_light_sensor_open;
    @BindView(R.id.fl_light_sensor_close)
    public LinearLayout fl_light_sensor_close;
    @BindView(R.id.tv_light_time)
    public TextView tv_light_time;
    @BindView(R.id.tv_light_brightness)
    public TextView tv_light_brightness;
    @BindView(R.id.tv_light_sensor_open)
    public TextView tv_light_sensor_open;
    @BindView(R.id.tv_light_sensor_close)
    public TextView tv_light_sensor_close;
    @BindView(R.id.sp_light_enable)
    public Spinner sp_light_enable;
    @BindView(R.id.sp_light_panel)
    public Spinner sp_light_panel;
    @BindView(R.id.sp_light_photosensitive)
    public Spinner sp_light_photosensitive;
    @BindView(R.id.sp_flash_light)
    public Spinner sp_flash_light;

    /**
     * Both sensor seek bars map progress to a level one higher: progress 0 means level 1, and a
     * stored level of 5 sits at progress 4.
     */
    @BindView(R.id.seekbar_light_sensor_open)
    public SeekBar seekbar_light_sensor_open;
    @BindView(R.id.seekbar_light_sensor_close)
    public SeekBar seekbar_light_sensor_close;

    /**
     * These two bars map progress to OpenTime and LightBrightness ten higher: progress 0 means 10,
     * and a device value of 40 sits at progress 30.
     */
    @BindView(R.id.ts0723_seekbar_light)
    public SeekBar ts0723_seekbar_light;
    @BindView(R.id.ts0723_seekbar_light_brightness)
    public SeekBar ts0723_seekbar_light_brightness;

    @BindView(R.id.sp_night_time)
    public Spinner sp_night_time;

    @BindView(R.id.ll_night_start_time)
    public LinearLayout ll_night_start_time;
    @BindView(R.id.ll_night_end_time)
    public LinearLayout ll_night_end_time;
    @BindView(R.id.tv_night_start_time)
    public TextView tv_night_start_time;
    @BindView(R.id.tv_night_end_time)
    public TextView tv_night_end_time;
    /**
     * This is the only value typed rather than picked. No listener reads it; saveLightSettings
     * parses and range-checks it at save time.
     */
    @BindView(R.id.et_light_close_time)
    public EditText et_light_close_time;

    /**
     * Shared state, null until a read reply is parsed. The listeners mutate its ValueBean in
     * place, and saveLightSettings sends this same object back, so every edit made on screen is
     * carried into the write request.
     */
    public Fara419DevLight devLight;

    private Fara419MyApplication app;
    /**
     * Device identifier passed to both the read and the write request; taken from the "currentId"
     * intent extra.
     */
    private String devId;
    /**
     * Channel put into the read request's ValueBean; defaults to 0 when the "dev_ch_no" extra is
     * absent.
     */
    private int channelNo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_dev_light_settings;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // app must be set before loadLightSettings runs, because that method takes the
        // DeviceClient from it.
        app = (Fara419MyApplication) getApplicationContext();
        super.initView(savedInstanceState);
        devId = getIntent().getStringExtra("currentId");
        channelNo = getIntent().getIntExtra("dev_ch_no", 0);
        // Content stays hidden until a read reply with result 1 arrives, so the user never edits
        // default widget values.
        ll_content.setVisibility(View.GONE);
        // The request is started before the listeners below are attached. The reply comes back
        // through a callback, which is why every listener checks devLight for null before writing
        // to it.
        loadLightSettings();
        // Without authorization, taps on the light type and photosensitive rows only show a
        // message, and their spinners are disabled so those two values keep what the device
        // reported.
        if (!AuthCache.authorized) {
            fl_light_type.setOnClickListener(this::onLightTypeClicked);
            fl_photosensitive.setOnClickListener(this::onPhotosensitiveClicked);
            sp_light_panel.setEnabled(false);
            sp_light_photosensitive.setEnabled(false);
        }

        // Writes the chosen position as LightType and recomputes which rows are visible. The
        // branches here repeat the type rules used when the reply is first shown, so changing one
        // set of rules means changing the other too.
        sp_light_panel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (devLight != null) {
                    devLight.getValue().setLightType(position);
                    ValueBean value = devLight.getValue();
                    // Type 2 exposes the photosensitive, flash model and enable rows, and then
                    // lets LightModel pick the rest.
                    if (value.getLightType() == 2) {
                        fl_photosensitive.setVisibility(View.VISIBLE);
                        fl_flash_light_model.setVisibility(View.VISIBLE);
                        fl_light_enable.setVisibility(View.VISIBLE);
                        // Model 1 shows brightness and enable; the close delay row appears only
                        // when PhotoSensitive is 0. Model 0 hides all of these, and any other
                        // model shows only the open time row.
                        if (value.LightModel == 1) {
                            fl_open_time.setVisibility(View.GONE);
                            fl_light_brightness.setVisibility(View.VISIBLE);
                            fl_light_enable.setVisibility(View.VISIBLE);
                            if (value.getNightTimer() != 0) {
                                fl_night_time.setVisibility(View.VISIBLE);
                            }
                            if (value.PhotoSensitive == 0) {
                                fl_light_close_time.setVisibility(View.VISIBLE);
                            } else {
                                fl_light_close_time.setVisibility(View.GONE);
                            }
                        } else if (value.LightModel == 0) {
                            fl_open_time.setVisibility(View.GONE);
                            fl_light_brightness.setVisibility(View.GONE);
                            fl_light_enable.setVisibility(View.GONE);
                            fl_night_time.setVisibility(View.GONE);
                            fl_light_close_time.setVisibility(View.GONE);
                        } else {
                            fl_open_time.setVisibility(View.VISIBLE);
                            fl_light_brightness.setVisibility(View.GONE);
                            fl_light_enable.setVisibility(View.GONE);
                            fl_night_time.setVisibility(View.GONE);
                            fl_light_close_time.setVisibility(View.GONE);
                        }
                        // The dimming check runs after the model branch, so it has the last word
                        // on the brightness row. For example, model 1 first shows brightness, but
                        // DimmingEnable 1 hides it again.
                        if (value.getDimmingEnable() == 1) {
                            fl_light_brightness.setVisibility(View.GONE);
                        } else {
                            fl_light_brightness.setVisibility(View.VISIBLE);
                        }

                    } else if (value.getLightType() == 1) {
                        // Type 1 hides the photosensitive, open time and flash model rows. The
                        // night row is hidden first and shown again only when NightTimer is
                        // non-zero.
                        fl_photosensitive.setVisibility(View.GONE);
                        fl_open_time.setVisibility(View.GONE);
                        fl_light_enable.setVisibility(View.VISIBLE);
                        fl_flash_light_model.setVisibility(View.GONE);
                        fl_night_time.setVisibility(View.GONE);

                        if (value.getDimmingEnable() == 1) {
                            fl_light_brightness.setVisibility(View.GONE);
                        } else {
                            fl_light_brightness.setVisibility(View.VISIBLE);
                        }

                        if (value.getNightTimer() != 0) {
                            fl_night_time.setVisibility(View.VISIBLE);
                        }
                        if (value.PhotoSensitive == 0) {
                            fl_light_close_time.setVisibility(View.VISIBLE);
                        } else {
                            fl_light_close_time.setVisibility(View.GONE);
                        }
                    } else {
                        // Any type other than 1 or 2 hides every dependent row.
                        fl_night_time.setVisibility(View.GONE);
                        fl_photosensitive.setVisibility(View.GONE);
                        fl_open_time.setVisibility(View.GONE);
                        fl_light_enable.setVisibility(View.GONE);
                        fl_flash_light_model.setVisibility(View.GONE);
                        fl_light_brightness.setVisibility(View.GONE);
                        fl_light_close_time.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Shows the unavailable message only when the user is not authorized; otherwise an
                // empty selection is ignored.
                if (!AuthCache.authorized)
                    showMessage(getString(R.string.feature_unavailable));
            }
        });

        sp_light_photosensitive.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (devLight != null) {
                    // The position is stored as PhotoSensitive. Position 0 shows both sensor level
                    // rows, and any other position hides them.
                    devLight.getValue().setPhotoSensitive(position);
                    if (position == 0) {
                        fl_light_sensor_open.setVisibility(View.VISIBLE);
                        fl_light_sensor_close.setVisibility(View.VISIBLE);
                    } else {
                        fl_light_sensor_open.setVisibility(View.GONE);
                        fl_light_sensor_close.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (!AuthCache.authorized)
                    showMessage(getString(R.string.feature_unavailable));
            }
        });

        sp_flash_light.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (devLight != null) {
                    // The position is stored as LightModel, but rows change only when Version is
                    // non-zero. On version 0 devices the value is written with no change to the
                    // layout.
                    devLight.getValue().setLightModel(position);
                    ValueBean value = devLight.getValue();
                    if (value.getVersion() != 0) {
                        // The close delay row is hidden first and shown again only for model 1
                        // with PhotoSensitive 0.
                        fl_light_close_time.setVisibility(View.GONE);
                        if (position == 1) {
                            fl_open_time.setVisibility(View.GONE);
                            fl_light_brightness.setVisibility(View.VISIBLE);
                            fl_light_enable.setVisibility(View.VISIBLE);
                            // Unlike the type listener, this also requires type 2 before the night
                            // row is shown.
                            if (value.getLightType() == 2 && value.getNightTimer() != 0) {
                                fl_night_time.setVisibility(View.VISIBLE);
                            } else {
                                fl_night_time.setVisibility(View.GONE);
                            }
                            if (value.PhotoSensitive == 0) {
                                fl_light_close_time.setVisibility(View.VISIBLE);
                            } else {
                                fl_light_close_time.setVisibility(View.GONE);
                            }
                        } else if (position == 0) {
                            fl_open_time.setVisibility(View.GONE);
                            fl_light_brightness.setVisibility(View.GONE);
                            fl_light_enable.setVisibility(View.GONE);
                            fl_night_time.setVisibility(View.GONE);
                        } else {
                            fl_open_time.setVisibility(View.VISIBLE);
                            fl_light_brightness.setVisibility(View.GONE);
                            fl_light_enable.setVisibility(View.GONE);
                            fl_night_time.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_light_enable.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (devLight != null) {
                    // The position is stored as DimmingEnable. The brightness row is updated even
                    // while devLight is null: position 1 hides it, and any other position shows
                    // it.
                    devLight.getValue().setDimmingEnable(position);
                }
                if (position == 1) {
                    fl_light_brightness.setVisibility(View.GONE);
                } else {
                    fl_light_brightness.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Seek bar progress is offset by 10 from the open time in seconds
        ts0723_seekbar_light.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (devLight != null) {
                    ValueBean value = devLight.getValue();
                    // For example, progress 20 stores OpenTime 30 and shows "30s".
                    int tip_open_time = progress + 10;
                    value.setOpenTime(tip_open_time);
                    tv_light_time.setText(tip_open_time + "s");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        ts0723_seekbar_light_brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (devLight != null) {
                    // Stores progress plus 10 as LightBrightness; for example, progress 0 stores
                    // 10.
                    devLight.getValue().setLightBrightness(progress + 10);
                    tv_light_brightness.setText(String.valueOf(seekBar.getProgress() + 10));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        sp_night_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (devLight != null) {
                    // Spinner positions are zero-based but NightTimer starts at 1: position 0
                    // stores 1, which shows the start and end time rows, and position 1 stores 2,
                    // which hides them.
                    devLight.getValue().setNightTimer(position + 1);
                    if (devLight.getValue().getNightTimer() == 1) {
                        ll_night_start_time.setVisibility(View.VISIBLE);
                        ll_night_end_time.setVisibility(View.VISIBLE);
                    } else {
                        ll_night_start_time.setVisibility(View.GONE);
                        ll_night_end_time.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        seekbar_light_sensor_open.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (devLight != null) {
                    ValueBean value = devLight.getValue();
                    // For example, progress 0 stores open_level 1 and shows "1".
                    int tip_open_time = progress + 1;
                    value.setOpen_level(tip_open_time);
                    tv_light_sensor_open.setText(String.valueOf(tip_open_time));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_light_sensor_close.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (devLight != null) {
                    ValueBean value = devLight.getValue();
                    // Same mapping as the open level: progress 4 stores close_level 5.
                    int tip_close_time = progress + 1;
                    value.setClose_level(tip_close_time);
                    tv_light_sensor_close.setText(String.valueOf(tip_close_time));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Builds a read request that carries only the channel, sends it for devId, and on success
     * turns the reply into the screen state.
     */
    private void loadLightSettings() {
        DeviceClient deviceClient = app.getSdkConfig();
        Fara419DevLight devLight = new Fara419DevLight();
        // The read uses request type 0. saveLightSettings later sets request type 1 on the parsed
        // reply object and reuses it.
        devLight.setOperation(110);
        devLight.setRequest_Type(0);
        ValueBean valueBean = new ValueBean();
        valueBean.setChannel(channelNo);
        devLight.setValue(valueBean);
        DebugLog.debug("getDevLight: " + devId);
        AsyncExecutor.sendRequest(deviceClient, devId, devLight.toBytes(), new Handler(), new AlarmCallbacks.Callback<DevResponse, Integer>() {

            @Override
            public void onError(Integer error) {
                // With no settings to show, an error closes the screen after the toast.
                showToast(error);

                AcDevLightSettings.this.finish();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(DevResponse devResponse) {
                DebugLog.debug("getDevLight:" + devResponse.responseJson + "   " + devResponse.ret);
                // The field is assigned before any widget is touched, so listeners triggered by
                // the updates below find devLight set and write into the reply's ValueBean.
                AcDevLightSettings.this.devLight = JSON.parseObject(devResponse.responseJson, Fara419DevLight.class);
                // Any other result shows a failure toast and leaves the content hidden.
                if (AcDevLightSettings.this.devLight.getResult() == 1) {
                    ll_content.setVisibility(View.VISIBLE);
                    ValueBean value = AcDevLightSettings.this.devLight.getValue();

                    // Times and the night spinner are filled only when NightTimer is non-zero. The
                    // spinner position is NightTimer - 1, so a value of 2 selects position 1 and
                    // hides the start and end rows.
                    if (value.getNightTimer() != 0) {
                        tv_night_start_time.setText(value.getStartTime() + "");
                        tv_night_end_time.setText(value.getEndTime() + "");
                        sp_night_time.setSelection(value.NightTimer - 1);
                        if (value.getNightTimer() == 1) {
                            ll_night_start_time.setVisibility(View.VISIBLE);
                            ll_night_end_time.setVisibility(View.VISIBLE);
                        } else {
                            ll_night_start_time.setVisibility(View.GONE);
                            ll_night_end_time.setVisibility(View.GONE);
                        }
                    }
                    // The night row starts hidden and is shown again only in the version non-zero
                    // branches below.
                    fl_night_time.setVisibility(View.GONE);
                    // Version 0 configures only the open time and the flash model row. Sensor
                    // levels, brightness and close delay are not loaded into their widgets.
                    if (value.getVersion() == 0) {
                        fl_light_type.setVisibility(View.GONE);
                        fl_photosensitive.setVisibility(View.GONE);
                        // Reverse of the listener's offset: OpenTime 25 puts the bar at progress
                        // 15.
                        ts0723_seekbar_light.setProgress(value.OpenTime - 10);
                        tv_light_time.setText(value.OpenTime + "s");
                        fl_light_brightness.setVisibility(View.GONE);
                        fl_light_enable.setVisibility(View.GONE);
                        fl_flash_light_model.setVisibility(View.VISIBLE);
                        String visibilityInfo = "fl_light_brightness .visible=" + fl_light_brightness.getVisibility();
                    } else {
                        // The close delay row starts hidden and is shown only by the type branches
                        // below.
                        fl_light_close_time.setVisibility(View.GONE);
                        // Type 2 follows the same model rules as the type spinner listener. The
                        // sensor rows then follow PhotoSensitive, and finally DimmingEnable
                        // overrides the brightness row.
                        if (value.LightType == 2)
                        {
                            if (value.LightModel == 1)
                            {
                                fl_open_time.setVisibility(View.GONE);
                                fl_light_brightness.setVisibility(View.VISIBLE);
                                fl_light_enable.setVisibility(View.VISIBLE);
                                if (value.getNightTimer() != 0) {
                                    fl_night_time.setVisibility(View.VISIBLE);
                                }
                                if (value.PhotoSensitive == 0) {
                                    fl_light_close_time.setVisibility(View.VISIBLE);
                                } else {
                                    fl_light_close_time.setVisibility(View.GONE);
                                }
                            } else if (value.LightModel == 0)
                            {
                                fl_open_time.setVisibility(View.GONE);
                                fl_light_brightness.setVisibility(View.GONE);
                                fl_light_enable.setVisibility(View.GONE);
                            } else {
                                fl_open_time.setVisibility(View.VISIBLE);
                                fl_light_brightness.setVisibility(View.GONE);
                                fl_light_enable.setVisibility(View.GONE);
                            }
                            if (value.PhotoSensitive == 0) {
                                fl_light_sensor_open.setVisibility(View.VISIBLE);
                                fl_light_sensor_close.setVisibility(View.VISIBLE);
                            } else {
                                fl_light_sensor_open.setVisibility(View.GONE);
                                fl_light_sensor_close.setVisibility(View.GONE);
                            }
                            if (value.getDimmingEnable() == 1) {
                                fl_light_brightness.setVisibility(View.GONE);
                            } else {
                                fl_light_brightness.setVisibility(View.VISIBLE);
                            }

                        } else if (value.LightType == 0)
                        {
                            // Type 0 hides every configurable row except the two sensor level
                            // rows.
                            fl_photosensitive.setVisibility(View.GONE);
                            fl_open_time.setVisibility(View.GONE);
                            fl_light_brightness.setVisibility(View.GONE);
                            fl_light_enable.setVisibility(View.GONE);
                            fl_flash_light_model.setVisibility(View.GONE);
                            fl_light_sensor_open.setVisibility(View.VISIBLE);
                            fl_light_sensor_close.setVisibility(View.VISIBLE);
                        } else {
                            // Covers every type other than 0 and 2. The close delay row is always
                            // shown here, whatever PhotoSensitive is.
                            fl_light_close_time.setVisibility(View.VISIBLE);

                            // The night row can appear only for type 1 within this branch.
                            if (value.LightType == 1) {
                                if (value.getNightTimer() != 0) {
                                    fl_night_time.setVisibility(View.VISIBLE);
                                }
                            }

                            fl_photosensitive.setVisibility(View.GONE);
                            fl_flash_light_model.setVisibility(View.GONE);
                            fl_open_time.setVisibility(View.GONE);
                            if (value.getDimmingEnable() == 1) {
                                fl_light_brightness.setVisibility(View.GONE);
                            } else {
                                fl_light_brightness.setVisibility(View.VISIBLE);
                            }
                            fl_light_sensor_open.setVisibility(View.VISIBLE);
                            fl_light_sensor_close.setVisibility(View.VISIBLE);

                        }
                        // Levels are applied only when positive. For example, open_level 3 puts
                        // the bar at progress 2 with label "3", while 0 leaves the bar and label
                        // as they were.
                        if (value.open_level > 0) {
                            seekbar_light_sensor_open.setProgress(value.open_level - 1);
                            tv_light_sensor_open.setText(String.valueOf(value.open_level));
                        }
                        if (value.close_level > 0) {
                            seekbar_light_sensor_close.setProgress(value.close_level - 1);
                            tv_light_sensor_close.setText(String.valueOf(value.close_level));
                        }

                        // Both ten-offset bars are set back from the stored values. For example,
                        // LightBrightness 60 gives progress 50 and label "60".
                        ts0723_seekbar_light.setProgress(value.OpenTime - 10);
                        tv_light_time.setText(value.OpenTime + "s");
                        ts0723_seekbar_light_brightness.setProgress(value.LightBrightness - 10);
                        tv_light_brightness.setText(String.valueOf(value.LightBrightness));
                        // The device's close delay is shown unchanged; saveLightSettings reads
                        // this field back.
                        et_light_close_time.setText(String.valueOf(value.close_delay));
                    }
                    // Each stored code is used directly as a spinner position, so the spinner
                    // entries must follow the device's code order. These selections can fire the
                    // spinner listeners, which write the same values back and apply their own
                    // visibility rules.
                    sp_light_panel.setSelection(value.LightType);
                    sp_flash_light.setSelection(value.LightModel);
                    sp_light_enable.setSelection(value.DimmingEnable);
                    sp_light_photosensitive.setSelection(value.PhotoSensitive);
                } else {
                    ToastUtil.showResToast(AcDevLightSettings.this, R.string.operation_failed);
                }
            }
        });
    }


    /**
     * Opens a 24-hour time picker for the night start time (a9g) or the night end time (any other
     * bound id), seeded from the currently stored "HH:MM" value.
     */
    @OnClick({R.id.a9g, R.id.a9f})
    @SuppressLint("DefaultLocale")
    public void onClick(View view) {
        // Without a parsed reply there is no stored time to edit.
        if (devLight == null) return;
        if (view.getId() == R.id.a9g) {
            String startTime = devLight.getValue().StartTime;
            // The stored text must hold exactly two numeric parts around one colon. "07:30" opens
            // the picker at 7:30, while "0730" or "07:30:00" shows the format error.
            if (startTime != null && startTime.contains(":")) {
                String[] split = startTime.split(":");
                if (split.length == 2) {
                    int hour, min;
                    try {
                        hour = Integer.parseInt(split[0]);
                        min = Integer.parseInt(split[1]);
                    } catch (NumberFormatException e) {
                        showToast(R.string.time_format_error);
                        return;
                    }
                    // The chosen time is stored and shown zero-padded, for example 7 and 5 become
                    // "07:05". It is written into the ValueBean only when the picker reports a set
                    // time.
                    TimePickerDialog dialog = new TimePickerDialog(this, (view1, hourOfDay, minute) -> {
                        String s = String.format("%02d:%02d", hourOfDay, minute);
                        devLight.getValue().setStartTime(s);
                        tv_night_start_time.setText(s);
                    }, hour, min, true);
                    dialog.show();
                } else {
                    showToast(R.string.time_format_error);
                }
            } else {
                showToast(R.string.time_format_error);
            }
        } else {
            // End time follows the same parsing and error rules as the start time, but writes
            // EndTime and the end label.
            String endTime = devLight.getValue().EndTime;
            if (endTime != null && endTime.contains(":")) {
                String[] split = endTime.split(":");
                if (split.length == 2) {
                    int hour, min;
                    try {
                        hour = Integer.parseInt(split[0]);
                        min = Integer.parseInt(split[1]);
                    } catch (NumberFormatException e) {
                        showToast(R.string.time_format_error);
                        return;
                    }
                    TimePickerDialog dialog = new TimePickerDialog(this, (view1, hourOfDay, minute) -> {
                        String s = String.format("%02d:%02d", hourOfDay, minute);
                        devLight.getValue().setEndTime(s);
                        tv_night_end_time.setText(s);
                    }, hour, min, true);
                    dialog.show();
                } else {
                    showToast(R.string.time_format_error);
                }
            } else {
                showToast(R.string.time_format_error);
            }
        }
    }

    /**
     * Save is allowed only after a read reply that reported result 1, even though devLight is also
     * set after a failed read.
     */
    @OnClick({R.id.df})
    public void onViewClicked(View view) {

        if (devLight == null) return;

        if (devLight.getResult() == 1) {
            if (view.getId() == R.id.df) {
                saveLightSettings();
            }
        }
    }

    /**
     * Sends the edited devLight back as a write request. All values except the close delay were
     * already written into its ValueBean by the listeners.
     */
    public void saveLightSettings() {
        if (devLight == null) return;
        if (devLight.getValue() == null) return;
        DeviceClient deviceClient = app.getSdkConfig();
        // Same operation as the read, with request type 1, sent on the object parsed from the read
        // reply.
        devLight.setOperation(110);
        devLight.setRequest_Type(1);
        // Defaults to the device's stored delay, which is kept when the row is hidden or the field
        // is empty.
        int time = devLight.getValue().close_delay;
        // The entered close delay is only used while its row is shown and must lie in 60..1800
        if (fl_light_close_time.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(et_light_close_time.getText().toString())) {
            try {
                time = Integer.parseInt(et_light_close_time.getText().toString());
            } catch (NumberFormatException e) {
                showMessage(getString(R.string.close_delay_range_error));
                return;
            }
            // For example, 45 or 2000 is rejected and nothing is sent, while 120 is accepted.
            if (time < 60 || time > 1800) {
                showMessage(getString(R.string.close_delay_range_error));
                return;
            }
        }
        // Written back on every path, so the stored value is either the device's own value or the
        // validated entry.
        devLight.getValue().setClose_delay(time);
        DebugLog.debug("setDevLight: " + devLight.toString());
        AsyncExecutor.sendRequest(deviceClient, devId, devLight.toBytes(), new Handler(), new AlarmCallbacks.Callback<DevResponse, Integer>() {

            @Override
            public void onError(Integer error) {

            }

            @Override
            public void onSuccess(DevResponse devResponse) {
                DebugLog.debug("setDevLight:" + devResponse.responseJson + "   " + devResponse.ret);
                // The reply is parsed into a separate object and only its result is checked.
                // devLight is left as sent.
                Fara419DevLight result = JSON.parseObject(devResponse.responseJson, Fara419DevLight.class);
                // Result 1 closes the screen; any other result keeps it open with a failure toast
                // so the user can retry.
                if (result.getResult() == 1) {
                    AcDevLightSettings.this.finish();
                } else {
                    ToastUtil.showResToast(AcDevLightSettings.this, R.string.operation_failed);
                }
            }
        });

    }

    /**
     * Attached only when not authorized; it replaces the row tap with the unavailable message.
     */
    private void onLightTypeClicked(View view) {
        showMessage(getString(R.string.feature_unavailable));
    }

    /**
     * Same behaviour as onLightTypeClicked, for the photosensitive row.
     */
    private void onPhotosensitiveClicked(View view) {
        showMessage(getString(R.string.feature_unavailable));
    }

}
