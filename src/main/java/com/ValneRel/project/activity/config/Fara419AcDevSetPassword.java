/*
 * Changes a device's login password in two steps. save checks the new password locally, then sends
 * the user, old and new password to the device as a set-password command off the UI thread. Only
 * if the device accepts does onDeviceReply store the new password on the account's node through
 * DeviceService.updateDevice. Once that succeeds, every in-memory node with that node ID, or with
 * it as parent, gets the password written into its connection parameters. An EmptyHolder event is
 * then posted so subscribers reload.
 */
package com.ValneRel.project.activity.config;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.Player.web.request.ConnectInfo;
import com.alibaba.fastjson.JSONObject;
import com.farsi.valnerel.R;
import com.renvivio.custom.Fara419PlayNode;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.alarm2.AlarmCallbacks;
import app.alarm2.DeviceService;
import app.player.util.AsyncExecutor;
import app.player.view.DeviceRequest;
import app.state.EmptyHolder;

/**
 * Changes the login password of a device (for a camera channel: of its DVR). The device must
 * accept the current password; then the account's node keeps the new one, so the app can still
 * log in. Extras: "currentId" (connection parameters), "devuser", "nodeId", "deviceName".
 */
public class Fara419AcDevSetPassword extends Fara419WithBackActivity {
    private String connParams;
    private String devUser;
    private String nodeId;

    private EditText oldInput;
    private EditText newInput;
    private EditText confirmInput;

    @Override
    public int getLayoutId() {
        return R.layout.cn_activity_dev_password;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        connParams = intent.getStringExtra("currentId");
        devUser = intent.getStringExtra("devuser");
        nodeId = intent.getStringExtra("nodeId");
        // Only the connection parameters are required. Without nodeId the device password is still
        // changed, but no node is updated.
        return !TextUtils.isEmpty(connParams);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.cn_pwd_user)).setText(getString(R.string.cn_pwd_user, devUser == null ? "" : devUser));
        oldInput = findViewById(R.id.cn_pwd_old);
        newInput = findViewById(R.id.cn_pwd_new);
        confirmInput = findViewById(R.id.cn_pwd_confirm);
        findViewById(R.id.cn_pwd_save).setOnClickListener(v -> save());
    }

    private void save() {
        String old = oldInput.getText().toString();
        String pwd = newInput.getText().toString();
        // The confirmation is checked first, so a malformed password typed the same way twice goes
        // on to the validity check.
        if (!pwd.equals(confirmInput.getText().toString())) {
            showToast(R.string.cn_pwd_mismatch);
            return;
        }
        // The new password must be 1 to 32 characters with no space; "ab cd" or a 33-character
        // string is rejected before anything is sent. The old password is not checked here; the
        // device judges it.
        if (pwd.isEmpty() || pwd.length() > 32 || pwd.contains(" ")) {
            showToast(R.string.cn_pwd_invalid);
            return;
        }
        JSONObject value = new JSONObject(true);
        value.put("User", devUser);
        value.put("OldPassword", old);
        value.put("NewPassword", pwd);
        showLoading();
        AsyncExecutor.execute(() -> {
            JSONObject reply = DevCommand.call(this, connParams, DevCommand.OP_PASSWORD, 1, value);
            // Any non-null reply, even an empty object, counts as accepted. DevCommand returns
            // null on refusal, on no answer or on an unreadable reply.
            runOnUiThread(() -> onDeviceReply(reply != null, pwd));
        });
    }

    private void onDeviceReply(boolean ok, String pwd) {
        if (!ok) {
            hideLoading();
            showToast(R.string.cn_pwd_refused);
            return;
        }
        Fara419PlayNode node = findNode();
        // With no matching node, the device already holds the new password, so the screen reports
        // success and closes without touching the account.
        if (node == null) {
            hideLoading();
            showToast(R.string.cn_pwd_changed);
            finish();
            return;
        }
        // findNode returns the object held in the application's node list, so the request built
        // from it carries the new password.
        node.setDev_passaword(pwd);
        DeviceRequest request = new DeviceRequest();
        request.setNode(node);
        DeviceService.updateDevice(request, new AlarmCallbacks.Callback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer params) {
                hideLoading();
                // the device and its channels log in with it from now on; the list reloads, an open menu follows
                for (Fara419PlayNode each : ((Fara419MyApplication) getApplicationContext()).getAllNodes()) {
                    // This matches the device itself and its child channels (parentId equal to
                    // nodeId). Each one's connection parameters then carry the new password for
                    // later logins.
                    if (nodeId.equals(each.getNodeId()) || nodeId.equals(each.getParentId())) {
                        ConnectInfo info = ConnectInfo.changetoConnectInfo(each.connParams);
                        info.DevUserPwd = pwd;
                        each.connParams = info.toConnParams();
                        each.setDev_passaword(pwd);
                    }
                }
                // EmptyHolder carries no data; it only signals subscribers to reload the device
                // list.
                EventBus.getDefault().post(new EmptyHolder());
                showToast(R.string.cn_pwd_changed);
                finish();
            }

            @Override
            public void onError(Integer errorMsg) {
                hideLoading();
                // At this point the device has already accepted the new password; only the
                // account's stored copy failed to update.
                showToast(errorMsg);
            }
        });
    }

    private Fara419PlayNode findNode() {
        // A linear search by node ID. It returns null when there is no nodeId, no node list, or no
        // match.
        if (TextUtils.isEmpty(nodeId)) {
            return null;
        }
        List<Fara419PlayNode> nodes = ((Fara419MyApplication) getApplicationContext()).getAllNodes();
        if (nodes == null) {
            return null;
        }
        for (Fara419PlayNode node : nodes) {
            if (nodeId.equals(node.getNodeId())) {
                return node;
            }
        }
        return null;
    }
}
