/*
 * Binds the forgot-password activity's pager and its two label views. The same two labels also
 * send their clicks to the activity's onViewClicked. unbind clears both the fields and the click
 * listeners.
 */
package com.ValneRel.project.activity.account;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class Fara419ForgetPwdActivity_ViewBinding implements Unbinder {
    private Fara419ForgetPwdActivity target;
    private View phoneTabView;
    private View emailTabView;

    @UiThread
    public Fara419ForgetPwdActivity_ViewBinding(Fara419ForgetPwdActivity target) {
        // Searches from the decor view, which holds the activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Fara419ForgetPwdActivity_ViewBinding(final Fara419ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        target.ts0723mViewPager = Utils.findRequiredViewAsType(source, R.id.a7s, "field 'ts0723mViewPager'", ViewPager.class);
        // A single lookup serves both the field and the click binding. The cast then checks that
        // the view really is a TextView.
        view = Utils.findRequiredView(source, R.id.a71, "field 'ts0723tv_phone' and method 'onViewClicked'");
        target.ts0723tv_phone = Utils.castView(view, R.id.a71, "field 'ts0723tv_phone'", TextView.class);
        phoneTabView = view;
        // Both labels share one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a6j, "field 'ts0723tv_email' and method 'onViewClicked'");
        target.ts0723tv_email = Utils.castView(view, R.id.a6j, "field 'ts0723tv_email'", TextView.class);
        emailTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Fara419ForgetPwdActivity target = this.target;
        // Calling unbind twice throws rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ts0723mViewPager = null;
        target.ts0723tv_phone = null;
        target.ts0723tv_email = null;

        // Removing the listeners breaks the reference from each view back to the activity.
        phoneTabView.setOnClickListener(null);
        phoneTabView = null;
        emailTabView.setOnClickListener(null);
        emailTabView = null;
    }
}
