/*
 * Butter Knife binding that finds the device animation image view in the activity's layout and
 * stores it in ts0723gif_config_device. unbind clears it, and can be called only once.
 */
package com.ValneRel.project.activity.config.netconfig;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class Fara419QRSet3Activity_ViewBinding implements Unbinder {
  private Fara419QRSet3Activity target;

  @UiThread
  public Fara419QRSet3Activity_ViewBinding(Fara419QRSet3Activity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fara419QRSet3Activity_ViewBinding(Fara419QRSet3Activity target, View source) {
    this.target = target;

    target.ts0723gif_config_device = Utils.findRequiredViewAsType(source, R.id.ys, "field 'ts0723gif_config_device'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fara419QRSet3Activity target = this.target;
    // Calling unbind a second time throws because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ts0723gif_config_device = null;
  }
}
