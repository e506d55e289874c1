/*
 * Binds the email reset fragment's text fields, its two visibility checkboxes and its code button
 * to the fragment's fields. It routes the code button to getCode and the submit button to
 * onViewClicked. The caller passes the fragment's inflated view as the search root, because this
 * class has no constructor that defaults one. unbind nulls every bound field and detaches both
 * listeners.
 */
package com.ValneRel.project.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class Fara419ForgetPwdByAccountFragment_ViewBinding implements Unbinder {
    private Fara419ForgetPwdByAccountFragment target;
    private View getVercodeView;
    private View submitView;

    @UiThread
    public Fara419ForgetPwdByAccountFragment_ViewBinding(final Fara419ForgetPwdByAccountFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or the view has the wrong type, so a mismatched
        // layout fails at bind time.
        target.ts0723etEmail = Utils.findRequiredViewAsType(source, R.id.ye, "field 'ts0723etEmail'", EditText.class);
        target.ts0723etCode = Utils.findRequiredViewAsType(source, R.id.ya, "field 'ts0723etCode'", EditText.class);
        target.ts0723etPwd = Utils.findRequiredViewAsType(source, R.id.yk, "field 'ts0723etPwd'", EditText.class);
        target.ts0723cbEye = Utils.findRequiredViewAsType(source, R.id.x0, "field 'ts0723cbEye'", CheckBox.class);
        target.ts0723etConpwd = Utils.findRequiredViewAsType(source, R.id.yb, "field 'ts0723etConpwd'", EditText.class);
        target.ts0723cbEye1 = Utils.findRequiredViewAsType(source, R.id.x1, "field 'ts0723cbEye1'", CheckBox.class);
        // The code button is bound both as a field and as a click target, and the fragment's
        // countdown uses that field.
        view = Utils.findRequiredView(source, R.id.wf, "field 'ts0723getVercode' and method 'getCode'");
        target.ts0723getVercode = Utils.castView(view, R.id.wf, "field 'ts0723getVercode'", Button.class);
        getVercodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCode();
            }
        });
        // The submit view gets only a click binding and no field, so it is kept here so that
        // unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.wd, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Fara419ForgetPwdByAccountFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ts0723etEmail = null;
        target.ts0723etCode = null;
        target.ts0723etPwd = null;
        target.ts0723cbEye = null;
        target.ts0723etConpwd = null;
        target.ts0723cbEye1 = null;
        // Nulling this field is what the countdown callbacks check before they touch the button.
        target.ts0723getVercode = null;

        // Clearing the listeners stops the detached views from keeping the fragment alive.
        getVercodeView.setOnClickListener(null);
        getVercodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
