/*
 * Butter Knife style binder for the phone registration fragment. The constructor finds each
 * required view in the given root, stores it in the fragment's public fields and attaches
 * debounced click listeners, and unbind reverses that. The get-code button and the protocol row
 * both call onViewClicked, which switches on the view id, while the register button calls
 * register. unbind may run once per binder; a second call finds target null and throws.
 */
package com.ValneRel.project.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class Fara419RegisterByPhoneFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind, and also the flag that detects a second unbind.
     */
    private Fara419RegisterByPhoneFragment target;

    /**
     * Clicked views are kept so unbind can detach their listeners after the fragment fields are
     * cleared.
     */
    private View getCodeView;
    private View registerView;
    private View protocolView;

    @UiThread
    public Fara419RegisterByPhoneFragment_ViewBinding(final Fara419RegisterByPhoneFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the quoted field if the id is missing or has
        // another type, so a layout mismatch shows up at bind time.
        target.farf419sp_area_code = Utils.findRequiredViewAsType(source, R.id.tsid0723_sp_area_code, "field 'farf419sp_area_code'", Spinner.class);
        target.farf419etCode = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_code, "field 'farf419etCode'", EditText.class);
        // Looked up once and used both as the button field and as the click source.
        view = Utils.findRequiredView(source, R.id.tsid0723_btn_get_code, "field 'farf419getVercode' and method 'onViewClicked'");
        target.farf419getVercode = Utils.castView(view, R.id.tsid0723_btn_get_code, "field 'farf419getVercode'", Button.class);
        getCodeView = view;
        // Debounced so quick repeated taps dispatch a single call.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.farf419tvPhone = Utils.findRequiredViewAsType(source, R.id.tsid0723_tv_phone, "field 'farf419tvPhone'", TextView.class);
        target.farf419etPwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_pwd, "field 'farf419etPwd'", EditText.class);
        target.farf419cbEye = Utils.findRequiredViewAsType(source, R.id.tsid0723_cb_eye, "field 'farf419cbEye'", CheckBox.class);
        target.farf419etConpwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_conpwd, "field 'farf419etConpwd'", EditText.class);
        target.farf419cbEye1 = Utils.findRequiredViewAsType(source, R.id.tsid0723_cb_eye1, "field 'farf419cbEye1'", CheckBox.class);
        target.farf419llRegister = Utils.findRequiredViewAsType(source, R.id.tsid0723_ll_register, "field 'farf419llRegister'", LinearLayout.class);
        target.ck_agree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ck_agree'", CheckBox.class);
        // The protocol row has no field; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.tsid0723_ll_protocol, "method 'onViewClicked'");
        protocolView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid0723_btn_register, "method 'register'");
        registerView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.register();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Fara419RegisterByPhoneFragment target = this.target;
        // Reading and nulling target first makes any later unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.farf419sp_area_code = null;
        target.farf419etCode = null;
        target.farf419getVercode = null;
        target.farf419tvPhone = null;
        target.farf419etPwd = null;
        target.farf419cbEye = null;
        target.farf419etConpwd = null;
        target.farf419cbEye1 = null;
        target.farf419llRegister = null;
        target.ck_agree = null;

        // Removing the listeners drops their captured reference to target, which would otherwise
        // stay reachable from the views.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
