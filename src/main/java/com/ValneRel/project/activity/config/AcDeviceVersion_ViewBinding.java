/*
 * Wires AcDeviceVersion's two version labels and its update button to the views in the activity's
 * window, sends clicks on the button to onViewClicked, and undoes all of it in unbind. Every
 * lookup is required, so the layout must contain each id before this binding is built, or the
 * lookup throws.
 */
package com.ValneRel.project.activity.config;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class AcDeviceVersion_ViewBinding implements Unbinder {
  private AcDeviceVersion target;

  /**
   * Kept only so unbind can detach the click listener that the constructor set.
   */
  private View updateVersionView;

  @UiThread
  public AcDeviceVersion_ViewBinding(AcDeviceVersion target) {
    // Uses the window's decor view as the root for the lookups, so the activity must have set its
    // content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcDeviceVersion_ViewBinding(final AcDeviceVersion target, View source) {
    this.target = target;

    target.tv_current = Utils.findRequiredViewAsType(source, R.id.a8k, "field 'tv_current'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.a9e, "field 'tv_new'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.a7j, "field 'ts0723_update_version' and method 'onViewClicked'");
    target.ts0723_update_version = Utils.castView(view, R.id.a7j, "field 'ts0723_update_version'", Button.class);
    updateVersionView = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap calls onViewClicked once.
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
    AcDeviceVersion target = this.target;
    // A second call to unbind lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_current = null;
    target.tv_new = null;
    target.ts0723_update_version = null;

    updateVersionView.setOnClickListener(null);
    updateVersionView = null;
  }
}
