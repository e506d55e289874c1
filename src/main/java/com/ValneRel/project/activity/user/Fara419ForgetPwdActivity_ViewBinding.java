/*
 * Binds the forget-password activity's pager and two link views to its fields and sends taps on
 * either link to onViewClicked. The two link views are kept in fields so that unbind can remove
 * their listeners later. unbind clears everything and can only run once.
 */
package com.ValneRel.project.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class Fara419ForgetPwdActivity_ViewBinding implements Unbinder {
  private Fara419ForgetPwdActivity target;

  private View tvPhoneView;
  private View tvEmailView;

  @UiThread
  public Fara419ForgetPwdActivity_ViewBinding(Fara419ForgetPwdActivity target) {
    // The one-argument form finds the views through the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fara419ForgetPwdActivity_ViewBinding(final Fara419ForgetPwdActivity target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing from the layout, so the layout must keep all
    // three ids.
    target.m0723mViewPager = Utils.findRequiredViewAsType(source, R.id.tsid0723_viewPager, "field 'm0723mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tsid0723_tv_phone, "field 'm0723tv_phone' and method 'onViewClicked'");
    target.m0723tv_phone = Utils.castView(view, R.id.tsid0723_tv_phone, "field 'm0723tv_phone'", TextView.class);
    tvPhoneView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is handled,
    // so a double tap switches pages only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_tv_email, "field 'm0723tv_email' and method 'onViewClicked'");
    target.m0723tv_email = Utils.castView(view, R.id.tsid0723_tv_email, "field 'm0723tv_email'", TextView.class);
    tvEmailView = view;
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
    // A second call to unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m0723mViewPager = null;
    target.m0723tv_phone = null;
    target.m0723tv_email = null;

    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvEmailView.setOnClickListener(null);
    tvEmailView = null;
  }
}
