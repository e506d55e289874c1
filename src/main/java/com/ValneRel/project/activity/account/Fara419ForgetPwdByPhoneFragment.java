/*
 * Walks a user through resetting a forgotten password by phone, in two stages inside one layout:
 * first the phone number and the agreement checkbox, then the panel for the code and the new
 * password. The area-code spinner's prompt holds the current area code. initListeners sets it from
 * the device country, and every selection rewrites it. sendVerificationCode, submit and the
 * hand-off to login all read it from there. A successful send starts CountdownTask, which disables
 * the send button and counts down on its label, and onDestroy cancels it. A successful reset opens
 * the login screen with the phone, password and area code, then finishes the host activity.
 */
package com.ValneRel.project.activity.account;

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

import app.base.util.check.ValidationUtils;
import app.alarm2.AlarmCallbacks;
import app.alarm2.AuthCache;
import app.base.BaseFragment;

/**
 * 通过手机找回密码
 */
public class Fara419ForgetPwdByPhoneFragment extends BaseFragment {
    /**
     * Backs the area-code spinner and maps the prompt text to a list position when the initial
     * selection is made.
     */
    private ArrayAdapter<String> adapter;

    @BindView(R.id.ya)
    public EditText ts0723etCode;
    @BindView(R.id.yb)
    public EditText ts0723etConpwd;
    @BindView(R.id.ec)
    public AppCompatCheckBox ck_agree;
    @BindView(R.id.yk)
    public EditText ts0723etPwd;
    @BindView(R.id.wf)
    public Button ts0723getVercode;
    @BindView(R.id.a0x)
    public LinearLayout ts0723llGetVercode;
    @BindView(R.id.a1g)
    public LinearLayout ts0723llRegister;
    @BindView(R.id.a4h)
    public Spinner ts0723sp_area_code;
    @BindView(R.id.yl)
    public EditText ts0723et_phone;
    @BindView(R.id.a71)
    public TextView ts0723tvPhone;
    @BindView(R.id.x0)
    public CheckBox ts0723cbEye;
    @BindView(R.id.x1)
    public CheckBox ts0723cbEye1;
    /**
     * The running countdown; a new one starts only when this is null or finished, so repeated
     * successful sends never run two timers at once.
     */
    private AsyncTask<Void, Integer, Void> countdownTask;


    @Override
    public int getLayoutId() {
        return R.layout.d_;
    }

    /**
     * Strips the plus sign from the prompt: a prompt of "+44" yields "44", the form the server
     * calls receive.
     */
    private String getAreaCodeNumber() {
        return ts0723sp_area_code.getPrompt().toString().replace("+", "");
    }

    private void sendVerificationCode() {
        String phone = ts0723et_phone.getText().toString();

        // Validation gets the prompt with its plus sign, while the send call below gets the
        // stripped number.
        if (!AuthCache.checkPhoneNumber(ts0723sp_area_code.getPrompt().toString(), phone)) {
            showToastRes(R.string.on);
            return;
        }
        showLoading();


        // Both outcomes dismiss the loading indicator and show the returned integer as a string
        // resource id.
        AuthCache.sendVerifyCode(1, phone, getAreaCodeNumber(), new AlarmCallbacks.Callback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer data) {
                dismissLoading();
                showToastRes(data);
                // Start the resend countdown unless one is still running
                if (null == countdownTask || countdownTask.getStatus() == AsyncTask.Status.FINISHED) {
                    countdownTask = new CountdownTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }

            @Override
            public void onError(Integer error) {
                dismissLoading();
                showToastRes(error);
            }

        });
    }

    private void setupAreaCodeSpinner() {
        // Entries come from a string array. getPosition finds the detected code only if the prompt
        // text matches an entry exactly; otherwise it returns -1.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.v));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ts0723sp_area_code.setAdapter(adapter);
        // Shows the detected code, so the selection reported on layout writes that same code back.
        ts0723sp_area_code.setSelection(adapter.getPosition(ts0723sp_area_code.getPrompt().toString()));
        ts0723sp_area_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Copies the chosen entry into the prompt, the single place the rest of the
                // fragment reads the area code from.
                ts0723sp_area_code.setPrompt(adapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Disabled, so the area code stays the one detected from the device country.
        ts0723sp_area_code.setEnabled(false);
    }

    /**
     * Shared by the send-code button and the next button, told apart by view id.
     */
    @OnClick({R.id.wf, R.id.w1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.w1:
                // The next step requires the agreement box. It copies the typed phone into a
                // label, and submit later reads the phone from that label rather than from the
                // editable field.
                if (!ck_agree.isChecked()) {
                    showToastRes(R.string.uy);
                    return;
                }
                ts0723llGetVercode.setVisibility(View.GONE);
                ts0723llRegister.setVisibility(View.VISIBLE);
                ts0723tvPhone.setText(ts0723et_phone.getText());
                break;
            case R.id.wf:
                sendVerificationCode();
                break;
        }

    }

    @OnClick(R.id.wp)
    public void submit() {
        // Reading from the second-stage label means submit depends on the next step having copied
        // the phone there.
        final String phone = ts0723tvPhone.getText().toString();
        final String pwd = ts0723etPwd.getText().toString();
        // Allows 8 to 30 characters inclusive; 7 or 31 characters are rejected before any network
        // call.
        if (pwd.length() < 8 || pwd.length() > 30) {
            showToastRes(R.string.fk);
            return;
        }
        if (!ts0723etPwd.getText().toString().equals(ts0723etConpwd.getText().toString())) {
            showToastRes(R.string.pt);
            return;
        }

        showLoading();
        // The account key is the area code and phone joined with no separator: "44" and
        // "7700900123" become "447700900123".
        AuthCache.resetPassword(getAreaCodeNumber() + phone, ts0723etCode.getText().toString(), ts0723etPwd.getText().toString(), 1, new AlarmCallbacks.Callback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer data) {
                dismissLoading();
                // The callback can arrive after the fragment detaches or its views are unbound, so
                // it stops before touching a null activity or spinner.
                if (getActivity() == null || ts0723sp_area_code == null) {
                    return;
                }
                showToastRes(data);
                // Passes the prompt with its plus sign, unlike the stripped code sent to the
                // server.
                Fara419UserLoginActivity.launch(getActivity(), 0, phone, pwd, ts0723sp_area_code.getPrompt().toString());
                getActivity().finish();
            }

            @Override
            public void onError(Integer error) {
                dismissLoading();
                // Error 514 gets its own message; every other error shows one fixed message
                // instead of the returned id.
                if (error == 514) {
                    showToastRes(R.string.w_);
                } else {
                    showToastRes(R.string.qo);
                }
            }
        });
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Each eye box switches its field between plain and masked text, saving the cursor
        // position first and restoring it afterwards so the cursor does not jump.
        ts0723cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                int index = ts0723etPwd.getSelectionStart();
                if (checked) {
                    ts0723etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ts0723etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                ts0723etPwd.setSelection(index);
            }
        });
        ts0723cbEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                int index = ts0723etConpwd.getSelectionStart();
                if (checked) {
                    ts0723etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ts0723etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                ts0723etConpwd.setSelection(index);
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Must run before setupAreaCodeSpinner, which picks its initial selection from this
        // prompt.
        ts0723sp_area_code.setPrompt("+" + ValidationUtils.getCountryCode(getActivity()));
        setupAreaCodeSpinner();
    }

    /**
     * An inner class, so it can reach the send button. Its UI-thread callbacks disable the button
     * at start, relabel it every second, and re-enable it on finish or cancel.
     */
    @SuppressLint("StaticFieldLeak")
    public class CountdownTask extends AsyncTask<Void, Integer, Void> {
        /**
         * The label shows 120 down to 1 at one-second steps, so the button stays disabled for
         * about two minutes.
         */
        private int countdownSeconds = 120;

        private CountdownTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                for (int i = countdownSeconds; i > 0; i--) {
                    publishProgress(i);
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Null checks cover views cleared by unbinding while the task was still running.
            if (ts0723getVercode != null) {
                ts0723getVercode.setEnabled(true);
                // Only a normal finish restores the button's label; onCancelled re-enables the
                // button but leaves the last countdown text.
                ts0723getVercode.setText(R.string.ha);
            }
        }

        @SuppressLint("StringFormatInvalid")
        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (ts0723getVercode != null && getActivity() != null) {
                // Formats the remaining seconds, such as 57, into the label string.
                ts0723getVercode.setText(getActivity().getString(R.string.hc, values[0]));
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            if (ts0723getVercode != null) {
                ts0723getVercode.setEnabled(true);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (ts0723getVercode != null) {
                ts0723getVercode.setEnabled(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the sleeping background thread, so onCancelled runs instead of
        // onPostExecute.
        if (countdownTask != null) countdownTask.cancel(true);
    }

    @OnClick(R.id.a1_)
    public void agree(View view) {
        Fara419PrivacyPolicyActivity.start(getContext());
    }
}
