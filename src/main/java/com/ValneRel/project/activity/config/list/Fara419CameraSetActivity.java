/*
 * Shows the settings menu for one camera channel, received as a serialized node, and opens the
 * matching sub-screen for each menu row. On start it queries the device's info and version on a
 * background thread. For version numbers of 535 or more it also requests an ability-level JSON,
 * which decides which rows are visible and which target screen and extras later clicks use. The
 * version result comes back to the main thread, where the progress indicator is hidden and the
 * old-device flag is set. Renaming first updates the name through DeviceService, then changes the
 * node locally and posts the changed node on the event bus.
 */
package com.ValneRel.project.activity.config.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.activity.config.AcDevAdvanceSettings;
import com.ValneRel.project.activity.config.Fara419AcDevImageControl;
import com.ValneRel.project.activity.config.Fara419VideoPlanActivity;
import com.ValneRel.project.activity.config.multiAlarm.AcMultiAlarmSettings;
import com.ValneRel.project.activity.config.multiAlarm.Fara419AcAlertSettings;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.renvivio.custom.Fara419DevAbilityLevel;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.custom.Fara419ReqDevAbilityLevel;
import com.farsi.valnerel.R;

import app.state.NodeHolder;
import app.player.view.DeviceRequest;
import app.player.view.ToastUtil;
import app.alarm2.DeviceService;
import app.alarm2.AlarmCallbacks;
import common.sdk.client.DeviceClient;
import app.common.util.DebugLog;
import app.player.util.AsyncExecutor;

import java.util.List;

/**
 * 设置主界面
 *
 */
public class Fara419CameraSetActivity extends Fara419WithBackActivity {

    @BindView(R.id.a56)
    public TextView ts0723title;

    @BindView(R.id.a1q)
    public LinearLayout ts0723ll_video_image_control;

    @BindView(R.id.a1p)
    public LinearLayout ts0723_ll_video_advance_setting;

    /**
     * Filled in by queryDevInfo on the worker thread, and set back to null when that query fails.
     */
    private DevInfo devInfo;
    private Fara419PlayNode playNode;

    public Fara419MyApplication app;
    /**
     * Null until the ability request succeeds. Click handling either checks it or passes it on as
     * it is.
     */
    public Fara419DevAbilityLevel abilityLevel;
    /**
     * Stays false until a query succeeds, so before the version is known the video plan row opens
     * its screen.
     */
    private boolean oldDevice; ///旧设备 小于5.3.5

    private void initDevInfo() {
        // The query runs only when no info is held yet. Because a failed query sets devInfo back
        // to null, a later call would try again.
        if (devInfo == null) {
            devInfo = new DevInfo();

            //1、显示进度条,开启线程执行
            super.showProgress();



            //2、执行业务
            AsyncExecutor.execute(()->{



                loadAbilityLevel();

            });
        }
    }

    private void updateAbilityViews(){
        Fara419DevAbilityLevel.ValueBean valueBean = abilityLevel.getValue();
        // When the device sends no value block, the image control row keeps its layout default and
        // the advanced row is hidden by the else branch below.
        if (valueBean!=null){
            if (valueBean.getPicture_Ctrl()==1){
                ts0723ll_video_image_control.setVisibility(View.VISIBLE);
            }
            else {
                ts0723ll_video_image_control.setVisibility(View.GONE);
            }
        }

        if (valueBean!=null){
            if (valueBean.getLamp_Light()==1){
                ts0723_ll_video_advance_setting.setVisibility(View.VISIBLE);
            }
            else {
                // Fallback for each channel: the advanced row also shows when this channel's
                // Light_Conf entry is 1. Example: on channel 1, the list [0,1] has size 2 > 1 and
                // entry 1, so the row shows. The list [1] has size 1, which is not greater than 1,
                // so the row hides and the list is never read past its end.
                List<Integer> list = valueBean.getLight_Conf();
                if ( list!=null &&  list.size() > playNode.getDev_ch_no()
                        && list.get(playNode.getDev_ch_no()) == 1
                ) {
                    ts0723_ll_video_advance_setting.setVisibility(View.VISIBLE);
                } else
                    ts0723_ll_video_advance_setting.setVisibility(View.GONE);
            }
        }
        else {
            ts0723_ll_video_advance_setting.setVisibility(View.GONE);
        }
    }

    /**
     * 能耐集加载完成
     */
    private void onDevVersionLoaded(int ret){
        //隐藏进度条
        hideProgress();

        // A local copy is used because the failure branch clears the field.
        DevInfo devInfo= this.devInfo;

        // ret is the return value of queryDevInfo, and only zero is treated as success.
        if (ret==0){

            DebugLog.log("devVersion: "+devInfo.usDevVerNo);

            //判断是否旧设备
            if (devInfo.usDevVerNo<535){
                oldDevice=true;
            }
            else {
                oldDevice=false;
            }


        }
        else
        {
            //加载失败 显示提示

            this.devInfo=null;

            // Only a toast is shown on failure; the screen stays open.
            ToastUtil.showResToast(getActivity(),R.string.h6);


        }
    }

    /**
     * Runs on the worker thread, so it never touches views directly; view work is posted back
     * through runOnUiThread and handler.post.
     */
    private void loadAbilityLevel(){
        final DeviceClient deviceClient= app.getSdkConfig();
        //获取版本能力级
        int ret=deviceClient.queryDevInfo(playNode.getConnParams(),devInfo);


        // The version check runs whatever ret was, and devices below 535 skip the ability request,
        // so abilityLevel stays null for them.
        if (devInfo.usDevVerNo>=535){
            Fara419ReqDevAbilityLevel req = new Fara419ReqDevAbilityLevel();
            req.setOperation(0x0000006d);
            req.setRequest_Type(0);
            byte []bytes=req.toBytes();

            // The request body comes from Fara419ReqDevAbilityLevel.toBytes, and the reply's
            // responseJson is parsed into the ability-level object.
            DevResponse devResponse=deviceClient.sendCommand(playNode.getConnParams(),0x00010203,bytes);

            if (devResponse!=null){
                // A null response or a ret of -1 leaves abilityLevel as it was and the rows at
                // their current visibility.
                if(devResponse.ret !=-1) {
                    abilityLevel=JSON.parseObject(devResponse.responseJson,Fara419DevAbilityLevel.class);
                    runOnUiThread(()->{

                        updateAbilityViews();
                    });


                }
            }

        }

        //回到主线程
        handler.post(()->{

            // The version result is handed to the main thread whether or not the ability request
            // was sent.
            onDevVersionLoaded(ret);

        });

    }


    /**
     * 重命名
     */
    private void renameDevice(String name) {

        // Both callbacks hide the progress indicator and pass the integer code to showResult; only
        // success also changes the local node.
        DeviceRequest req = new DeviceRequest();
        req.setPlayNode(playNode);
        req.setName(name);

        DeviceService.updateDevice(req, new AlarmCallbacks.Callback<Integer, Integer>() {
            @Override
            public void onError(Integer error) {
                hideProgress();
                showResult(error);
            }

            @Override
            public void onSuccess(Integer result) {
                hideProgress();
                showResult(result);
                //如果修改成功, 则同步改变本地的
                playNode.setName(name);
                // The title is read back from the node, so it shows the name just stored.
                ts0723title.setText(playNode.getName());
                //发送sync广播
                org.greenrobot.eventbus.EventBus.getDefault().post(new NodeHolder(playNode));
            }
        });
    }

    private void showRenameDialog() {
        // The input is filled with the current name. The input callback does nothing, because the
        // text is read from the field when the positive button is pressed.
        new MaterialDialog.Builder(getActivity()).title(R.string.l6)
                .input("", playNode.getName(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input3) {
                    }
                }).cancelable(true).positiveText(R.string.e_).negativeText(R.string.su).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                EditText editText = dialog.getInputEditText();
                CharSequence input3 = editText.getText();
                DebugLog.log("输入的内容=" + input3.toString());
                // Empty input shows a toast and closes the dialog without sending any request.
                if (TextUtils.isEmpty(input3)) {
                    Toast.makeText(getActivity(), R.string.s3, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } else {
                    renameDevice(input3.toString());
                }
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).build().show();

    }

    public static void start(Activity context, Fara419PlayNode playNode) {
        // Started for a result with request code 1, so the calling activity can react when this
        // screen closes.
        Intent intent = new Intent(context, Fara419CameraSetActivity.class);
        Bundle bundle = new Bundle();
        // The key "node" must match the one read in readIntentExtras.
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        //可以接收返回值
        context.startActivityForResult(intent, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the client that loadAbilityLevel got from the application when this screen is
        // destroyed.
        app.getSdkConfig().release();


    }

    @Override
    public boolean readIntentExtras(Intent intent) {
        // initViews and initData both dereference playNode, so a missing extra would fail there.
        playNode = (Fara419PlayNode) intent.getSerializableExtra("node");
        return super.readIntentExtras(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // app must be set before initDevInfo, because loadAbilityLevel calls app.getSdkConfig on
        // it.
        app = (Fara419MyApplication) getApplicationContext();
        initDevInfo();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ts0723title.setText(playNode.getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.c1;
    }


    /**
     * The five ids are the rows that get click listeners in the binding class. Rename and the
     * old-device toast leave intent null, so no screen is started for them.
     */
    @OnClick({R.id.a1p, R.id.a1q, R.id.a15, R.id.a0n, R.id.a1s})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.a1p:
                //高级设置
                intent = new Intent(this, AcDevAdvanceSettings.class);
                intent.putExtra("currentId", playNode.getConnParams());
                intent.putExtra("dev_ch_no", playNode.dev_ch_no);
                intent.putExtra("deviceName", playNode.getName());
                // abilityLevel may still be null here, for example on older devices or when the
                // ability request failed.
                intent.putExtra("devAbilityLevel",abilityLevel); //附加能力级
                intent.putExtra("node", playNode);

                break;

            case R.id.a1q:
                //图像控制
                intent = new Intent(this, Fara419AcDevImageControl.class);
                intent.putExtra("currentId", playNode.getConnParams());
                // The "reversion" extra is added only when the ability level and its value block
                // are known.
                if (abilityLevel!=null && abilityLevel.getValue()!=null)
                    intent.putExtra("reversion", abilityLevel.getValue().getEnable_Inversion());

                intent.putExtra("dev_ch_no", playNode.dev_ch_no);

                intent.putExtra("deviceName", playNode.getName());
                break;

            case R.id.a1s:
                // Old devices get a toast instead of the video plan screen.
                if (oldDevice){
                    ToastUtil.showResToast(this,R.string.f5);
                }
                else {
                    intent = new Intent(this, Fara419VideoPlanActivity.class);
                    intent.putExtra("currentId", playNode.getConnParams());
                    intent.putExtra("dwNodeId", playNode.node.dwParentNodeId);
                    intent.putExtra("iChNo", playNode.getDev_ch_no());
                }



                break;

            case R.id.a15:
                //重命名
                showRenameDialog();
                break;

            case R.id.a0n:
                // The multi-alarm screen opens only when the flag is 1. In every other case,
                // including an unknown ability level, the single alert screen opens, and both
                // receive the same extras.
                if (abilityLevel!=null && abilityLevel.getValue()!=null && abilityLevel.getValue().getEnable_Milti_Alarm()==1){
                    //多报警设置
                    intent = new Intent(this, AcMultiAlarmSettings.class);
                }
                else {
                    //报警设置
                    intent = new Intent(this, Fara419AcAlertSettings.class);
                }
                intent.putExtra("currentId", playNode.getConnParams());
                intent.putExtra("sDevId", playNode.node.sDevId);
                intent.putExtra("dwNodeId", playNode.node.dwNodeId);
                intent.putExtra("deviceName", playNode.getName());
                break;
        }
        if (intent != null)
            startActivity(intent);
    }
}
