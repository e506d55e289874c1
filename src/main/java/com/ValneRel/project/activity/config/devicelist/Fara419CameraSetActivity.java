/*
 * Camera settings screen for one play node, which arrives in the launching intent. During data
 * setup, a background task reads the device's info; for version 535 or later it also asks the
 * device for its ability level. The parsed ability level decides which setting rows are visible
 * and which alarm screen opens, while the version decides whether the video plan is offered.
 * Tapping a row opens another settings activity with the node's connection parameters, or opens a
 * rename dialog. A confirmed name is sent through DeviceRequest, and only on success is it written
 * to the node, shown in the title and posted as an EventBus event.
 */
package com.ValneRel.project.activity.config.devicelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.activity.config.AcDevAdvanceSettings;
import com.ValneRel.project.activity.config.AcMultiAlarmSettings;
import com.ValneRel.project.activity.config.Fara419AcAlertSettings;
import com.ValneRel.project.activity.config.Fara419AcDevImageControl;
import com.ValneRel.project.activity.config.Fara419VideoPlanActivity;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.renvivio.custom.Fara419DevAbilityLevel;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.custom.Fara419ReqDevAbilityLevel;
import com.farsi.valnerel.R;

import core.app.event.device.PlayNodeChangedEvent;
import core.base.common.DeviceParam;
import core.base.common.ToastUtil;
import core.base.request.DeviceRequest;
import core.base.request.RequestCallbacks;
import core.base.util.LogUtil;
import core.base.util.ThreadUtil;
import core.sdk.client.DeviceClient;
import core.sdk.client.log.ClientLogger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Fara419CameraSetActivity extends Fara419WithBackActivity {
    @BindView(R.id.tsid0723_title)
    public TextView farf419title;

    /**
     * Node being configured, read from the "node" extra by parseIntent. Every click path and the
     * title depend on it.
     */
    private Fara419PlayNode playNode;
    /**
     * Filled in the background by getDevInfo. A null value means no fetch has started or the last
     * one failed, and that is what lets initDevInfo start a new fetch.
     */
    private DevInfo devInfo;
    /**
     * Set to true only after a successful version read below 535. It stays false before the fetch
     * finishes, so until then the video plan row opens normally.
     */
    private boolean videoPlanUnsupported;

    public Fara419MyApplication app;

    @BindView(R.id.tsid0723_ll_video_image_control)
    public LinearLayout farf419ll_video_image_control;
    /**
     * Device capability flags parsed from JSON. This stays null when the version is under 535 or
     * the custom request fails, and the click handlers then take their fallback paths.
     */
    public Fara419DevAbilityLevel abilityLevel;
    @BindView(R.id.tsid0723_ll_video_advance_setting)
    public LinearLayout tsid0723_ll_video_advance_setting;

    /**
     * The node travels as a Serializable under "node", the same key parseIntent reads back. The
     * activity is started for a result with request code 1.
     */
    public static void startCameraSet(Activity activity, Fara419PlayNode node){
        Intent intent = new Intent(activity,Fara419CameraSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node",node);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,1);
    }

    @Override
    public boolean parseIntent(Intent intent) {
        // playNode is read before the superclass call, so it is set regardless of what the
        // superclass returns.
        playNode = (Fara419PlayNode) intent.getSerializableExtra("node");
        return super.parseIntent(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // The application object supplies the DeviceClient that the fetch uses and that onDestroy
        // releases.
        app=(Fara419MyApplication)getApplicationContext();
        initDevInfo();
    }

    private void initDevInfo(){
        // This guard stops a second call from starting another fetch while devInfo exists. The
        // empty DevInfo is created here and then filled by fetchAbilityLevel on a background
        // thread.
        if(devInfo==null){
            devInfo=new DevInfo();
            showLoading();
            // onVersionFetched hides the loading indicator shown here, whether the read succeeds
            // or fails.
            ThreadUtil.runInBackground(this::fetchAbilityLevel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        app.getDeviceClient().release();
    }

    @OnClick({R.id.tsid0723_ll_common_alarm,R.id.tsid0723_ll_modify_name,R.id.tsid0723_ll_video_plan,R.id.tsid0723_ll_video_image_control,R.id.tsid0723_ll_video_advance_setting})
    public void onViewClicked(View view){
        Intent intent=null;
        switch(view.getId()){
            case R.id.tsid0723_ll_video_advance_setting:
                intent=new Intent(this,AcDevAdvanceSettings.class);
                // abilityLevel is passed even when it is null, so the advance settings screen
                // receives whatever the fetch produced.
                intent.putExtra("currentId",playNode.getConnParams());
                intent.putExtra("dev_ch_no",playNode.dev_ch_no);
                intent.putExtra("deviceName",playNode.getName());
                intent.putExtra("devAbilityLevel",abilityLevel);
                break;
            case R.id.tsid0723_ll_video_image_control:
                intent=new Intent(this,Fara419AcDevImageControl.class);
                intent.putExtra("currentId",playNode.getConnParams());
                // The inversion flag is added only when capability data exists; otherwise the
                // image control screen gets no such extra.
                if(abilityLevel!=null&&abilityLevel.getValue()!=null){
                    intent.putExtra("reversion",abilityLevel.getValue().getEnable_Inversion());
                }
                intent.putExtra("dev_ch_no",playNode.dev_ch_no);
                intent.putExtra("deviceName",playNode.getName());
                break;
            case R.id.tsid0723_ll_common_alarm:
                // The multi-alarm screen opens only when the device reports Enable_Milti_Alarm as
                // 1. A null abilityLevel, for example from a version 534 device, always leads to
                // Fara419AcAlertSettings.
                if(abilityLevel!=null&&abilityLevel.getValue()!=null&&abilityLevel.getValue().getEnable_Milti_Alarm()==1){
                    intent=new Intent(this,AcMultiAlarmSettings.class);
                }else{
                    intent=new Intent(this,Fara419AcAlertSettings.class);
                }
                intent.putExtra("currentId",playNode.getConnParams());
                intent.putExtra("sDevId",playNode.node.sDevId);
                intent.putExtra("dwNodeId",playNode.node.dwNodeId);
                intent.putExtra("deviceName",playNode.getName());
                break;
            case R.id.tsid0723_ll_modify_name:
                // Renaming opens a dialog rather than an activity, so intent stays null and
                // nothing is started below.
                showRenameDialog();
                break;
            case R.id.tsid0723_ll_video_plan:
                // This branch is blocked only after a successful version read below 535. In that
                // case the toast is shown and the method returns before any intent is built.
                if(videoPlanUnsupported){
                    ToastUtil.show(this,R.string.dev_nottsstr0723__support);
                    return;
                }
                intent=new Intent(this, Fara419VideoPlanActivity.class);
                intent.putExtra("currentId",playNode.getConnParams());
                // The node's parent id is sent under the "dwNodeId" key, together with the channel
                // number as "iChNo".
                intent.putExtra("dwNodeId",playNode.node.dwParentNodeId);
                intent.putExtra("iChNo",playNode.getDev_ch_no());
                break;
        }
        if(intent!=null){
            startActivity(intent);
        }
    }

    /**
     * Runs on the main thread with the return code from getDevInfo. A code of 0 means success; any
     * other value discards devInfo and shows a failure toast.
     */
    private void onVersionFetched(int ret){
        hideLoading();
        if(ret==0){
            ClientLogger.log("devVersion: "+this.devInfo.usDevVerNo);
            // 版本低于535时不支持录像计划
            if(this.devInfo.usDevVerNo<535){
                videoPlanUnsupported=true;
            }else{
                videoPlanUnsupported=false;
            }
        }else {
            // Clearing devInfo lets initDevInfo start a new fetch if it is called again.
            this.devInfo=null;
            ToastUtil.show(getActivity(),R.string.get_dev_versiontsstr0723__failed);
        }
    }

    /**
     * Background worker. The version check uses devInfo as getDevInfo left it, whatever ret is.
     * The outcome is then handed to the main thread through handler.
     */
    private void fetchAbilityLevel(){
        DeviceClient client = this.app.getDeviceClient();
        int ret = client.getDevInfo(this.playNode.getConnParams(), this.devInfo);
        // Only devices reporting 535 or above are asked for capabilities. Below that, abilityLevel
        // keeps its previous value.
        if(this.devInfo.usDevVerNo >= 535) {

            Fara419ReqDevAbilityLevel req = new Fara419ReqDevAbilityLevel();
            req.setOperation(109);
            req.setRequest_Type(0);
            // The request object serializes its fixed operation and request-type values, and the
            // bytes are sent as a custom request over the node's connection.
            DevResponse response = client.sendCustomRequest(this.playNode.getConnParams(), 66051, req.toBytes());
            // A null response or a ret of -1 leaves abilityLevel untouched, so the rows keep the
            // visibility they have in the layout.
            if(response != null && response.ret != -1) {
                abilityLevel = JSON.parseObject(response.responseJson, Fara419DevAbilityLevel.class);
                // View changes must happen on the UI thread, so the parsed result is applied there
                // rather than on this worker.
                runOnUiThread(this::updateVideoControls);
            }
        }

        // ret is posted only after the optional capability request, so the loading indicator stays
        // up until both device calls have finished.
        handler.post(()->onVersionFetched(ret));
    }

    /**
     * Reads abilityLevel without a null check. It is scheduled only right after abilityLevel is
     * assigned from a response.
     */
    private void updateVideoControls(){
        Fara419DevAbilityLevel.ValueBean value = abilityLevel.getValue();
        if(value != null){
            // When value is null, the image control row keeps its current visibility and only the
            // advance row is hidden.
            if(value.getPicture_Ctrl() == 1) {
                farf419ll_video_image_control.setVisibility(View.VISIBLE);
            } else {
                farf419ll_video_image_control.setVisibility(View.GONE);
            }
        }
        if(value != null){
            if(value.getLamp_Light()==1){
                tsid0723_ll_video_advance_setting.setVisibility(View.VISIBLE);
            }else{
                // Without the lamp flag, the per-channel list decides. For channel 2 and
                // Light_Conf [0, 0, 1], the size 3 exceeds 2 and element 2 is 1, so the row shows;
                // a list of size 2 hides it.
                List<Integer> id_conf=value.getLight_Conf();
                if(id_conf!=null&&id_conf.size()>playNode.getDev_ch_no()&&id_conf.get(playNode.getDev_ch_no())==1){
                    tsid0723_ll_video_advance_setting.setVisibility(View.VISIBLE);
                }else{
                    tsid0723_ll_video_advance_setting.setVisibility(View.GONE);
                }
            }
        }else{
            tsid0723_ll_video_advance_setting.setVisibility(View.GONE);
        }
    }

    /**
     * The input field starts with the node's current name. One button callback reads the typed
     * text and passes it to requestRename; the other button callback only dismisses the dialog.
     */
    private void showRenameDialog() {
        new MaterialDialog.Builder(getActivity()).i1(R.string.modify_tsstr0723_nickname)
                .input("", playNode.getName(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    }
                }).t(true).W0(R.string.confirmtsstr0723_).E0(R.string.stringtsstr0723__cancel)
                .Q0(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String name = dialog.n().getText().toString();
                        LogUtil.debug("输入的内容=" + name);
                        // Empty text never reaches the device; the dialog closes with only a hint
                        // toast.
                        if (TextUtils.isEmpty(name)) {
                            Toast.makeText(activityOf(Fara419CameraSetActivity.this), R.string.sensor_tsstr0723_inputname_hint, Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        } else {
                            requestRename(Fara419CameraSetActivity.this, name);
                        }
                    }
                }).O0(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).m().show();
    }
    /**
     * Static bridges for the anonymous callbacks. Each one only forwards to the matching instance
     * member.
     */
    public static Activity activityOf(Fara419CameraSetActivity activity) {
        return activity.getActivity();
    }

    public static void requestRename(final Fara419CameraSetActivity activity, final String name) {
        activity.doRename(name);
    }

    /**
     * Sends the node and the new name through DeviceRequest.modifyName. The local node is renamed
     * only after the device reports success, so a failure leaves the old name everywhere.
     */
    private void doRename(final String name){
        DeviceParam task = new DeviceParam();
        task.setPlayNode(this.playNode);
        task.setNewName(name);
        DeviceRequest.modifyName(task, new RequestCallbacks.ResultCallback<Integer, Integer>() {
             @Override
            public void onFailure(Integer error) {
                // Failure hides the loading indicator and shows a toast built from the error code.
                hideLoadingAfterFailure(Fara419CameraSetActivity.this);
                showRenameFailure(Fara419CameraSetActivity.this, error);
            }
            @Override
            public void onSuccess(Integer data) {
                hideLoadingOf(Fara419CameraSetActivity.this);
                applyResultOf(Fara419CameraSetActivity.this, data);
                // 修改本地缓存数据
                getPlayNode(Fara419CameraSetActivity.this).setName(name);
                // The title is refreshed from the just-renamed node, replacing the name bindTitle
                // first showed.
                Fara419CameraSetActivity.this.farf419title.setText(getPlayNode(Fara419CameraSetActivity.this).getName());
                // 通知更新
                EventBus.getDefault().post(new PlayNodeChangedEvent(getPlayNode(Fara419CameraSetActivity.this)));
            }
        });
    }

    @Override
    public void bindTitle(Bundle bundle) {
        super.bindTitle(bundle);
        // The title starts as the node's name, and a successful rename replaces it.
        farf419title.setText(playNode.getName());
    }

    public static void hideLoadingOf(Fara419CameraSetActivity activity) {
        activity.hideLoading();
    }

    public static void applyResultOf(Fara419CameraSetActivity activity, int data) {
        activity.showResultToast(data);
    }

    public static Fara419PlayNode getPlayNode(Fara419CameraSetActivity activity) {
        return activity.playNode;
    }

    public static void hideLoadingAfterFailure(Fara419CameraSetActivity activity) {
        activity.hideLoading();
    }

    public static void showRenameFailure(Fara419CameraSetActivity activity, int error) {
        activity.showResultToast(error);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.lay_ts0723activity_camera_set;
    }
}
