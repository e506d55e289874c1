/*
 * Resets a password by email in two steps: request a code, then submit the code together with a
 * new password. getCode checks the email and asks AuthCache to send a code. On success it starts a
 * 120-second countdown task that disables the code button and then re-enables it. onViewClicked
 * checks the form, calls AuthCache.resetPassword, and on success opens the login screen with the
 * new credentials. onDestroy cancels any countdown still in progress.
 */
package com.ValneRel.project.activity.account;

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
import app.alarm2.AlarmCallbacks;
import app.alarm2.AuthCache;

public class Fara419ForgetPwdByAccountFragment extends BaseFragment {

    @BindView(R.id.ye)
    public EditText ts0723etEmail;
    @BindView(R.id.ya)
    public EditText ts0723etCode;
    @BindView(R.id.yk)
    public EditText ts0723etPwd;
    @BindView(R.id.x0)
    public CheckBox ts0723cbEye;
    @BindView(R.id.yb)
    public EditText ts0723etConpwd;
    @BindView(R.id.x1)
    public CheckBox ts0723cbEye1;
    @BindView(R.id.wf)
    public Button ts0723getVercode;
    /**
     * Holds the latest countdown, so a second success cannot start a parallel one and onDestroy
     * can cancel it.
     */
    private AsyncTask<Void, Integer, Void> countDownTask;


    @Override
    public void initViews(View inflate) {
        super.initViews(inflate);
        // Each checkbox toggles masking on its own password field.
        ts0723cbEye.setOnCheckedChangeListener(this::togglePwdVisible);
        ts0723cbEye1.setOnCheckedChangeListener(this::toggleConfirmPwdVisible);
    }

    /**
     * Changing the transformation method re-sets the text, so the cursor position is saved first
     * and put back afterwards.
     */
    private void togglePwdVisible(CompoundButton buttonView, boolean isChecked) {

        // remember the current cursor position
        int start = ts0723etPwd.getSelectionStart();

        if (isChecked) {
            // show password
            ts0723etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // hide password
            ts0723etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // restore the cursor position
        ts0723etPwd.setSelection(start);

    }

    /**
     * Same as togglePwdVisible, but for the confirm field.
     */
    private void toggleConfirmPwdVisible(CompoundButton buttonView, boolean isChecked) {

        // remember the current cursor position
        int start = ts0723etConpwd.getSelectionStart();

        if (isChecked) {
            // show password
            ts0723etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // hide password
            ts0723etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // restore the cursor position
        ts0723etConpwd.setSelection(start);

    }

    /**
     * 点击获取验证码
     */
    @OnClick(R.id.wf)
    public void getCode() {
        String email = ts0723etEmail.getText().toString();
        // Only the email format is checked here, and an invalid address never reaches AuthCache.
        if(!ValidationUtils.isEmail(email)){
            showToastMessage(getString(R.string.gb));
            return;
        }
        showLoading();
        // The second argument (2) is passed as given; the same value also goes to resetPassword
        // and to the login launch.
        AuthCache.sendVerifyCode(getActivity(),2,email,new AlarmCallbacks.Callback<Integer, Integer>() {
            @Override
            public void onError(Integer integer) {
                dismissLoading();
                showToastRes(integer);
            }

            @Override
            public void onSuccess(Integer integer) {
                dismissLoading();
                showToastRes(integer);
                // A task that is pending or running blocks a new one, so repeated successes keep
                // the countdown already in progress.
                if (countDownTask != null && !(countDownTask.getStatus() == AsyncTask.Status.FINISHED))return;
                // The task runs on the thread pool so it does not queue behind other tasks on
                // AsyncTask's default serial executor.
                countDownTask = new CountDownTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    @OnClick(R.id.wd)
    public void onViewClicked() {
        // The checks run in order: the code must not be empty, the password must be 8 to 30
        // characters, and the confirmation must match. For example, 7 characters is rejected and
        // 30 is accepted. The email is not re-validated at this step.
        String email = ts0723etEmail.getText().toString();
        String password = ts0723etPwd.getText().toString();
        String code = ts0723etCode.getText().toString();
        if (TextUtils.isEmpty(code)){
            showToastRes(R.string.ib);
            return;
        }
        if (password.length() < 8 || password.length() > 30) {
            showToastRes(R.string.fk);
            return;
        }
        if (!ts0723etPwd.getText().toString().equals(ts0723etConpwd.getText().toString())){
            showToastRes(R.string.pt);
            return;
        }
        showLoading();
        AuthCache.resetPassword(email, code, ts0723etPwd.getText().toString(), 2, new AlarmCallbacks.Callback<Integer, Integer>() {
            @Override
            public void onError(Integer integer) {
                dismissLoading();
                // Error code 514 gets its own message, and every other error code gets the general
                // one.
                if(integer == 514){
                    showToastRes(R.string.w_);
                }else {
                    showToastRes(R.string.qo);
                }
            }

            @Override
            public void onSuccess(Integer integer) {
                dismissLoading();
                // The fragment may be detached before the callback arrives, so nothing is shown or
                // launched in that case.
                if (getActivity() == null) {
                    return;
                }
                showToastRes(integer);
                // The email and password captured above are handed to the login screen.
                Fara419UserLoginActivity.launch(getActivity(), 2, email, password,"");
                getActivity().finish();
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    public class CountDownTask extends AsyncTask<Void, Integer, Void> {

        /**
         * The loop publishes 120, 119 and so on down to 1, about one second apart, so the
         * countdown lasts roughly two minutes.
         */
        private int seconds = 120;

        @Override
        public Void doInBackground(Void... params) {

            try {
                for (int i = seconds; i > 0; i--) {
                    publishProgress(i);
                    Thread.sleep(1000);
                }

            } catch (InterruptedException e) {
                // cancel(true) interrupts the sleep, which ends the loop here. The interrupt flag
                // is set again for the thread pool.
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The null check matters because unbind clears this field once the view is gone.
            // onPostExecute runs only when the task was not cancelled.
            if (ts0723getVercode != null) {
                ts0723getVercode.setEnabled(true);
                ts0723getVercode.setText(R.string.ha);
            }
        }

        @SuppressLint("StringFormatInvalid")
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] is the number of seconds left, formatted into the button label.
            if (ts0723getVercode != null && getActivity() != null)
                ts0723getVercode.setText(getActivity().getString(R.string.hc, values[0]));
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Runs in place of onPostExecute after a cancel, and re-enables the button.
            if (ts0723getVercode != null) ts0723getVercode.setEnabled(true);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The button is disabled before counting starts, so it cannot send another request
            // during the countdown.
            if (ts0723getVercode != null) ts0723getVercode.setEnabled(false);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.d9;
    }

    @Override
    public void onDestroy() {
        // Cancelling with interruption stops the background sleep loop once the fragment is
        // destroyed.
        if (countDownTask != null) {
            countDownTask.cancel(true);
        }
        super.onDestroy();
    }
}
