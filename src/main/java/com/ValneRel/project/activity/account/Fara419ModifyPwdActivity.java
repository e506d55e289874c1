/*
 * Lets a logged-in user change the password on one screen with old, new and repeated-new fields.
 * modifyPwd runs local checks in order: the old password against the one cached in AuthCache, then
 * the new password's length, then that both new entries match. Only then does it call
 * AuthCache.modifyPassword. On success it stores the new password in the cache, saves it and
 * closes the screen. Three eye checkboxes each toggle masking on one field.
 */
package com.ValneRel.project.activity.account;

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

import app.alarm2.AlarmCallbacks;
import app.alarm2.AuthCache;

public class Fara419ModifyPwdActivity extends Fara419WithBackActivity {

    @BindView(R.id.x0)
    public CheckBox ts0723cb_eye;
    @BindView(R.id.x1)
    public CheckBox ts0723cb_eye1;
    @BindView(R.id.x2)
    public CheckBox ts0723cb_eye2;
    @BindView(R.id.yi)
    public EditText ts0723oldPwd;
    @BindView(R.id.yh)
    public EditText ts0723newPwd;
    @BindView(R.id.yg)
    public EditText ts0723reNewPwd;


    @Override
    public int getContentLayoutId() {
        return R.layout.cf;
    }

    @OnClick(R.id.wp)
    public void modifyPwd() {
        String oldPwd = ts0723oldPwd.getText().toString();
        final String newPwd = ts0723newPwd.getText().toString();
        String reNewPwd = ts0723reNewPwd.getText().toString();
        // The old password is compared with the cached AuthCache.password, so a mismatch is
        // rejected without contacting the server.
        if (!oldPwd.equals(AuthCache.password)) {
            showToastMessage(R.string.nl);
            return;
        }
        // Uses the same 8 to 30 character limit as the reset flow. newPwd is final because the
        // success callback stores it.
        if (newPwd.length() < 8 || newPwd.length() > 30) {
            showToastMessage(R.string.fk);
            return;
        }

        if (!newPwd.equals(reNewPwd)) {
            showToastMessage(R.string.pt);
            return;
        }
        showLoadingDialog();

        // Both callbacks show the returned integer as a string resource id.
        AuthCache.modifyPassword(oldPwd, newPwd, new AlarmCallbacks.Callback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer data) {
                hideLoadingDialog();
                showToastMessage(data);
                // The cache changes only after the server accepts, and saving it makes the next
                // old-password check compare against the new value.
                AuthCache.password = newPwd;
                AuthCache.saveUserInfo(getSelfActivity());
                finish();
            }

            @Override
            public void onError(Integer error) {
                hideLoadingDialog();
                showToastMessage(error);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Each listener saves the cursor position, switches masking on its own field and puts the
        // cursor back.
        ts0723cb_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                int index = ts0723oldPwd.getSelectionStart();
                if (checked) {
                    ts0723oldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ts0723oldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                ts0723oldPwd.setSelection(index);
            }
        });
        // Toggles masking on the new-password field.
        ts0723cb_eye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                int index = ts0723newPwd.getSelectionStart();
                if (checked) {
                    ts0723newPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ts0723newPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                ts0723newPwd.setSelection(index);
            }
        });
        // Toggles masking on the repeated new-password field.
        ts0723cb_eye2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                int index = ts0723reNewPwd.getSelectionStart();
                if (checked) {
                    ts0723reNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ts0723reNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                ts0723reNewPwd.setSelection(index);
            }
        });
    }
}
