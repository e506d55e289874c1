/*
 * Lets the user pick which accounts from a device's share list belong to one entry of a call-user
 * configuration, then writes that choice to the device. A caller opens the page with start3,
 * passing the play node, an entry index, the names already chosen and the settings bean. Each
 * resume loads the share list through DeviceService, puts the current user first and pre-checks
 * the rows whose names are in selectedUsers. Row clicks toggle the checks. Saving collects the
 * checked names into push_rela_group[valueIndex] and sends the whole bean as a set request on a
 * background thread. On success the page returns the names to the caller under "userList".
 */
package com.ValneRel.project.activity.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.activity.config.list.ShareDevActivity;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.web.response.DevShareInfo;
import com.Player.web.response.UserInfo;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvivio.custom.CallUserSettings;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import app.alarm2.AlarmCallbacks;
import app.alarm2.DeviceService;
import common.sdk.client.DeviceClient;
import app.player.view.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AcCallUserSettings extends Fara419WithBackActivity {

    @BindView(R.id.l3)
    public RecyclerView listView;

    /**
     * Holds the application, which supplies the DeviceClient used for the save call.
     */
    private Fara419MyApplication app;
    private UserNameAdapter userAdapter;

    /**
     * Chooses which push_rela_group entry receives the saved names; it is 0 when the "index" extra
     * is missing.
     */
    public int valueIndex = 0;
    /**
     * Names that are pre-checked when the share list is built. After the first load, onResume
     * rebuilds this list from the rows that are checked.
     */
    public List<String> selectedUsers;
    public Fara419PlayNode playNode;
    public UserInfo current_userInfo;
    public CallUserSettings.ValueBean valueBean;

    @Override
    public void initData(Bundle savedInstanceState) {

        // The current user labels the own row as "me" in the adapter and is put at the head of the
        // share list. When it is null, neither happens.
        current_userInfo = UserInfo.getUserInfo(getActivityContext());
        app = (Fara419MyApplication)getApplicationContext();
        super.initData(savedInstanceState);

        // These keys match the ones start3 writes. A missing serializable extra comes back as
        // null: loadShareList then does nothing without playNode, and saveUserList does nothing
        // without valueBean.
        valueIndex = getIntent().getIntExtra("index",0);
        playNode = (Fara419PlayNode) getIntent().getSerializableExtra("playNode");
        selectedUsers = (List<String>) getIntent().getSerializableExtra("userList");
        valueBean = (CallUserSettings.ValueBean)getIntent().getSerializableExtra("valueBean");

        userAdapter = new UserNameAdapter(current_userInfo);
        // The footer row opens the share page for the same device. Accounts added there appear
        // through the reload in onResume.
        View newFootView = LayoutInflater.from(this).inflate(R.layout.bb, null);
        newFootView.setOnClickListener(this::openShareDevPage);
        userAdapter.setFooterView(newFootView);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(userAdapter);
        // convert registers only the R.id.jr child as clickable, so only that view toggles a row.
        userAdapter.setOnItemChildClickListener(this::onUserItemChildClick);
    }

    @Override
    public int getLayoutId() {

        return R.layout.a4;
    }

    /**
     * Starts the page with request code 1. On success the caller's onActivityResult receives
     * RESULT_OK and a string list under "userList".
     */
    public static void start3(Activity act, Fara419PlayNode playNode, int index, List<String> userList, CallUserSettings.ValueBean valueBean){
        Intent in = new Intent(act, AcCallUserSettings.class);
        Bundle bd = new Bundle();
        bd.putSerializable("playNode", playNode);
        bd.putInt("index", index);
        bd.putSerializable("userList", (Serializable) userList);
        bd.putSerializable("valueBean", valueBean);
        in.putExtras(bd);
        act.startActivityForResult(in, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, so users added on the share page opened from the
        // footer appear on return. Rows already shown keep their current checked state.
        if (!userAdapter.getData().isEmpty()) {
            List<String> checkedNames = new ArrayList<>();
            for (UserShareItem shown : userAdapter.getData()) {
                if (shown.checked) {
                    checkedNames.add(shown.userName);
                }
            }
            selectedUsers = checkedNames;
        }
        loadShareList();
    }

    private void loadShareList(){
        // Without a node or device id the method returns before showLoading, so no spinner is left
        // showing.
        if ((playNode == null) || TextUtils.isEmpty(playNode.getDevId())) {
            return;
        }

        showLoading();
        DeviceService.getDevShareList(playNode.getDevId(), new AlarmCallbacks.Callback<List<DevShareInfo>, Integer>() {
            @Override
            public void onSuccess(List<DevShareInfo> devShareInfos) {
                dismissLoadingFromShareList(AcCallUserSettings.this);

                List<UserShareItem> list = new ArrayList<>();

                if (current_userInfo != null) {
                    //将自己加入列表
                    DevShareInfo shareInfo = new DevShareInfo();
                    shareInfo.to_userid = current_userInfo.getFullName();
                    // The self row has only to_userid set, to the full name, so its UserShareItem
                    // has null nodeId and shareTime. It goes in at index 0 of the list the service
                    // returned.
                    devShareInfos.add(0, shareInfo);
                }

                for (int i = 0; i < devShareInfos.size(); i++) {
                    DevShareInfo devShareInfo = devShareInfos.get(i);
                    // A row is checked when its exact name is in selectedUsers. For example,
                    // selectedUsers ["amy"] with a share list [ben, amy] becomes rows [self, ben,
                    // amy], and only amy is checked unless the own name is also listed.
                    boolean contain = ((selectedUsers != null) && selectedUsers.contains(devShareInfo.to_userid));
                    UserShareItem item = new UserShareItem(devShareInfo.node_id, devShareInfo.to_userid, devShareInfo.share_time, contain);
                    list.add(item);
                }
                // replaceData drops the old rows, so checked state survives a reload only through
                // selectedUsers.
                userAdapter.replaceData(list);
            }

            @Override
            public void onError(Integer integer) {
                dismissLoadingOnError(AcCallUserSettings.this);
                onShareFetchFailed(AcCallUserSettings.this, integer);
            }
        });
    }

    private void openShareDevPage(View view) {
        ShareDevActivity.start(this, playNode);
    }

    /**
     * Flips the model's flag and then redraws just that row; convert copies item.checked into the
     * CheckBox.
     */
    private void onUserItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final UserShareItem item = (UserShareItem) userAdapter.getData().get(position);
        item.checked = !item.checked;
        userAdapter.notifyItemChanged(position);
    }

    @OnClick(R.id.cs)
    public void onViewClicked() {
        saveUserList();
    }

    private void saveUserList(){
        if ((valueBean == null) || TextUtils.isEmpty(playNode.getConnParams())) {
            return;
        }
        showLoading();
        // callCustomFunc returns its response directly, so it runs here off the UI thread. The
        // result goes back through runOnUiThread.
        new Thread(){
            @Override
            public void run() {
                DeviceClient devClient = app.getSdkConfig();
                CallUserSettings setpara= new CallUserSettings();
                // Request type 1 marks a set request, the same value the close-screen page uses
                // when it writes.
                setpara.setRequest_Type(1);

                ArrayList<String> ret_list = new ArrayList<>();
                List<UserShareItem> list = userAdapter.getData();
                for (int i=0; i<list.size();i++){
                    if(list.get(i).checked){
                        ret_list.add(list.get(i).userName);
                    }
                }

                // Only the entry at valueIndex is replaced; the other groups in valueBean are sent
                // as they were. valueIndex must be within the array's bounds.
                valueBean.push_rela_group[valueIndex].user_list = ret_list;
                setpara.setValue(valueBean);

                String inputJson = setpara.toString();
                // The serialized settings go out as bytes in the platform default charset,
                // addressed by the node's connection parameters.
                DevResponse devResponse = devClient.callCustomFunc(playNode.getConnParams(), 66051, inputJson.getBytes());
                AcCallUserSettings.this.runOnUiThread(()-> handleSaveResponse(devResponse, ret_list));
                super.run();
            }
        }.start();
    }

    private void handleSaveResponse(DevResponse devResponse, ArrayList<String> list){
        dismissLoadingAfterSave(this);
        // A null response or ret of -1 counts as a failure. The spinner is dismissed first, so it
        // closes on every path.
        if ((devResponse == null) || (devResponse.ret == -1)) {
            ToastUtil.showResToast(AcCallUserSettings.this, R.string.ud);
            return;
        }
        String cmd = "CallCustomFunc:" + devResponse.responseJson;

        CallUserSettings ret_st = JSON.parseObject(devResponse.responseJson, CallUserSettings.class);
        // Only a parsed reply whose result is 1 counts as success. The page then returns the saved
        // names and finishes; any other reply shows the failure toast and keeps the page open.
        if ((ret_st != null) && (ret_st.getResult() == 1)) {
            ToastUtil.showResToast(AcCallUserSettings.this, R.string.l9);
            Intent intent = new Intent();
            Bundle bun = new Bundle();
            bun.putStringArrayList("userList", list);
            intent.putExtras(bun);

            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            ToastUtil.showResToast(AcCallUserSettings.this, R.string.ud);
        }
    }

    /**
     * These static helpers only forward to the activity's loading, error and field members.
     */
    public static void dismissLoadingFromShareList(AcCallUserSettings activity) {
        activity.dismissLoading();
    }

    public static void dismissLoadingOnError(AcCallUserSettings activity) {
        activity.dismissLoading();
    }

    public static void onShareFetchFailed(AcCallUserSettings activity, Integer errorCode) {
        activity.showError(errorCode);
    }

    public static void dismissLoadingAfterSave(AcCallUserSettings activity) {
        activity.dismissLoading();
    }

    public static Fara419MyApplication getApp(AcCallUserSettings activity) {
        return activity.app;
    }

    public static UserNameAdapter getUserAdapter(AcCallUserSettings activity) {
        return activity.userAdapter;
    }

    /**
     * The row adapter shows each user name, or the "me" string for the current user, beside a
     * CheckBox bound to the item's checked flag.
     */
    public static class UserNameAdapter extends BaseQuickAdapter<UserShareItem, BaseViewHolder> {

        public UserInfo current_userInfo;
        public UserNameAdapter(UserInfo userInfo) {
            super(R.layout.bg);
            current_userInfo = userInfo;
        }

        @Override
        public void convert(BaseViewHolder helper, UserShareItem item) {
            // Matching uses getFullName, the same value given to the self row's to_userid, so the
            // self row gets the "me" label.
            helper.setText(R.id.a9d, (current_userInfo != null) && current_userInfo.getFullName().equals(item.userName)?
                    mContext.getString(R.string.me): item.userName).addOnClickListener(R.id.jr);
            CheckBox cb = (CheckBox)helper.getView(R.id.eb);
            cb.setChecked(item.checked);
        }
    }

    /**
     * The row model. checked is the only field read back on save; nodeId and shareTime are only
     * stored.
     */
    public static class UserShareItem {
        public boolean checked = false;
        public String nodeId, userName, shareTime;

        public UserShareItem(String userName) {
            this.userName = userName;
        }

        public UserShareItem(String nodeId, String userName, String shareTime) {
            this.nodeId = nodeId;
            this.userName = userName;
            this.shareTime = shareTime;
        }

        public UserShareItem(String nodeId, String userName, String shareTime, boolean checked) {
            this.nodeId = nodeId;
            this.userName = userName;
            this.shareTime = shareTime;
            this.checked = checked;
        }
    }
}
