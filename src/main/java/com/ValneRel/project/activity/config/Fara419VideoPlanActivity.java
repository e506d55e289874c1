/*
 * Shows a device's weekly recording schedule for one channel and lets the user switch channel or
 * open an editor for it. onInitialize reads the device id and node id from the intent, binds the
 * seven day views, then calls requestPlan. requestPlan queries the device on a worker thread and
 * reports back through handler. A successful reply is stored in planBean and drawn into the day
 * views, and editPlan needs that stored plan. Returning with a result from the channel picker or
 * the editor calls requestPlan again, so the screen is redrawn from the device's new answer.
 */
package com.ValneRel.project.activity.config;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.activity.config.netconfig.Fara419EditVideoPlanActivity;
import com.ValneRel.project.entity.Fara419SingleSelectBean;
import com.ValneRel.project.jsoninfo.Fara419ChannelInfoReq;
import com.ValneRel.project.jsoninfo.Fara419VideoPlanInfo;
import com.ValneRel.project.mywidget.Fara419VideoPlanTimeView;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import androidx.annotation.Nullable;

import app.player.view.ToastUtil;
import app.dialog.LoadingDialog;
import app.util.AlarmConstants;
import common.sdk.client.DeviceClient;

import java.util.ArrayList;

public class Fara419VideoPlanActivity extends Fara419WithBackActivity implements View.OnClickListener {

    /**
     * Message codes for handler: stateOne carries a loaded plan, and stateTwo signals any kind of
     * failure.
     */
    private final int stateOne = 0x01;
    public static final int REQUEST_SELECT_CHANNEL = 101;
    public static final int REQUEST_EDIT_PLAN = 102;

    private final int stateTwo = 0x02;
    private int channelIndex = 0;


    private Fara419MyApplication app;

    private String currentId;

    private Fara419PlayNode playNode;

    private LoadingDialog loadingDialog;

    private TextView titleView;

    /**
     * Indexed by the week value in the device reply, so bindViews must fill every slot from 0 to 6
     * before a plan arrives.
     */
    private Fara419VideoPlanTimeView[] weekViews = new Fara419VideoPlanTimeView[7];

    private Fara419VideoPlanInfo.ValueBean planBean;
    /**
     * Built on the main thread along with the activity, so handleMessage runs there and may touch
     * views. It dismisses the loading dialog first because requestPlan shows the dialog before
     * each request, and each completed request ends in one of these messages.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadingDialog.dismiss();
            super.handleMessage(msg);
            switch (msg.what) {
                case stateOne:
                    // Kept so that editPlan can hand this same plan to the editor.
                    planBean = (Fara419VideoPlanInfo.ValueBean) msg.obj;
                    applyWeekSchedules(planBean);
                    break;
                case stateTwo:
                    ToastUtil.showResToast(Fara419VideoPlanActivity.this, R.string.ud);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.cy;
    }

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        app = (Fara419MyApplication) getApplicationContext();
        loadingDialog = new LoadingDialog(this);
        currentId = getIntent().getStringExtra("currentId");
        String dwNodeId = getIntent().getStringExtra("dwNodeId");
        playNode = AlarmConstants.findNode(app.getAllNodes(), dwNodeId);
        bindViews();
        requestPlan();
    }

    private void bindViews() {
        findViewById(R.id.a25).setOnClickListener(this);
        findViewById(R.id.a0j).setOnClickListener(this);
        titleView = findViewById(R.id.a6b);
        // Slots 1 to 6 take the first six day views in layout order and slot 0 takes the last one,
        // matching the week numbers read in applyWeekSchedules.
        weekViews[1] = findViewById(R.id.a7l);
        weekViews[2] = findViewById(R.id.a7m);
        weekViews[3] = findViewById(R.id.a7n);
        weekViews[4] = findViewById(R.id.a7o);
        weekViews[5] = findViewById(R.id.a7p);
        weekViews[6] = findViewById(R.id.a7q);
        weekViews[0] = findViewById(R.id.a7r);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.a0j:
                selectChannel();
                break;
            case R.id.a25:
                editPlan();
                break;
            case R.id.vu:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Offers every channel index from 0 to dev_ch_num minus 1, so 4 channels give [0, 1, 2, 3].
     * Nothing happens when the node id from the intent matched no node.
     */
    private void selectChannel() {
        if (playNode != null) {
            ArrayList<Integer> integers = new ArrayList<>();
            for (int i = 0; i < playNode.dev_ch_num; i++) {
                integers.add(i);
            }
            Fara419SelectChannelActivity.startForResult(this, REQUEST_SELECT_CHANNEL, integers);
        }
    }

    private void requestPlan() {
        // The title shows the channel one-based, so channelIndex 0 reads as channel 1.
        titleView.setText(getString(R.string.cv) + (channelIndex + 1));
        loadingDialog.show();
        // The device call blocks, so it runs off the main thread. Each branch below that completes
        // posts exactly one message.
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(currentId)) {
                    Fara419ChannelInfoReq req = new Fara419ChannelInfoReq();
                    req.setOperation(106);
                    req.setRequest_Type(0);
                    Fara419ChannelInfoReq.ValueBean valueBean = new Fara419ChannelInfoReq.ValueBean();
                    valueBean.setChannel(channelIndex);
                    req.setValue(valueBean);
                    com.google.gson.Gson jsonSerializer = new com.google.gson.Gson();
                    String inputJson = jsonSerializer.toJson(req);
                    String inputLog = "inputJson:" + inputJson;
                    DeviceClient deviceClient = app.getSdkConfig();
                    DevResponse devResponse = deviceClient.sendCommand(currentId, 66051, inputJson.getBytes());
                    // A null response or a ret of -1 counts as failure, and so does a parsed reply
                    // whose result is not 1.
                    if (devResponse != null && devResponse.ret != -1) {
                        String responseLog = "CallCustomFunc:" + devResponse.responseJson;
                        Fara419VideoPlanInfo videoPlanInfo = JSON.parseObject(devResponse.responseJson, Fara419VideoPlanInfo.class);
                        if (videoPlanInfo != null && videoPlanInfo.getResult() == 1) {
                            String infoLog = "" + videoPlanInfo.toString();
                            handler.sendMessage(Message.obtain(handler, stateOne, videoPlanInfo.getValue()));
                        } else {
                            handler.sendEmptyMessage(stateTwo);
                        }
                    } else {
                        handler.sendEmptyMessage(stateTwo);
                    }

                } else {
                    handler.sendEmptyMessage(stateTwo);
                }
                super.run();
            }
        }.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns trigger a refetch; a cancelled picker or editor leaves the
        // current channel and plan on screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_CHANNEL) {
                Fara419SingleSelectBean selectBean =
                        data.getParcelableExtra("SelectChannel");
                // The picked value is a zero-based channel index, as built in selectChannel, and
                // requestPlan uses it for both the title and the request.
                channelIndex = selectBean.getIntValue();
                requestPlan();
            } else if (requestCode == REQUEST_EDIT_PLAN) {
                requestPlan();
            }
        }
    }

    private void editPlan() {
        // With no loaded plan there is nothing to edit, so the failure toast is shown instead of
        // opening the editor.
        if (planBean == null) {
            ToastUtil.showResToast(this, R.string.ud);
        } else {
            Fara419EditVideoPlanActivity.startForResult(this, REQUEST_EDIT_PLAN, planBean, currentId);
        }
    }

    private void applyWeekSchedules(Fara419VideoPlanInfo.ValueBean valueBean) {
        for (Fara419VideoPlanInfo.ValueBean.PlanBean.WeekSectBean week : valueBean.getPlan().getWeek_sect()) {
            int day = week.getWeek();
            // Week values outside 0 to 6 are skipped rather than indexing past the array, so a
            // section with week 7 is ignored.
            if (day < 0 || day >= weekViews.length) {
                continue;
            }
            weekViews[day].setSchedule(week.getSchedule());
        }
    }
}
