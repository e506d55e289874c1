/*
 * Login reads the account text and treats it as an e-mail when it contains "@", otherwise as a
 * phone number prefixed with the area code's digits. AuthCache.login then signs in against
 * StreamData.serverAddress with the phone's push token. On success, push is set up for the user
 * and the home screen replaces this one; on error, the code goes to a toast. The fields come from
 * launch's extras when "account" is present, otherwise from the cached user name and the phone's
 * country code.
 */
package com.ValneRel.project.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.ValneRel.project.activity.Fara419MainHomeActivity;
import com.ValneRel.project.activity.user.Fara419UserRegisterActivity;
import com.farsi.valnerel.R;
import com.renvivio.mvp.Fara419CommonActivity;

import app.alarm2.AlarmCallbacks;
import app.alarm2.AuthCache;
import app.base.util.check.ValidationUtils;
import app.utils.StreamData;
import valnerel.push.util.PushUtils;

/**
 * Login by e-mail, or by phone number with its area code. Other account screens open it
 * prefilled with the account they just made or reset.
 */
public class Fara419UserLoginActivity extends Fara419CommonActivity {
    /** loginType values: a phone number, or an e-mail address */
    public static final int TYPE_PHONE = 0;
    /**
     * TYPE_EMAIL is 2, not 1; login passes one of these two values to AuthCache.login as the login
     * type.
     */
    public static final int TYPE_EMAIL = 2;

    private EditText etAccount;
    private EditText etPassword;
    private EditText etAreaCode;

    /**
     * Opens login with the fields filled and finishes the calling screen, so back does not return
     * to it.
     */
    public static void launch(Activity activity, int loginType, String account, String password, String areaCode) {
        Intent intent = new Intent(activity, Fara419UserLoginActivity.class);
        intent.putExtra("loginType", loginType);
        intent.putExtra("account", account);
        intent.putExtra("password", password);
        intent.putExtra("areaCode", areaCode);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        etAccount = findViewById(R.id.login_account);
        etPassword = findViewById(R.id.login_password);
        etAreaCode = findViewById(R.id.login_area_code);
        findViewById(R.id.login_button).setOnClickListener(v -> login());
        findViewById(R.id.login_register).setOnClickListener(v -> Fara419UserRegisterActivity.start(this));
        findViewById(R.id.login_forgot).setOnClickListener(v -> Fara419ForgetPwdActivity.start(this));
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // Only "account" is checked; password and area code come from the same intent and show as
        // empty when missing.
        if (intent.hasExtra("account")) {
            etAccount.setText(intent.getStringExtra("account"));
            etPassword.setText(intent.getStringExtra("password"));
            etAreaCode.setText(intent.getStringExtra("areaCode"));
        } else {
            etAccount.setText(AuthCache.userName);
            // The area code is shown with a leading +, which login strips again.
            etAreaCode.setText("+" + ValidationUtils.getCountryCode(this));
        }
    }

    private void login() {
        String account = etAccount.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces count.
        String password = etPassword.getText().toString();
        // Any "@" makes it an e-mail login; everything else, even an empty field, is a phone
        // login. For a phone login, area code "+44" and number "7700900123" become user
        // "447700900123", while an empty account is sent without the area code.
        int type = account.contains("@") ? TYPE_EMAIL : TYPE_PHONE;
        // a phone account is named by its area code's digits and the number
        String user = type == TYPE_EMAIL || TextUtils.isEmpty(account) ? account
                : etAreaCode.getText().toString().replace("+", "").trim() + account;
        // The loading indicator is hidden again in both callbacks.
        showLoading();
        AuthCache.login(this, type, user, password, "", "", StreamData.serverAddress, PushUtils.getPushToken(),
                new AlarmCallbacks.Callback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer time) {
                        // The Integer passed on success is not used here.
                        hideLoading();
                        // Push is set up for the user before the home screen opens.
                        PushUtils.setUserPush(getActivity());
                        startActivity(new Intent(getActivity(), Fara419MainHomeActivity.class));
                        // Login closes, so back from the home screen does not return to it.
                        finish();
                    }

                    @Override
                    public void onError(Integer error) {
                        hideLoading();
                        // The error code goes to showToast as it came from the callback.
                        showToast(error);
                    }
                });
    }
}
