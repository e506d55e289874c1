/*
 * Binds the account deletion screen's password field, eye toggle and next button to the activity's
 * public fields, and routes taps on next to logoutUserAccount through a debounced listener; unbind
 * clears them and throws if already cleared.
 */
package com.ValneRel.project.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class Fara419UnRegisterActivity_ViewBinding implements Unbinder {
    private Fara419UnRegisterActivity target;

    private View nextButtonView;

    @UiThread
    public Fara419UnRegisterActivity_ViewBinding(Fara419UnRegisterActivity target) {
        // Activity form that uses the window's decor view as the root, so lookups search the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Fara419UnRegisterActivity_ViewBinding(final Fara419UnRegisterActivity target, View source) {
        this.target = target;

        target.farf419etPwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_pwd, "field 'farf419etPwd'", EditText.class);
        target.farf419cbEye = Utils.findRequiredViewAsType(source, R.id.tsid0723_cb_eye, "field 'farf419cbEye'", CheckBox.class);
        // Looked up once and used both as the button field and as the click source.
        View view = Utils.findRequiredView(source, R.id.tsid0723_next_btn, "field 'farf419next_btn' and method 'logoutUserAccount'");
        target.farf419next_btn = Utils.castView(view, R.id.tsid0723_next_btn, "field 'farf419next_btn'", Button.class);
        nextButtonView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.logoutUserAccount(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Fara419UnRegisterActivity target = this.target;
        // target doubles as the bound flag; nulling it first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.farf419etPwd = null;
        target.farf419cbEye = null;
        target.farf419next_btn = null;

        // Detaching the listener drops its captured reference to the activity.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
