/*
 * Screen where a signed-in user changes the password. Three eye boxes switch their password fields
 * between masked and plain text while keeping the cursor in place. On submit, the old password is
 * compared with the one cached in AccountApi, and the new one is checked for length and against
 * its confirmation. Only then is the change sent. On success the cache is updated,
 * AccountApi.saveUserInfo is called and the screen closes.
 */
package com.ValneRel.project.activity.user;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.farsi.valnerel.R;

import core.app.account.AccountApi;
import core.app.account.ApiClient;

public class Fara419ModifyPwdActivity extends Fara419WithBackActivity {

    /**
     * Must equal the password cached in AccountApi.password; this is checked locally before any
     * request is made.
     */
    @BindView(R.id.tsid0723_et_old_pwd)
    public EditText farf419oldPwd;
    @BindView(R.id.tsid0723_et_new_pwd)
    public EditText farf419newPwd;
    @BindView(R.id.tsid0723_et_new_conpwd)
    public EditText farf419reNewPwd;
    @BindView(R.id.tsid0723_cb_eye)
    public CheckBox farf419cb_eye;
    @BindView(R.id.tsid0723_cb_eye1)
    public CheckBox farf419cb_eye1;
    @BindView(R.id.tsid0723_cb_eye2)
    public CheckBox farf419cb_eye2;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_modify_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Saves the cursor before swapping the transformation method and restores it afterwards so
        // toggling does not move the cursor; the new-password and confirmation toggles below
        // follow the same pattern.
        farf419cb_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int index = farf419oldPwd.getSelectionStart();
                if (b) {
                    farf419oldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    farf419oldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                farf419oldPwd.setSelection(index);
            }
        });

        farf419cb_eye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int index = farf419newPwd.getSelectionStart();
                if (b) {
                    farf419newPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    farf419newPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                farf419newPwd.setSelection(index);
            }
        });

        farf419cb_eye2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int index = farf419reNewPwd.getSelectionStart();
                if (b) {
                    farf419reNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    farf419reNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                farf419reNewPwd.setSelection(index);
            }
        });
    }

    @OnClick(R.id.tsid0723_btn_submit)
    public void modifyPwd() {
        String oldPwd = farf419oldPwd.getText().toString();
        String newPwd = farf419newPwd.getText().toString();
        String reNewPwd = farf419reNewPwd.getText().toString();

        // The local check against the cached password reports a mismatch without a network call.
        if (!oldPwd.equals(AccountApi.password)) {
            showToast(R.string.password_tsstr0723_error);
            return;
        }
        // Same inclusive range of 8 to 30 characters as the reset flow: 7 characters fail, 8 and
        // 30 pass, 31 fails.
        if (newPwd.length() < 8 || newPwd.length() > 30) {
            showToast(R.string.device_pwd_format_tsstr0723_error);
            return;
        }
        if (!newPwd.equals(reNewPwd)) {
            showToast(R.string.pwd_not_same_tsstr0723_error);
            return;
        }
        showLoading();
        // The fields are read before the call, so on success the captured newPwd is cached even if
        // the field is edited while the request is in flight.
        AccountApi.modifyPassword(oldPwd, newPwd, new ApiClient.ApiCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer resultCode) {
                hideLoading();
                showToast(resultCode);
            }

            @Override
            public void onSuccess(Integer result) {
                hideLoading();
                showToast(result);
                // The cache is updated first so that saveUserInfo, called next, can store the new
                // value rather than the old one.
                AccountApi.password = newPwd;
                AccountApi.saveUserInfo(getHostActivity());
                finish();
            }
        });
    }
}
