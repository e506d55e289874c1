/*
 * Connects the fragment's views to its fields and click methods, and undoes that connection on
 * unbind. The constructor looks up each view by id, failing if a view is missing or of the wrong
 * type. It attaches debouncing click listeners that forward to onViewClicked, submit and agree.
 * The four clickable views are kept so that unbind can clear their listeners. Unbind also sets
 * every bound field to null, and the fragment's callbacks and CountdownTask check for that null
 * before updating the UI.
 */
package com.ValneRel.project.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class Fara419ForgetPwdByPhoneFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind throws.
     */
    private Fara419ForgetPwdByPhoneFragment target;

    /**
     * These four views are held only so that unbind can detach their listeners.
     */
    private View agreeView;
    private View submitView;
    private View nextView;
    private View getVercodeView;

    @UiThread
    public Fara419ForgetPwdByPhoneFragment_ViewBinding(final Fara419ForgetPwdByPhoneFragment target, View source) {
        this.target = target;

        View view;
        target.ts0723sp_area_code = Utils.findRequiredViewAsType(source, R.id.a4h, "field 'ts0723sp_area_code'", Spinner.class);
        target.ts0723et_phone = Utils.findRequiredViewAsType(source, R.id.yl, "field 'ts0723et_phone'", EditText.class);
        target.ts0723etCode = Utils.findRequiredViewAsType(source, R.id.ya, "field 'ts0723etCode'", EditText.class);
        // The send-code button is both a bound field and a click source, so it is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.wf, "field 'ts0723getVercode' and method 'onViewClicked'");
        target.ts0723getVercode = Utils.castView(view, R.id.wf, "field 'ts0723getVercode'", Button.class);
        getVercodeView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not send two
        // verification requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ts0723llGetVercode = Utils.findRequiredViewAsType(source, R.id.a0x, "field 'ts0723llGetVercode'", LinearLayout.class);
        target.ts0723tvPhone = Utils.findRequiredViewAsType(source, R.id.a71, "field 'ts0723tvPhone'", TextView.class);
        target.ts0723etPwd = Utils.findRequiredViewAsType(source, R.id.yk, "field 'ts0723etPwd'", EditText.class);
        target.ts0723cbEye = Utils.findRequiredViewAsType(source, R.id.x0, "field 'ts0723cbEye'", CheckBox.class);
        target.ts0723etConpwd = Utils.findRequiredViewAsType(source, R.id.yb, "field 'ts0723etConpwd'", EditText.class);
        target.ts0723cbEye1 = Utils.findRequiredViewAsType(source, R.id.x1, "field 'ts0723cbEye1'", CheckBox.class);
        target.ts0723llRegister = Utils.findRequiredViewAsType(source, R.id.a1g, "field 'ts0723llRegister'", LinearLayout.class);
        target.ck_agree = Utils.findRequiredViewAsType(source, R.id.ec, "field 'ck_agree'", AppCompatCheckBox.class);
        // Both the next button and the send button route to onViewClicked, which switches on the
        // view id.
        view = Utils.findRequiredView(source, R.id.w1, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wp, "method 'submit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.a1_, "method 'agree'");
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agree(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Fara419ForgetPwdByPhoneFragment target = this.target;
        // Prevents clearing the same bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these to null lets fragment callbacks that outlive the view skip their UI
        // updates.
        target.ts0723sp_area_code = null;
        target.ts0723et_phone = null;
        target.ts0723etCode = null;
        target.ts0723getVercode = null;
        target.ts0723llGetVercode = null;
        target.ts0723tvPhone = null;
        target.ts0723etPwd = null;
        target.ts0723cbEye = null;
        target.ts0723etConpwd = null;
        target.ts0723cbEye1 = null;
        target.ts0723llRegister = null;
        target.ck_agree = null;

        // Removing the listeners drops the references they hold to the fragment.
        getVercodeView.setOnClickListener(null);
        getVercodeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
    }
}
