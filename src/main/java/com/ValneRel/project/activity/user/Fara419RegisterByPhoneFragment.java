/*
 * Collects a phone number, password, confirmation and SMS code to create an account, then hands
 * the credentials to the login screen. initData seeds the area-code spinner's prompt from the
 * device country and locks the spinner. That prompt string is the state both request paths read:
 * sendVerifyCode validates it and sends it without the plus sign, and register sends the stripped
 * form but forwards the prompt unchanged to login. A successful code request starts CountdownTask,
 * which disables the code button and relabels it each second until the countdown ends or the
 * fragment is destroyed.
 */
package com.ValneRel.project.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419PrivacyPolicyActivity;
import com.farsi.valnerel.R;

import com.ValneRel.project.activity.account.Fara419UserLoginActivity;

import app.alarm2.AlarmCallbacks;
import app.alarm2.AuthCache;
import app.base.BaseFragment;
import app.base.util.check.ValidationUtils;
import app.player.stream.Logger;

public class Fara419RegisterByPhoneFragment extends BaseFragment {
    @BindView(R.id.tsid0723_tv_phone)
    public TextView farf419tvPhone;
    @BindView(R.id.tsid0723_et_pwd)
    public EditText farf419etPwd;
    @BindView(R.id.tsid0723_cb_eye)
    public CheckBox farf419cbEye;
    @BindView(R.id.tsid0723_et_code)
    public EditText farf419etCode;
    @BindView(R.id.tsid0723_btn_get_code)
    public Button farf419getVercode;
    @BindView(R.id.tsid0723_et_conpwd)
    public EditText farf419etConpwd;
    @BindView(R.id.tsid0723_cb_eye1)
    public CheckBox farf419cbEye1;
    @BindView(R.id.tsid0723_ll_register)
    public LinearLayout farf419llRegister;
    @BindView(R.id.ck_agree)
    public CheckBox ck_agree;
    @BindView(R.id.tsid0723_sp_area_code)
    public Spinner farf419sp_area_code;
    /**
     * Holds the last countdown started; a new one is launched only when none exists or the
     * previous one has finished, so repeated successful requests cannot stack timers.
     */
    private AsyncTask<Void, Integer, Void> countdownTask;
    private ArrayAdapter<String> areaAdapter;

    /**
     * Reads the code from the spinner prompt rather than the selected item and drops every plus
     * sign, so a prompt of "+44" yields "44"; both server calls use this form.
     */
    private String getAreaCode() {
        return farf419sp_area_code.getPrompt().toString().replace("+", "");
    }

    @SuppressLint("StaticFieldLeak")
    public class CountdownTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Starting count in seconds; with one tick per second the button stays locked for about
         * two minutes.
         */
        private int remainingSeconds = 120;

        private CountdownTask() {}

        @Override
        public Void doInBackground(Void... params) {
            try {
                // Publishes 120, 119, ... 1, sleeping one second after each, so the last label
                // shows 1 before the loop ends.
                for (int i = remainingSeconds; i > 0; i--) {
                    publishProgress(i);
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // cancel(true) from onDestroy interrupts this sleep; restoring the flag and
                // falling through to return ends the task, and because it was cancelled AsyncTask
                // calls onCancelled instead of onPostExecute.
                Thread.currentThread().interrupt();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs only after a full countdown and restores both the enabled state and the
            // original label.
            if (farf419getVercode != null) {
                farf419getVercode.setEnabled(true);
                farf419getVercode.setText(R.string.get_tsstr0723_ver);
            }
        }

        @SuppressLint("StringFormatInvalid")
        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            Logger.log("onProgressUpdate", "onPostExecute: " + values[0]);
            // The activity supplies the formatted string and is null once the fragment is
            // detached, so the tick is skipped then.
            if (farf419getVercode != null && getActivity() != null) {
                Activity activity = getActivity();
                farf419getVercode.setText(activity.getString(R.string.get_validation_tsstr0723_again, values[0]));
            }
        }

        /**
         * 請求取消時的回呼
         */
        @Override
        public void onCancelled() {
            super.onCancelled();
            // Re-enables the button; the label stays at whatever the last tick set.
            if (farf419getVercode != null) {
                farf419getVercode.setEnabled(true);
            }
        }

        /**
         * 開始更新時的回呼
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the button is disabled before the
            // first tick arrives.
            if (farf419getVercode != null) {
                farf419getVercode.setEnabled(false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723fragment_register_by_phone;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        farf419cbEye.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Saves the cursor so it can be put back after the transformation swap, which can move
            // it; checked shows plain text, unchecked masks it.
            int index = farf419etPwd.getSelectionStart();
            if (isChecked) {
                farf419etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                farf419etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            farf419etPwd.setSelection(index);
        });
        // Same toggle for the confirmation field, so each field is shown or hidden on its own.
        farf419cbEye1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int index = farf419etConpwd.getSelectionStart();
            if (isChecked) {
                farf419etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                farf419etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            farf419etConpwd.setSelection(index);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupts a running countdown so it stops updating the view after destruction; a
        // finished task ignores the cancel.
        if (countdownTask != null) {
            countdownTask.cancel(true);
        }
    }

    @OnClick({R.id.tsid0723_btn_get_code, R.id.tsid0723_ll_protocol})
    public void onViewClicked(View view) {
        // Both bound ids share this handler, so it dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.tsid0723_ll_protocol:
                Fara419PrivacyPolicyActivity.start(getContext());
                break;
            case R.id.tsid0723_btn_get_code:
                sendVerifyCode();
                break;
        }
    }

    private void sendVerifyCode() {
        String phone = farf419tvPhone.getText().toString();
        // Validation gets the prompt with its plus sign, unlike the request below, which gets the
        // stripped code; an invalid number stops here with a toast and no loading indicator.
        if (!AuthCache.checkPhoneNumber(farf419sp_area_code.getPrompt().toString(), phone)) {
            showToastRes(R.string.phone_tsstr0723_error);
            return;
        }
        showLoading();
        // The leading 2 is passed through as is. Both callbacks dismiss the loading indicator
        // before toasting the returned string resource id.
        AuthCache.sendVerifyCode(2, phone, getAreaCode(), new AlarmCallbacks.Callback<Integer, Integer>() {
            @Override
            public void onError(Integer s) {
                dismissLoading();
                showToastRes(s);
            }

            @Override
            public void onSuccess(Integer s) {
                dismissLoading();
                showToastRes(s);
                // Only a null or finished task is replaced; a countdown still running keeps
                // counting from where it is.
                if (countdownTask == null || countdownTask != null && countdownTask.getStatus() == AsyncTask.Status.FINISHED) {
                    countdownTask = new CountdownTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }

        });
    }

    @Override
    public void initData() {
        super.initData();
        // Seeds the prompt first because setupAreaSpinner looks up this exact string in the
        // adapter to choose the starting item.
        farf419sp_area_code.setPrompt("+" + ValidationUtils.getCountryCode(getActivity()));
        setupAreaSpinner();
    }

    private void setupAreaSpinner() {
        // Entries come from a string array resource; the lookup below matches the prompt against
        // them as whole strings, plus sign included.
        areaAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.tsarray0723phone_areas_code));
        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        farf419sp_area_code.setAdapter(areaAdapter);
        // Shows the seeded code, so the selection reported on layout writes that same code back.
        farf419sp_area_code.setSelection(areaAdapter.getPosition(farf419sp_area_code.getPrompt().toString()));
        farf419sp_area_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the prompt in step with the shown item, since every other method reads the
                // area code from the prompt.
                farf419sp_area_code.setPrompt(areaAdapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Disabling stops the user from picking another code from the list.
        farf419sp_area_code.setEnabled(false);
    }

    @OnClick(R.id.tsid0723_btn_register)
    public void register() {
        String phone = farf419tvPhone.getText().toString();
        String pwd = farf419etPwd.getText().toString();
        // Checks run in order: agreement, then length, then match; the first failure shows its
        // toast and returns before any request.
        if (!ck_agree.isChecked()) {
            showToastRes(R.string.tsstr0723_please_agreed_user_agreement);
            return;
        }
        // Accepts 8 to 30 characters inclusive, so a 7-character password goes to the format error
        // branch and a 30-character one continues.
        if (pwd.length() >= 8 && pwd.length() <= 30) {
            if (!farf419etPwd.getText().toString().equals(farf419etConpwd.getText().toString())) {
                showToastRes(R.string.pwd_not_same_tsstr0723_error);
                return;
            }
            showLoading();
            // Sends the stripped area code with the typed verification code; the code field is not
            // checked locally.
            AuthCache.register(getAreaCode(), phone, pwd, farf419etCode.getText().toString(), new AlarmCallbacks.Callback<Integer, Integer>() {

                @Override
                public void onError(Integer s) {
                    dismissLoading();
                    showToastRes(s);
                }

                @Override
                public void onSuccess(Integer s) {
                    dismissLoading();
                    Activity activity = getActivity();
                    // The callback may arrive after the fragment is detached; then nothing is
                    // shown or launched.
                    if (activity == null) {
                        return;
                    }
                    showToastRes(s);
                    // Passes the prompt with its plus sign so login receives the area code the
                    // user saw, then finishes the host so back does not return here.
                    Fara419UserLoginActivity.launch(activity, 0, phone, pwd, farf419sp_area_code.getPrompt().toString());
                    activity.finish();
                }
            });
        } else {
            showToastRes(R.string.device_pwd_format_tsstr0723_error);
        }
    }
}
