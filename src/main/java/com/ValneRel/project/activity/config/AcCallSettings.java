/*
 * Reads a device's call-answer settings, shows which shared users belong to each of its user
 * groups, and opens an editor for the chosen group. initData sets up the list and a RadioGroup
 * that switches between the first and second group, then starts loadCallSettings on a background
 * thread with Request_Type 0. When at least one group exists, fetchShareInfo loads the device's
 * share users with the current user placed first, and getGroupUsers filters each group against
 * that list. Edits returned through onActivityResult are written into settingsValue, and
 * saveCallSettings sends callSettings back through the same custom function with Request_Type 1.
 */
package com.ValneRel.project.activity.config;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.web.response.DevShareInfo;
import com.Player.web.response.UserInfo;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvivio.custom.CallUserSettings;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import app.player.view.ToastUtil;
import common.sdk.client.DeviceClient;
import app.alarm2.AlarmCallbacks;
import app.alarm2.DeviceService;

import java.util.ArrayList;
import java.util.List;

public class AcCallSettings extends Fara419WithBackActivity {

    @BindView(R.id.l3)
    public RecyclerView listView;
    @BindView(R.id.qx)
    public RadioGroup rgButton;
    private UserNameAdapter userAdapter;

    /**
     * Parsed reply from the load. saveCallSettings reuses it as its request, so the load must have
     * succeeded first.
     */
    public CallUserSettings callSettings;
    /**
     * The value part of callSettings; its push_rela_group array holds the groups shown and edited
     * here.
     */
    public CallUserSettings.ValueBean settingsValue;
    /**
     * The device's share users with the current user inserted at index 0; getGroupUsers walks this
     * list in order.
     */
    public List<DevShareInfo> shareList;
    public UserInfo userInfo;
    public Fara419PlayNode playNode;
    private Fara419MyApplication app;
    public int selectedGroup = 0; // 标记当前选择的是哪个分组（0表示第一组，1表示第二组）
    public List<String> firstGroupUsers = new ArrayList<>();
    public List<String> secondGroupUsers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.a3;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // userInfo is read before the adapter is built because the adapter uses it to label the
        // current user's row.
        userInfo = UserInfo.getUserInfo(getActivityContext());
        app= (Fara419MyApplication) getApplicationContext();
        super.initData(savedInstanceState);
        // playNode supplies the connection params for both custom-function calls and the device id
        // for the share query.
        playNode = (Fara419PlayNode) getIntent().getSerializableExtra("playNode");
        userAdapter = new UserNameAdapter(userInfo);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(userAdapter);
        // 设置 RadioGroup 的监听器
        rgButton.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Switching tabs only swaps in a list that was already computed; nothing is
                // fetched again.
                if (checkedId == R.id.qh) {
                    selectedGroup = 0;
                    userAdapter.replaceData(firstGroupUsers);
                } else if (checkedId == R.id.qi) {
                    selectedGroup = 1;
                    userAdapter.replaceData(secondGroupUsers);
                }
            }
        });
        loadCallSettings();
    }

    public static class UserNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public UserInfo userInfo;

        public UserNameAdapter(UserInfo userInfo) {
            super(R.layout.bi);
            this.userInfo = userInfo;
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            // The row whose text equals the current user's full name shows the R.string.me label
            // instead of the name.
            helper.setText(R.id.a9d, userInfo != null && userInfo.getFullName().equals(item) ? mContext.getString(R.string.me) : item);
        }
    }

    private void loadCallSettings() {
        showLoading();
        new Thread() {
            @Override
            public void run() {
                // Without a playNode or connection params, no request is made.
                if (playNode != null && !TextUtils.isEmpty(playNode.getConnParams())) {
                    DeviceClient b = app.getSdkConfig();
                    CallUserSettings request = new CallUserSettings();
                    request.setRequest_Type(0);
                    String inputJson = request.toString();
                    // 调用 SDK 接口即请求设备端下发对应的标准配置信息
                    String logText = "inputJson:" + inputJson;
                    // callCustomFunc returns its response directly, so it runs on this worker
                    // thread and the UI work is posted with runOnUiThread. Function code 66051 is
                    // shared with saveCallSettings; only Request_Type differs between the two.
                    DevResponse response = b.callCustomFunc(playNode.getConnParams(), 66051, inputJson.getBytes());
                    runOnUiThread(() -> {
                        // A null response or a ret of -1 counts as failure and shows R.string.ud.
                        if (response == null || response.ret == -1) {

                            ToastUtil.showResToast(AcCallSettings.this, R.string.ud);
                        } else {

                            String responseJson = response.responseJson;
                            String responseText = "CallCustomFunc:" + responseJson;
                            callSettings = JSON.parseObject(responseJson, CallUserSettings.class);
                            if (callSettings != null && callSettings.getResult() == 1) {
                                settingsValue = callSettings.getValue();
                                // Share users are fetched only when the device reports at least
                                // one group; otherwise the list stays empty.
                                if (settingsValue != null && settingsValue.push_rela_group != null && settingsValue.push_rela_group.length > 0) {
                                    fetchShareInfo();
                                }
                            } else {
                                ToastUtil.showResToast(AcCallSettings.this, R.string.ud);
                            }
                        }
                        // Called after each of the outcomes above so the loading indicator always
                        // closes once a reply is handled.
                        hideLoading();

                    });
                }
                super.run();
            }
        }.start();
    }

    private void fetchShareInfo() {
        if (playNode != null && !TextUtils.isEmpty(playNode.getDevId())) {
            showLoading();
            DeviceService.queryShareUsers(playNode.getDevId(), new AlarmCallbacks.Callback<List<DevShareInfo>, Integer>() {
                @Override
                public void onSuccess(List<DevShareInfo> shareInfos) {
                    // The returned list is kept and then changed in place by the insert below.
                    shareList = shareInfos;
                    if (userInfo != null) {
                        DevShareInfo e = new DevShareInfo();
                        // A placeholder entry carries the current user's full name as to_userid,
                        // so that user can match group entries and is listed first.
                        e.to_userid = userInfo.getFullName();
                        shareList.add(0,e);
                    }
                    hideLoading();
                    firstGroupUsers=getGroupUsers(0);
                    // The second group is computed only when the array holds more than one group;
                    // otherwise it is an empty list.
                    secondGroupUsers=settingsValue.push_rela_group.length > 1 ? getGroupUsers(1) : new ArrayList<>();
                    userAdapter.replaceData(firstGroupUsers);
                }

                @Override
                public void onError(Integer code) {
                    hideLoading();
                    showErrorCode(code);
                }
            });

        }
    }

    private void saveCallSettings(int type) {
        showLoadingMessage("");
        new Thread() {
            @Override
            public void run() {
                if (playNode != null && !TextUtils.isEmpty(playNode.getConnParams())) {
                    DeviceClient b = app.getSdkConfig();
                    // Reuses the loaded callSettings, including any group edits from
                    // onActivityResult, and switches Request_Type to 1 to save.
                    callSettings.setRequest_Type(1);
                    String inputJson = callSettings.toString();
                    String logText = "inputJson:" + inputJson;
                    DevResponse response = b.callCustomFunc(playNode.getConnParams(), 66051, inputJson.getBytes());
                    runOnUiThread(() -> {
                        if (response == null || response.ret == -1) {
                            ToastUtil.showResToast(AcCallSettings.this, R.string.ud);
                        } else {
                            String responseJson = response.responseJson;
                            String responseText = "CallCustomFunc:" + responseJson;
                            CallUserSettings result = JSON.parseObject(responseJson, CallUserSettings.class);
                            // A Result of 1 shows R.string.l9; any other result shows R.string.ud.
                            if (result != null && result.getResult() == 1) {
                                ToastUtil.showResToast(AcCallSettings.this, R.string.l9);
                            } else {
                                ToastUtil.showResToast(AcCallSettings.this, R.string.ud);
                            }
                        }
                        hideLoading();
                    });
                }
                super.run();
            }
        }.start();
    }


    // 获取指定组内被应答的用户信息
    public List<String> getGroupUsers(int groupIndex) {
        // Intersects the share list with the group's user_list, keeping shareList order. For
        // example, shareList [me, A, B] with user_list [B, X, me] gives [me, B]; X is dropped
        // because it is not a share user. This needs settingsValue and shareList to be set and
        // groupIndex to be within the array.
        List<String> groupUsers = new ArrayList<>();
        CallUserSettings.UserGroup[] userGroups = settingsValue.push_rela_group;
        List<String> userList = userGroups[groupIndex].user_list;

        for (int i = 0; i < shareList.size(); i++) {
            String shareUserId = shareList.get(i).to_userid;
            for (int j = 0; j < userList.size(); j++) {
                String s = userList.get(j);
                if (shareUserId.equals(s)) {
                    groupUsers.add(s);
                    // Stopping at the first match means each share entry adds at most one name.
                    break;
                }
            }
        }
        return groupUsers;
    }

    // 处理新 Activity 返回的结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 1 with RESULT_OK is handled, and in that case data is read without a
        // null check.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 获取新 Activity 返回的选中用户列表
            ArrayList<String> selectedUsers = data.getStringArrayListExtra("userList");
            if (selectedUsers != null) {
                // Stores the selection in the group being shown so a later save includes it, then
                // refreshes that tab's list.
                settingsValue.push_rela_group[selectedGroup].user_list = selectedUsers;
                if (selectedGroup == 0) {
                    firstGroupUsers = selectedUsers;
                    userAdapter.replaceData(firstGroupUsers);
                } else {
                    secondGroupUsers = selectedUsers;
                    userAdapter.replaceData(secondGroupUsers);
                }
            }
        }
    }

    @OnClick(R.id.cs)
    public void onViewClicked() {
        // The editor opens only after settings holding the selected group have loaded.
        if (settingsValue != null && settingsValue.push_rela_group != null && settingsValue.push_rela_group.length > selectedGroup) {
            // The editor receives the users of the currently shown group together with the full
            // settings value.
            if (selectedGroup == 0) {
                AcCallUserSettings.start3(this, playNode, selectedGroup, firstGroupUsers, settingsValue);
            } else {
                AcCallUserSettings.start3(this, playNode, selectedGroup, secondGroupUsers, settingsValue);
            }
        }
    }
}
