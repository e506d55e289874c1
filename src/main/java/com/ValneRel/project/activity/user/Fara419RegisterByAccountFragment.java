/*
 * Collects an email, a verification code and a password typed twice, checks them locally and
 * registers the account through AccountApi. On success it opens the login screen with the new
 * email and password and finishes the host activity. A second button requests a code for a
 * well-formed email and, when that succeeds, starts a 120-second countdown that disables the
 * button and shows the seconds left. The eye checkboxes switch each password field between plain
 * and masked text. The view binding class fills the public view fields and nulls them on unbind,
 * which is why the countdown callbacks check the button for null.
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

import app.base.util.check.ValidationUtils;
import app.base.BaseFragment;
import app.common.api.AccountApi;
import app.common.api.ApiCallback;

/**
 * 账号注册信息检验界面
 */
public class Fara419RegisterByAccountFragment extends BaseFragment {
    /**
     * 验证码edittext
     */
    @BindView(R.id.tsid0723_et_code)
    public EditText farf419etCode;

    /**
     * 邮箱
     */
    @BindView(R.id.tsid0723_et_email)
    public EditText etEmail;

    /**
     * 密码
     */
    @BindView(R.id.tsid0723_et_pwd)
    public EditText etPwd;

    /**
     * 密码框中右侧的密码眼睛选择框
     */
    @BindView(R.id.tsid0723_cb_eye)
    public CheckBox cbEye;

    /**
     * 再次输入密码
     */
    @BindView(R.id.tsid0723_et_conpwd)
    public EditText etConpwd;

    /**
     * 再次输入密码框中右侧的密码眼睛选择框
     */
    @BindView(R.id.tsid0723_cb_eye1)
    public CheckBox cbEye1;

    /**
     * 用户服务协议及隐私政策视图
     */
    @BindView(R.id.ck_agree)
    public CheckBox ck_agree;

    /**
     * 获取验证码按钮
     */
    @BindView(R.id.tsid0723_btn_get_code)
    public Button farf419getVercode;

    /**
     * 倒计时异步任务
     */
    private AsyncTask<Void, Integer, Void> countDownTask;

    @Override
    public int getLayoutId() {
        // This layout must contain every id the binding class looks up, or binding throws.
        return R.layout.lay_ts0723fragment_register_by_account;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // 密码框中右侧的密码眼睛选择框监听事件
        cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changing the transformation method moves the caret, so its position is saved
                // here and restored after the switch.
                int index = etPwd.getSelectionStart();
                if (isChecked) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPwd.setSelection(index);
            }
        });

        // 再次输入密码框中右侧的密码眼睛选择框监听事件
        cbEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same caret handling as the first field, applied to the confirmation field.
                int index = etConpwd.getSelectionStart();
                if (isChecked) {
                    etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etConpwd.setSelection(index);
            }
        });
    }

    @OnClick({R.id.tsid0723_btn_register,})
    public void onViewClicked() {
        // Checks run in this order: agreement, non-empty code, password length, matching
        // confirmation; the first failure shows its message and returns, so one press shows at
        // most one message.
        if (!ck_agree.isChecked()) {
            showToast(R.string.tsstr0723_please_agreed_user_agreement);
            return;
        }

        final String code = farf419etCode.getText().toString();
        final String email = etEmail.getText().toString();


        if (TextUtils.isEmpty(code)) {
            showToast(R.string.input_tsstr0723_vercode);
            return;
        }
        final String password = etPwd.getText().toString();

        // Bounds are inclusive: a 7-character password is rejected, while 8 and 30 characters pass
        // and 31 fails.
        if (password.length() < 8 || password.length() > 30) {
            showToast(R.string.device_pwd_format_tsstr0723_error);
            return;
        }
        // Any difference between the two fields, including case or trailing spaces, rejects the
        // input.
        if (!etPwd.getText().toString()
                .equals(etConpwd.getText().toString())) {
            showToast(R.string.pwd_not_same_tsstr0723_error);
            return;
        }
        showLoading();
        AccountApi.register(email,
                password, code, new ApiCallback.Callback<Integer, Integer>() {
                    @Override
                    public void onFailure(Integer errorCode) {
                        // Both callbacks hide the loading view first so it never stays up after a
                        // result arrives.
                        hideLoading();
                        showToast(errorCode);
                    }

                    @Override
                    public void onSuccess(Integer resultCode) {
                        hideLoading();
                        // The result can arrive after the fragment is detached; getActivity would
                        // then be null and the calls below would fail.
                        if (getActivity() == null) {
                            return;
                        }
                        showToast(resultCode);
                        // The just-registered email and password are passed on to the login screen
                        // before the host activity is closed.
                        Fara419UserLoginActivity.start(getActivity(), 2, email, password, "");
                        getActivity().finish();
                    }
                });
    }

    @OnClick({R.id.tsid0723_btn_get_code,})
    public void getCode() {
        final String email = etEmail.getText().toString();
        // A request is sent only for a string ValidationUtils accepts as an email; otherwise an
        // error message appears and no loading view is shown.
        if (ValidationUtils.isEmail(email)) {
            showLoading();
            AccountApi.sendVerifyCode(getActivity(), 1, email, new ApiCallback.Callback<Integer, Integer>() {
                @Override
                public void onFailure(Integer errorCode) {
                    hideLoading();
                    showToast(errorCode);
                }

                @Override
                public void onSuccess(Integer resultCode) {
                    hideLoading();
                    showToast(resultCode);

                    // A new task starts only when none exists yet or the last one has finished, so
                    // a running countdown is never doubled; a fresh instance is created each time
                    // because an AsyncTask can execute only once.
                    if (countDownTask == null || countDownTask.getStatus() == AsyncTask.Status.FINISHED) {
                        countDownTask = new CountDownTask().execute();
                    }
                }
            });
        } else {
            showMessage(getString(R.string.email_tsstr0723_error));
        }
    }

    /**
     * 该类是获取验证码后120s倒计时并刷新验证码按钮的异步任务类
     */
    @SuppressLint("StaticFieldLeak")
    public class CountDownTask extends AsyncTask<Void, Integer, Void> {

        /**
         * 等待时间
         */
        private int remainingSeconds = 120;

        private CountDownTask() {}

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Publishes 120, 119, down to 1, sleeping one second after each value, so the run
                // lasts about 120 seconds and 0 is never published.
                for (int i = remainingSeconds; i > 0; i--) {
                    publishProgress(i);
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag after the catch cleared it; the loop has already
                // ended, so the task proceeds to onPostExecute.
                Thread.currentThread().interrupt();
            }
            return null;
        }

        /**
         * 在后台任务执行后执行。在该方法中实现将验证码按钮更改为可按并恢复按钮文字。
         * @param aVoid 后台任务的结果值
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The button may have been nulled by unbind while the background loop was sleeping.
            if (farf419getVercode != null) {
                farf419getVercode.setEnabled(true);
                farf419getVercode.setText(R.string.get_tsstr0723_ver);
            }
        }

        /**
         * 进度更新方法。该方法在外部调用publishProgress方法后触发。
         * 在该方法中实现更新验证码按钮，用于显示剩余的时间。
         * @param values 进度数组
         */
        @SuppressLint("StringFormatInvalid")
        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Needs both the bound button and an attached activity, because the format string is
            // resolved through the activity.
            if (farf419getVercode != null&& getActivity() != null) {
                // The current second count fills the format argument, so a value of 45 shows the
                // retry text with 45.
                farf419getVercode.setText(getActivity().getString(R.string.get_validation_tsstr0723_again, values[0]));
            }
        }

        /**
         * 任务被取消
         */
        @Override
        public void onCancelled() {
            super.onCancelled();
            // Re-enables the button so a new code can be requested after cancellation.
            if (farf419getVercode != null) {
                farf419getVercode.setEnabled(true);
            }

        }

        /**
         * 该方法在后台任务开始执行之前调用，在这个方法中实现将验证码的按钮更改为不可按。
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (farf419getVercode != null) {
                // Disables the button before the first tick so no second request can be made
                // during the countdown.
                farf419getVercode.setEnabled(false);
            }
        }
    }
}
