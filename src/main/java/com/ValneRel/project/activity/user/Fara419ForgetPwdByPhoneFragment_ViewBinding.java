/*
 * Binds the forget-password fragment's fields to views in the inflated layout and wires four
 * clickable views to its handlers. The constructor looks up each view by id, casts it to the
 * field's type and assigns it straight into the fragment's public fields. It also keeps the four
 * clickable views so that unbind can detach their listeners. unbind must follow the constructor
 * and may run only once; it clears every bound field and listener so the fragment no longer holds
 * the old views.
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
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class Fara419ForgetPwdByPhoneFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null here is the sign that the bindings are
     * gone.
     */
    private Fara419ForgetPwdByPhoneFragment target;

    /**
     * Kept only so that unbind can remove this view's click listener.
     */
    private View protocolView;

    private View nextView;

    private View submitView;

    private View getCodeView;

    @UiThread
    public Fara419ForgetPwdByPhoneFragment_ViewBinding(final Fara419ForgetPwdByPhoneFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a mismatched layout fails at binding time.
        target.farf419sp_area_code = Utils.findRequiredViewAsType(source, R.id.tsid0723_sp_area_code, "field 'farf419sp_area_code'", Spinner.class);
        target.farf419et_phone = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_reg_phone_num_new, "field 'farf419et_phone'", EditText.class);
        target.farf419etCode = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_code, "field 'farf419etCode'", EditText.class);
        // The get-code button is both a field and a click target, so it is found once, cast for
        // the field and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.tsid0723_btn_get_code, "field 'farf419getVercode' and method 'onViewClicked'");
        target.farf419getVercode = Utils.castView(view, R.id.tsid0723_btn_get_code, "field 'farf419getVercode'", Button.class);
        getCodeView = view;
        // The debouncing listener ignores further taps until the main thread re-enables it, so a
        // rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.farf419llGetVercode = Utils.findRequiredViewAsType(source, R.id.tsid0723_ll_get_vercode, "field 'farf419llGetVercode'", LinearLayout.class);
        target.farf419tvPhone = Utils.findRequiredViewAsType(source, R.id.tsid0723_tv_phone, "field 'farf419tvPhone'", TextView.class);
        target.farf419etPwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_pwd, "field 'farf419etPwd'", EditText.class);
        target.farf419cbEye = Utils.findRequiredViewAsType(source, R.id.tsid0723_cb_eye, "field 'farf419cbEye'", CheckBox.class);
        target.farf419etConpwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_conpwd, "field 'farf419etConpwd'", EditText.class);
        target.farf419cbEye1 = Utils.findRequiredViewAsType(source, R.id.tsid0723_cb_eye1, "field 'farf419cbEye1'", CheckBox.class);
        target.farf419llRegister = Utils.findRequiredViewAsType(source, R.id.tsid0723_ll_register, "field 'farf419llRegister'", LinearLayout.class);
        target.ck_agree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ck_agree'", AppCompatCheckBox.class);
        // The next button needs only a listener and has no field; onViewClicked tells it apart
        // from the get-code button by id.
        view = Utils.findRequiredView(source, R.id.tsid0723_bt_next, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid0723_btn_submit, "method 'submit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid0723_ll_protocol, "method 'agree'");
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.agree(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Fara419ForgetPwdByPhoneFragment target = this.target;
        // A second call fails immediately instead of touching views that are already detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fragment's fields to null drops its references to the old view tree; the
        // countdown's null checks rely on this.
        target.farf419sp_area_code = null;
        target.farf419et_phone = null;
        target.farf419etCode = null;
        target.farf419getVercode = null;
        target.farf419llGetVercode = null;
        target.farf419tvPhone = null;
        target.farf419etPwd = null;
        target.farf419cbEye = null;
        target.farf419etConpwd = null;
        target.farf419cbEye1 = null;
        target.farf419llRegister = null;
        target.ck_agree = null;

        // Listeners are detached because they capture the fragment; without this the old views
        // would still call into it.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;
    }
}
