/*
 * Binds the register screen's pager and its two toggle text views to the activity's fields and
 * routes both toggles' clicks through a debouncing listener to onViewClicked. unbind reverses this
 * and may be called only once.
 */
package com.ValneRel.project.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class Fara419UserRegisterActivity_ViewBinding implements Unbinder {
  private Fara419UserRegisterActivity target;

  private View phoneView;

  private View emailView;

  @UiThread
  public Fara419UserRegisterActivity_ViewBinding(Fara419UserRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fara419UserRegisterActivity_ViewBinding(final Fara419UserRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // The pager gets no listener, so no separate reference is kept and unbind only clears the
    // field.
    target.farf419mViewPager = Utils.findRequiredViewAsType(source, R.id.tsid0723_viewPager, "field 'farf419mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tsid0723_tv_phone, "field 'farf419tv_phone' and method 'onViewClicked'");
    target.farf419tv_phone = Utils.castView(view, R.id.tsid0723_tv_phone, "field 'farf419tv_phone'", TextView.class);
    // Kept so unbind can remove the listener after the activity's field is cleared.
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_tv_email, "field 'farf419tv_email' and method 'onViewClicked'");
    target.farf419tv_email = Utils.castView(view, R.id.tsid0723_tv_email, "field 'farf419tv_email'", TextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fara419UserRegisterActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.farf419mViewPager = null;
    target.farf419tv_phone = null;
    target.farf419tv_email = null;

    phoneView.setOnClickListener(null);
    phoneView = null;
    emailView.setOnClickListener(null);
    emailView = null;
  }
}
