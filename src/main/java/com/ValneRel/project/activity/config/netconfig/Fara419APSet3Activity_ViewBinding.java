/*
 * Assigns Fara419APSet3Activity's image view and its four step text views from the layout, and
 * clears both fields in unbind. The list holds the ids in the order a_0, a_1, a_2, a_3, which the
 * activity relies on when it selects steps by index 0 to 3. Each lookup is required and throws if
 * its view is absent.
 */
package com.ValneRel.project.activity.config.netconfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class Fara419APSet3Activity_ViewBinding implements Unbinder {
  private Fara419APSet3Activity target;

  @UiThread
  public Fara419APSet3Activity_ViewBinding(Fara419APSet3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fara419APSet3Activity_ViewBinding(Fara419APSet3Activity target, View source) {
    this.target = target;

    target.ts0723gif_config_device = Utils.findRequiredViewAsType(source, R.id.ys, "field 'ts0723gif_config_device'", ImageView.class);
    target.tv_steps = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.a_0, "field 'tv_steps'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.a_1, "field 'tv_steps'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.a_2, "field 'tv_steps'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.a_3, "field 'tv_steps'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    Fara419APSet3Activity target = this.target;
    // A second unbind call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ts0723gif_config_device = null;
    target.tv_steps = null;
  }
}
