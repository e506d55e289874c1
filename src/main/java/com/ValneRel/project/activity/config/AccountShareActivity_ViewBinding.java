/*
 * Binds the AccountShareActivity views into its public fields and forwards clicks on the confirm
 * button to target.onViewClicked. unbind clears both fields, detaches that listener and drops the
 * stored button. It throws if called a second time.
 */
package com.ValneRel.project.activity.config;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class AccountShareActivity_ViewBinding implements Unbinder {

    private AccountShareActivity target;

    /**
     * Held only so unbind can remove the click listener it installed.
     */
    private View viewConfirm;

    @UiThread
    public AccountShareActivity_ViewBinding(AccountShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        AccountShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so any repeated unbind fails the check above.
        this.target = null;

        target.sharUserEt = null;
        target.confirm_btn = null;

        // The listener captures target, so removing it stops the button from holding the activity.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }

    @UiThread
    public AccountShareActivity_ViewBinding(final AccountShareActivity target, View source) {
        this.target = target;

        View view;
        target.sharUserEt = Utils.findRequiredViewAsType(source, R.id.sk, "field 'sharUserEt'", EditText.class);
        // A single lookup supplies both the confirm_btn field and the click source, and castView
        // checks that it is a Button.
        view = Utils.findRequiredView(source, R.id.f6, "field 'confirm_btn' and method 'onViewClicked'");
        target.confirm_btn = Utils.castView(view, R.id.f6, "field 'confirm_btn'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
