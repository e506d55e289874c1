/*
 * Drives an email registration form. It sends a verification code to the entered address, checks
 * the code, the password length and the confirmation, then registers and hands the email and
 * password to the login screen. A successful code request starts a 120-second AsyncTask countdown
 * that disables the code button and writes the remaining seconds into it, and onDestroy cancels
 * that task. Two checkboxes toggle whether each password field shows its text, and two links open
 * the privacy and agreement pages.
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

import com.ValneRel.project.activity.Fara419PrivacyPolicyActivity;
import com.farsi.valnerel.R;

import app.base.util.check.ValidationUtils;
import app.alarm2.AlarmCallbacks;
import app.alarm2.AuthCache;
import app.base.BaseFragment;

import java.util.UnknownFormatConversionException;

public class Fara419RegisterByAccountFragment extends BaseFragment {

    /**
     * The matching binding class injects these views by id. They are null before binding and after
     * unbind, which is why the countdown checks them.
     */
    @BindView(R.id.wf)
    public Button ts0723getVercode;
    @BindView(R.id.ya)
    public EditText ts0723etCode;
    @BindView(R.id.ye)
    public EditText etEmail;
    @BindView(R.id.yk)
    public EditText etPwd;
    @BindView(R.id.x0)
    public CheckBox cbEye;
    @BindView(R.id.yb)
    public EditText etConpwd;
    @BindView(R.id.x1)
    public CheckBox cbEye1;
    @BindView(R.id.ec)
    public CheckBox ck_agree;
    /**
     * Holds the current countdown, used both to refuse a second countdown while one still runs and
     * to cancel it when the fragment is destroyed.
     */
    private AsyncTask<Void, Integer, Void> countDownTask;

    @Override
    public int getLayoutId() {
        return R.layout.dd;
    }

    @Override
    public void onDestroy() {
        // cancel(true) interrupts the sleeping worker thread, so the loop stops instead of running
        // out the remaining seconds.
        if (countDownTask != null) {
            countDownTask.cancel(true);
        }
        super.onDestroy();
    }

    @OnClick(R.id.wf)
    public void getCode() {
        String vcEmail = etEmail.getText().toString();
        // The address is checked before any loading indicator or request, so an invalid email only
        // shows a toast.
        if (!ValidationUtils.isEmail(vcEmail)) {
            showToastMessage(getString(R.string.gb));
            return;
        }
        showLoading();
        AuthCache.sendVerifyCode(getActivity(), 1, vcEmail, new AlarmCallbacks.Callback<Integer, Integer>() {
            @Override
            public void onError(Integer errorResId) {
                dismissLoading();
                showToastRes(errorResId);
            }

            @Override
            public void onSuccess(Integer successResId) {
                dismissLoading();
                showToastRes(successResId);
                // A new success while a countdown is pending or running keeps the existing timer
                // instead of starting a parallel one.
                if (countDownTask != null && countDownTask.getStatus() != AsyncTask.Status.FINISHED) {
                    return;
                }
                // THREAD_POOL_EXECUTOR lets the countdown run alongside other AsyncTasks rather
                // than queuing behind them on the serial default executor.
                countDownTask = new VerifyCountDownTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    @OnClick(R.id.wj)
    public void onViewClicked() {
        // Checks run in this order: agreement, non-empty code, password length, then matching
        // confirmation. The first failure shows its toast and stops.
        if (!ck_agree.isChecked()) {
            showToastRes(R.string.uy);
            return;
        }
        String code = ts0723etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToastRes(R.string.ib);
            return;
        }
        String email = etEmail.getText().toString();
        String pwd = etPwd.getText().toString();
        // Length must be 8 to 30 inclusive: 7 characters are rejected, 8 and 30 are accepted, and
        // 31 is rejected.
        if (pwd.length() < 8 || pwd.length() > 30) {
            showToastRes(R.string.fk);
            return;
        }
        if (!etPwd.getText().toString().equals(etConpwd.getText().toString())) {
            showToastRes(R.string.pt);
            return;
        }
        showLoading();
        AuthCache.registerByEmail(email, pwd, code, new AlarmCallbacks.Callback<Integer, Integer>() {
            @Override
            public void onError(Integer errorResId) {
                dismissLoading();
                showToastRes(errorResId);
            }

            @Override
            public void onSuccess(Integer successResId) {
                dismissLoading();
                // The callback can arrive after the fragment is detached; without this check,
                // launching and finish would run on a null activity.
                if (getActivity() == null) {
                    return;
                }
                showToastRes(successResId);
                // Passes 2, the just-registered email and password, and an empty last argument to
                // the login screen, then closes this screen.
                Fara419UserLoginActivity.launch(getActivity(), 2,
                        email, pwd, "");
                getActivity().finish();
            }
        });
    }

    @OnClick({R.id.j5, R.id.j6})
    public void onViewClicked0(View v) {
        // Both links share this handler and are told apart by the clicked view's id.
        switch (v.getId()) {
            case R.id.j5:
                Fara419PrivacyPolicyActivity.start(requireActivity());
                break;
            case R.id.j6:
                Fara419PrivacyPolicyActivity.startWithType(requireActivity(),
                        Fara419PrivacyPolicyActivity.ProtocolType.UserAgreement);
                break;
            default:
                break;
        }
    }
    @Override
    public void initViews(View root) {
        super.initViews(root);
        cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The selection is saved before the transformation method changes and restored
                // after, so the cursor stays where the user left it.
                int index = etPwd.getSelectionStart();
                //如果选中，显示密码
                if (isChecked) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPwd.setSelection(index);
            }
        });
        cbEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same toggle for the confirmation field, driven by its own checkbox.
                int index = etConpwd.getSelectionStart();
                //如果选中，显示密码
                if (isChecked) {
                    etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etConpwd.setSelection(index);
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    public class VerifyCountDownTask extends AsyncTask<Void, Integer, Void> {

        /**
         * Progress reports 120, 119 and so on down to 1, one second apart, so the whole countdown
         * takes about two minutes.
         */
        private int secondsLeft = 120;

        private VerifyCountDownTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                for (int left = secondsLeft; left > 0; left--) {
                    publishProgress(left);
                    Thread.sleep(1000L);
                }
            } catch (InterruptedException ex) {
                // Re-sets the interrupt flag after cancellation so the thread's interrupted state
                // is not lost, and the method then returns early.
                ex.printStackTrace();
                Thread.currentThread().interrupt();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs only when the loop completes without cancellation. It re-enables the button and
            // resets its label.
            if (ts0723getVercode != null) {
                ts0723getVercode.setEnabled(true);
                ts0723getVercode.setText(R.string.ha);
            }
        }

        @SuppressLint("StringFormatInvalid")
        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            if (ts0723getVercode != null && getActivity() != null) {
                try {
                    // Formats the remaining seconds into the label string. A format that does not
                    // fit the integer argument is logged rather than crashing the countdown.
                    String text = getActivity().getString(R.string.hc, progress[0]);
                    ts0723getVercode.setText(text);
                } catch (UnknownFormatConversionException ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            // After cancellation only the enabled state is restored, and the label keeps the last
            // count shown.
            if (ts0723getVercode != null) {
                ts0723getVercode.setEnabled(true);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Disables the button before the first tick so it cannot be pressed during the
            // countdown.
            if (ts0723getVercode != null) {
                ts0723getVercode.setEnabled(false);
            }
        }
    }
}
