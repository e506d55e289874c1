/*
 * Lets a user reset a forgotten password by phone in two steps, both inside one layout. The first
 * panel takes the phone number and requests a verification code. When that request succeeds, a
 * 120-second countdown runs on the code button. The 'next' button works only when the agreement
 * box is ticked; it hides that panel, shows the password panel and copies the phone number into a
 * label. submit reads that label, checks the new password and its confirmation, and sends the area
 * code plus number, the code and the password to the account API. The area code lives in the
 * spinner's prompt text, which init and each selection write and getAreaCode reads back.
 */
package com.ValneRel.project.activity.user;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419PrivacyPolicyActivity;
import com.farsi.valnerel.R;

import core.common.utils.phone.ValidationUtils;
import core.app.base.BaseFragment;
import core.app.account.AccountApi;
import core.app.account.ApiClient;

/**
 * 通过手机找回密码
 */
public class Fara419ForgetPwdByPhoneFragment extends BaseFragment {

    /**
     * Area-code picker; its prompt text, not its selected item, is what the rest of the class
     * reads as the current code.
     */
    @BindView(R.id.tsid0723_sp_area_code)
    public Spinner farf419sp_area_code;
    @BindView(R.id.tsid0723_et_reg_phone_num_new)
    public EditText farf419et_phone;
    @BindView(R.id.tsid0723_et_code)
    public EditText farf419etCode;
    @BindView(R.id.tsid0723_btn_get_code)
    public Button farf419getVercode;
    @BindView(R.id.tsid0723_ll_get_vercode)
    public LinearLayout farf419llGetVercode;
    /**
     * Label in the second panel that holds the phone number copied at the 'next' step; submit
     * reads the number from here, not from the input field.
     */
    @BindView(R.id.tsid0723_tv_phone)
    public TextView farf419tvPhone;
    @BindView(R.id.tsid0723_et_pwd)
    public EditText farf419etPwd;
    @BindView(R.id.tsid0723_cb_eye)
    public CheckBox farf419cbEye;
    @BindView(R.id.tsid0723_et_conpwd)
    public EditText farf419etConpwd;
    @BindView(R.id.tsid0723_cb_eye1)
    public CheckBox farf419cbEye1;
    @BindView(R.id.tsid0723_ll_register)
    public LinearLayout farf419llRegister;
    @BindView(R.id.ck_agree)
    public AppCompatCheckBox ck_agree;

    private ArrayAdapter<String> areaAdapter;
    /**
     * Handle on the countdown, used to avoid starting a second one and to cancel it in onDestroy;
     * it stays null until the first code request succeeds.
     */
    private AsyncTask<Void, Integer, Void> countdownTask;

    /**
     * Disables the get-code button and shows the seconds left once a second, then restores the
     * button. It is an inner class so its UI callbacks reach the fragment's button field, which
     * unbind can set to null, hence the null checks.
     */
    @SuppressLint("StaticFieldLeak")
    public class Countdown extends AsyncTask<Void, Integer, Void> {
        private int remainingSeconds = 120;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (farf419getVercode != null) {
                farf419getVercode.setEnabled(false);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Publishes before decrementing, so the values shown are 120, 119, ..., 1; with
                // 120 one-second steps the button stays disabled for about two minutes.
                while (remainingSeconds > 0) {
                    publishProgress(remainingSeconds);
                    remainingSeconds--;
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            return null;
        }

        @Override
        @SuppressLint("StringFormatInvalid")
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // getActivity() is checked because the formatted string is read through the host,
            // which is gone once the fragment is detached.
            if (farf419getVercode != null && getActivity() != null) {
                farf419getVercode.setText(getActivity().getString(R.string.get_validation_tsstr0723_again, values[0]));
            }
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (farf419getVercode != null) {
                farf419getVercode.setEnabled(true);
                farf419getVercode.setText(R.string.get_tsstr0723_ver);
            }
        }

        /**
         * Runs after cancel instead of onPostExecute; it re-enables the button but leaves the last
         * countdown text in place.
         */
        @Override
        public void onCancelled() {
            super.onCancelled();
            if (farf419getVercode != null) {
                farf419getVercode.setEnabled(true);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723fragment_forget_pwd_by_phone;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Each toggle swaps between plain and masked text; the cursor position is saved first and
        // restored afterwards so that swapping the transformation method does not move it.
        farf419cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int index = farf419etPwd.getSelectionStart();
                if (b) {
                    farf419etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    farf419etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                farf419etPwd.setSelection(index);
            }
        });

        // Same toggle, applied to the confirmation field.
        farf419cbEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int index = farf419etConpwd.getSelectionStart();
                if (b) {
                    farf419etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    farf419etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                farf419etConpwd.setSelection(index);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Seeds the prompt with '+' and the device's country code before initAreaSpinner runs,
        // because initAreaSpinner looks this text up in the area list to pick the matching entry.
        farf419sp_area_code.setPrompt("+" + ValidationUtils.getCountryCode(getActivity()));
        initAreaSpinner();
    }

    /**
     * Strips the '+' from the prompt, so '+7' becomes '7', for the API calls that take the bare
     * code.
     */
    private String getAreaCode() {
        return farf419sp_area_code.getPrompt().toString().replace("+", "");
    }

    private void sendVerificationCode() {
        String phoneNum = farf419et_phone.getText().toString();
        // Validation receives the prompt with its '+', while the code request below receives the
        // bare code from getAreaCode.
        if (!AccountApi.isPhoneValid(farf419sp_area_code.getPrompt().toString(), phoneNum)) {
            showToast(R.string.phone_tsstr0723_error);
            return;
        }

        showLoading();
        // The loading indicator shown just before is hidden on both outcomes, and the callback's
        // integer is passed straight to showToast.
        AccountApi.getVerificationCode(1, phoneNum, getAreaCode(), new ApiClient.ApiCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer resultCode) {
                hideLoading();
                showToast(resultCode);
            }

            @Override
            public void onSuccess(Integer result) {
                hideLoading();
                showToast(result);
                // A countdown that is still pending or running means the button is already timed;
                // a new one starts only when none exists or the last one has finished.
                if (countdownTask != null && countdownTask.getStatus() != AsyncTask.Status.FINISHED) {
                    return;
                }
                countdownTask = new Countdown().execute();
            }
        });
    }

    private void initAreaSpinner() {
        // The items must be in the same '+code' form as the prompt, because getPosition compares
        // by equality; otherwise no entry matches the device code.
        areaAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.tsarray0723phone_areas_code));
        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        farf419sp_area_code.setAdapter(areaAdapter);
        // Shows the device code, so the selection reported on layout writes that same code back.
        farf419sp_area_code.setSelection(areaAdapter.getPosition(farf419sp_area_code.getPrompt().toString()));

        // Each selection copies the chosen item into the prompt, keeping the prompt as the single
        // place the code is read from.
        farf419sp_area_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                farf419sp_area_code.setPrompt(areaAdapter.getItem(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Disabled once set up, so the user cannot change the area code and the device's code
        // stays in use.
        farf419sp_area_code.setEnabled(false);
    }

    @OnClick({R.id.tsid0723_bt_next, R.id.tsid0723_btn_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tsid0723_bt_next:
                // Moving on needs only the agreement box; the phone number is not checked here and
                // is copied as typed.
                if (ck_agree.isChecked()) {
                    farf419llGetVercode.setVisibility(View.GONE);
                    farf419llRegister.setVisibility(View.VISIBLE);
                    farf419tvPhone.setText(farf419et_phone.getText());
                } else {
                    showToast(R.string.tsstr0723_please_agreed_user_agreement);
                }
                break;
            case R.id.tsid0723_btn_get_code:
                sendVerificationCode();
                break;
        }
    }

    @OnClick(R.id.tsid0723_btn_submit)
    public void submit() {
        // Depends on the 'next' step having copied the number into this label.
        String phoneNum = farf419tvPhone.getText().toString();
        String pwd = farf419etPwd.getText().toString();
        // Inclusive range of 8 to 30 characters: 7 is rejected, 8 and 30 pass, 31 is rejected.
        if (pwd.length() < 8 || pwd.length() > 30) {
            showToast(R.string.device_pwd_format_tsstr0723_error);
            return;
        }
        if (!farf419etPwd.getText().toString().equals(farf419etConpwd.getText().toString())) {
            showToast(R.string.pwd_not_same_tsstr0723_error);
            return;
        }
        showLoading();
        // The account is the bare area code followed by the number, for example prompt '+7' and
        // label '12345' give '712345'.
        AccountApi.resetPasswordByPhone(getAreaCode() + phoneNum, farf419etCode.getText().toString(), farf419etPwd.getText().toString(), 1, new ApiClient.ApiCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer resultCode) {
                hideLoading();
                // 514: wrong verification code
                if (resultCode.intValue() == 514) {
                    showToast(R.string.validation_tsstr0723_error);
                } else {
                    showToast(R.string.reset_pwd_tsstr0723_failed);
                }
            }

            @Override
            public void onSuccess(Integer result) {
                hideLoading();
                showToast(result);
                // Hands the login screen the number without its code, the new password and the
                // prompt with its '+', then closes the host activity.
                Fara419UserLoginActivity.start(getActivity(), 0, phoneNum, pwd, farf419sp_area_code.getPrompt().toString());
                getActivity().finish();
            }
        });
    }

    @OnClick(R.id.tsid0723_ll_protocol)
    public void agree(View v) {
        Fara419PrivacyPolicyActivity.start(getContext());
    }

    /**
     * Fragment销毁时回收资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling with interruption ends the countdown's sleep, so its background loop stops
        // when the fragment goes away.
        if (countdownTask != null) {
            countdownTask.cancel(true);
        }
    }
}
