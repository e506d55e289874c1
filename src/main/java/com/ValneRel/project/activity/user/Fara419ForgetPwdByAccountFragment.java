/*
 * Resets an account password by email: the user asks for a verification code, then submits the
 * code together with a new password typed twice. getCode checks the email format and asks
 * AccountApi to send the code. On success it starts a 120-second countdown task that disables the
 * code button and shows the seconds left. onViewClicked checks the code, the password length and
 * whether the two entries match, then calls AccountApi.resetPassword. On success it passes the
 * email and new password to the login screen and closes the host activity. Two eye checkboxes
 * switch each password field between masked and plain text.
 */
package com.ValneRel.project.activity.user;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.farsi.valnerel.R;

import core.app.common.util.ValidationUtils;
import core.framework.api.AccountApi;
import core.framework.api.ApiCallback;
import core.framework.fragment.BaseFragment;

/**
 * 通过用户名找回密码
 */
public class Fara419ForgetPwdByAccountFragment extends BaseFragment {

    @BindView(R.id.tsid0723_et_email)
    public EditText m0723etEmail;
    @BindView(R.id.tsid0723_et_code)
    public EditText farf419etCode;
    @BindView(R.id.tsid0723_et_pwd)
    public EditText farf419etPwd;
    @BindView(R.id.tsid0723_cb_eye)
    public CheckBox farf419cbEye;
    @BindView(R.id.tsid0723_et_conpwd)
    public EditText farf419etConpwd;
    @BindView(R.id.tsid0723_cb_eye1)
    public CheckBox farf419cbEye1;
    @BindView(R.id.tsid0723_btn_get_code)
    public Button farf419getVercode;
    /**
     * Holds the running countdown so that a second successful send does not start another one
     * while the first is still active.
     */
    private AsyncTask<Void, Integer, Void> countdownTask;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723fragment_forget_pwd_by_account;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Each checkbox controls its own field, and both handlers keep the cursor where it was.
        farf419cbEye.setOnCheckedChangeListener((buttonView, isChecked) -> Fara419ForgetPwdByAccountFragment.this.togglePwdVisibility(buttonView, isChecked));
        farf419cbEye1.setOnCheckedChangeListener((buttonView, isChecked) -> Fara419ForgetPwdByAccountFragment.this.toggleConpwdVisibility(buttonView, isChecked));
    }

    private void togglePwdVisibility(CompoundButton buttonView, boolean isChecked) {
        // 否则当输入框内容密文转换时，输入框中的光标会跳转到首位，体验不佳
        int index = farf419etPwd.getSelectionStart();
        if (isChecked) {
            // 显示密码
            farf419etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 隐藏密码
            farf419etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        farf419etPwd.setSelection(index);
    }

    private void toggleConpwdVisibility(CompoundButton buttonView, boolean isChecked) {
        // 否则当输入框内容密文转换时，输入框中的光标会跳转到首位，体验不佳
        int index = farf419etConpwd.getSelectionStart();
        if (isChecked) {
            // 显示密码
            farf419etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 隐藏密码
            farf419etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        farf419etConpwd.setSelection(index);
    }

    @OnClick(R.id.tsid0723_btn_get_code)
    public void getCode() {
        String account = m0723etEmail.getText().toString();
        // 账号格式验证
        if (!ValidationUtils.isEmail(account)) {
            showToastText(getString(R.string.email_tsstr0723_error));
            return;
        }
        showLoading();
        // The request shows a loading indicator, and each callback hides it before doing anything
        // else.
        AccountApi.sendVerifyCode(getActivity(), 2, account, new ApiCallback.Listener<Integer, Integer>() {
            @Override
            public void onSuccess(Integer response) {
                hideLoading();
                showToast(response);
                // A new task is built only when none exists or the last one has finished, because
                // an AsyncTask instance can only run once.
                if (countdownTask == null || countdownTask.getStatus() == AsyncTask.Status.FINISHED) {
                    countdownTask = new CodeCountdownTask().execute();
                }
            }

            @Override
            public void onFailure(Integer response) {
                hideLoading();
                showToast(response);
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    public class CodeCountdownTask extends AsyncTask<Void, Integer, Void> {
        /**
         * The countdown length in seconds; one progress update is published each second.
         */
        private int interval = 120;

        private CodeCountdownTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The button field may already have been cleared by unbinding, which is why every
            // callback checks it for null.
            if (farf419getVercode != null) farf419getVercode.setEnabled(false);
        }

        @Override
        @SuppressLint("StringFormatInvalid")
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The host activity is also needed to format the string, and the value passed in is
            // the number of seconds left.
            if (farf419getVercode != null && getActivity() != null)
                farf419getVercode.setText(getActivity().getString(R.string.get_validation_tsstr0723_again, values[0]));
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // With 120, the task publishes 120, 119, … 1 and sleeps one second after each, so
                // it runs about two minutes before onPostExecute.
                int i = interval;
                while (i > 0) {
                    publishProgress(i);
                    Thread.sleep(1000);
                    i--;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt stops the countdown early, and the interrupt flag is set again so
                // the thread's owner can still see it.
                Thread.currentThread().interrupt();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (farf419getVercode != null) {
                farf419getVercode.setEnabled(true);
                farf419getVercode.setText(R.string.get_tsstr0723_ver);
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            // Cancelling re-enables the button but leaves the last countdown text in place; only a
            // finished countdown restores the label.
            if (farf419getVercode != null) farf419getVercode.setEnabled(true);
        }
    }

    @OnClick(R.id.tsid0723_btn_find_pwd)
    public void onViewClicked() {
        String account = m0723etEmail.getText().toString();
        String pwd = farf419etPwd.getText().toString();
        String code = farf419etCode.getText().toString();
        // The checks run in order (code, then length, then match), and the first one that fails
        // shows its toast and stops.
        if (TextUtils.isEmpty(code)) {
            showToast(R.string.input_tsstr0723_vercode);
            return;
        }

        // Lengths from 8 to 30 inclusive pass: 7 or 31 characters are refused, while 8 and 30 are
        // accepted.
        if (pwd.length() < 8 || pwd.length() > 30) {
            showToast(R.string.device_pwd_format_tsstr0723_error);
            return;
        }
        // The confirm field must match exactly; otherwise the mismatch toast shows and no request
        // is sent.
        if (farf419etPwd.getText().toString().equals(farf419etConpwd.getText().toString())) {
            showLoading();
            AccountApi.resetPassword(account, code, farf419etPwd.getText().toString(), 2, new ApiCallback.Listener<Integer, Integer>() {
                @Override
                public void onSuccess(Integer response) {
                    hideLoading();
                    android.app.Activity activity = getActivity();
                    // The fragment may be detached by the time the reply arrives; in that case
                    // nothing happens after the loader is hidden.
                    if (activity == null) return;
                    showToast(response);
                    // Passes the email and new password on to the login screen, then closes the
                    // recovery screen.
                    Fara419UserLoginActivity.start(activity, 2, account, pwd, "");
                    activity.finish();
                }

                @Override
                public void onFailure(Integer errorCode) {
                    hideLoading();
                    // 514：验证码错误
                    if (errorCode == 514) {
                        showToast(R.string.validation_tsstr0723_error);
                    } else {
                        showToast(R.string.reset_pwd_tsstr0723_failed);
                    }
                }
            });
        }else showToast(R.string.pwd_not_same_tsstr0723_error);
    }
}
