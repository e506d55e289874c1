/*
 * Connects AcNetConfig's five address fields, its MAC label and its DHCP switch to views in the
 * window, and routes clicks on one more view to onViewClicked. unbind clears all of these again.
 * Each lookup is required, so the layout must contain every id before this binding is built.
 */
package com.ValneRel.project.activity.config;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class AcNetConfig_ViewBinding implements Unbinder {
  private AcNetConfig target;

  /**
   * Kept so unbind can remove the click listener. This view is not stored on the activity.
   */
  private View clickView;

  @UiThread
  public AcNetConfig_ViewBinding(AcNetConfig target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcNetConfig_ViewBinding(final AcNetConfig target, View source) {
    this.target = target;

    target.tv_ip = Utils.findRequiredViewAsType(source, R.id.a98, "field 'tv_ip'", EditText.class);
    target.tv_mask = Utils.findRequiredViewAsType(source, R.id.a9a, "field 'tv_mask'", EditText.class);
    target.tv_gate_way = Utils.findRequiredViewAsType(source, R.id.a94, "field 'tv_gate_way'", EditText.class);
    target.tv_dns = Utils.findRequiredViewAsType(source, R.id.a8p, "field 'tv_dns'", EditText.class);
    target.tv_dns1 = Utils.findRequiredViewAsType(source, R.id.a8q, "field 'tv_dns1'", EditText.class);
    target.tv_mac = Utils.findRequiredViewAsType(source, R.id.a9_, "field 'tv_mac'", TextView.class);
    target.sw_dhcp = Utils.findRequiredViewAsType(source, R.id.tx, "field 'sw_dhcp'", SwitchCompat.class);
    View view;
    view = Utils.findRequiredView(source, R.id.a4c, "method 'onViewClicked'");
    clickView = view;
    // The listener is debounced, so a fast double tap starts one save instead of two.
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
    AcNetConfig target = this.target;
    // Reached on a second unbind, after the first call has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ip = null;
    target.tv_mask = null;
    target.tv_gate_way = null;
    target.tv_dns = null;
    target.tv_dns1 = null;
    target.tv_mac = null;
    target.sw_dhcp = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
