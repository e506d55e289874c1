/*
 * Connects Fara419MineFragment to its inflated layout. The constructor finds views under source by
 * id, fills the fragment's two view fields and puts click listeners on five views, all of which
 * forward to onViewClicked. It keeps each clicked view so unbind can detach its listener later.
 * unbind also clears the fragment fields, and it may run only once, because a second call throws.
 */
package com.ValneRel.project.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class Fara419MineFragment_ViewBinding implements Unbinder {
  private Fara419MineFragment target;

  /**
   * Held only so unbind can remove the listener; the four view fields below serve the same
   * purpose.
   */
  private View viewMyShare;

  private View viewUserManager;

  private View viewNativeSetting;

  private View viewFeedback;

  private View viewAboutVersion;

  @UiThread
  public Fara419MineFragment_ViewBinding(final Fara419MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // mismatch fails at bind time rather than on first use.
    target.ts0723tvPersonalCenter = Utils.findRequiredViewAsType(source, R.id.a70, "field 'ts0723tvPersonalCenter'", TextView.class);
    // The share row is both a field and a click target, so one lookup feeds both the cast below
    // and the listener.
    view = Utils.findRequiredView(source, R.id.rd, "field 'rl_my_share' and method 'onViewClicked'");
    target.rl_my_share = Utils.castView(view, R.id.rd, "field 'rl_my_share'", LinearLayout.class);
    viewMyShare = view;
    // The debouncing listener ignores a click that comes before the previous one has finished
    // being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a3r, "method 'onViewClicked'");
    viewUserManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a1i, "method 'onViewClicked'");
    viewNativeSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a0u, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a0f, "method 'onViewClicked'");
    viewAboutVersion = view;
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
    Fara419MineFragment target = this.target;
    // target is cleared first, so a repeated unbind fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ts0723tvPersonalCenter = null;
    target.rl_my_share = null;

    // Removing the listeners means these views no longer keep the fragment reachable through the
    // anonymous classes.
    viewMyShare.setOnClickListener(null);
    viewMyShare = null;
    viewUserManager.setOnClickListener(null);
    viewUserManager = null;
    viewNativeSetting.setOnClickListener(null);
    viewNativeSetting = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewAboutVersion.setOnClickListener(null);
    viewAboutVersion = null;
  }
}
