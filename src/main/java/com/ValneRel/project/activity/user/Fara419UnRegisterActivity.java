/*
 * Deletes the signed-in account after a confirmation dialog and a password check, then sends the
 * user to a fresh login screen. Tapping next builds the dialog. Only its confirm path reads the
 * password field, compares it with the password held in AuthCache and calls logoutAccount. On
 * success notifications are cleared, login starts in a new cleared task, and ActivityStack is told
 * to finish its activities.
 */
package com.ValneRel.project.activity.user;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.farsi.valnerel.R;

import com.ValneRel.project.activity.account.Fara419UserLoginActivity;

import app.alarm2.AlarmCallbacks;
import app.alarm2.AuthCache;
import app.base.ActivityStack;
import app.dialog.ConfirmDialog;

public class Fara419UnRegisterActivity extends Fara419WithBackActivity {
    @BindView(R.id.tsid0723_et_pwd)
    public EditText farf419etPwd;
    @BindView(R.id.tsid0723_cb_eye)
    public CheckBox farf419cbEye;
    @BindView(R.id.tsid0723_next_btn)
    public Button farf419next_btn;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Saves and restores the cursor around the transformation swap; checked shows the password
        // in plain text, unchecked masks it.
        farf419cbEye.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int index = farf419etPwd.getSelectionStart();
            if (isChecked) {
                farf419etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                farf419etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            farf419etPwd.setSelection(index);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_unregister;
    }

    @OnClick({R.id.tsid0723_next_btn})
    public void logoutUserAccount(View view) {
        // Built with cancelable off and outside-touch cancel on; nothing is sent unless confirm is
        // chosen.
        ConfirmDialog confirmDialog = new ConfirmDialog.Builder()
                .setTitle(getString(R.string.important_tsstr0723_reminder))
                .setMessage(getString(R.string.unregisted_tsstr0723_account_tip))
                .setCancelable(false)
                .setCanceledOnTouchOutside(true).build();
        confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                String pwd = farf419etPwd.getText().toString();
                // An empty field stops with its own prompt before the comparison, so the two
                // messages stay distinct.
                if (TextUtils.isEmpty(pwd)) {
                    showMessage(R.string.please_input_tsstr0723_pwd);
                    return;
                }
                // Compared locally with the password cached in AuthCache; a mismatch never reaches
                // the logout request.
                if (!farf419etPwd.getText().toString().equals(AuthCache.password)) {
                    showMessage(R.string.password_tsstr0723_error);
                    return;
                }
                showLoading();
                // Both callbacks hide the loading indicator before showing the returned string
                // resource id.
                AuthCache.logoutAccount(getActivityContext(), new AlarmCallbacks.Callback<Integer, Integer>() {

                    @Override
                    public void onError(Integer s) {
                        hideLoading();
                        showMessage(s);
                    }

                    @Override
                    public void onSuccess(Integer s) {
                        hideLoading();
                        showMessage(s);
                        // 清除所有通知列表
                        NotificationManager manager = (NotificationManager) getActivityContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        // getSystemService can return null, hence the guard.
                        if (manager != null) {
                            manager.cancelAll();
                        }
                        Intent intent = new Intent(getActivityContext(), Fara419UserLoginActivity.class);
                        // NEW_TASK with CLEAR_TASK clears the current task and makes login its
                        // only activity; finishAll is then called on the ActivityStack singleton.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        ActivityStack.getInstance().finishAll();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        // Shown through the support fragment manager under the activity's TAG.
        confirmDialog.show(getSupportFragmentManager(), TAG);
    }
}
