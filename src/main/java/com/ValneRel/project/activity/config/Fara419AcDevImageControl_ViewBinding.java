/*
 * Connects the activity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it in the
 * activity, failing if a required view is missing. The four switches also get debounced click
 * listeners that forward to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and may run once per binding.
 */
package com.ValneRel.project.activity.config;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class Fara419AcDevImageControl_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind so that a second call can be detected.
   */
  private Fara419AcDevImageControl target;

  /**
   * The switch views are kept only so unbind can remove their listeners.
   */
  private View pictureFlipView;

  private View mirrorFlipView;

  private View inversionView;

  private View antiFlickerView;

  @UiThread
  public Fara419AcDevImageControl_ViewBinding(Fara419AcDevImageControl target) {
    // Searches the activity's whole view tree by using the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fara419AcDevImageControl_ViewBinding(final Fara419AcDevImageControl target, View source) {
    this.target = target;

    View view;
    target.ts0723_ll_flip = Utils.findRequiredViewAsType(source, R.id.a0w, "field 'ts0723_ll_flip'", LinearLayout.class);
    target.ts0723_ll_inversion = Utils.findRequiredViewAsType(source, R.id.a0z, "field 'ts0723_ll_inversion'", LinearLayout.class);
    // The description string names the field and method for the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.a4t, "field 'ts0723switch_picture_flip' and method 'onViewClicked'");
    target.ts0723switch_picture_flip = Utils.castView(view, R.id.a4t, "field 'ts0723switch_picture_flip'", SwitchCompat.class);
    pictureFlipView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a4r, "field 'ts0723switch_mirror_flip' and method 'onViewClicked'");
    target.ts0723switch_mirror_flip = Utils.castView(view, R.id.a4r, "field 'ts0723switch_mirror_flip'", SwitchCompat.class);
    mirrorFlipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a4q, "field 'ts0723_switch_inversion' and method 'onViewClicked'");
    target.ts0723_switch_inversion = Utils.castView(view, R.id.a4q, "field 'ts0723_switch_inversion'", SwitchCompat.class);
    inversionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up without a listener; only its switch reacts to taps.
    target.ts0723_ll_anti_flicker = Utils.findRequiredViewAsType(source, R.id.a0g, "field 'ts0723_ll_anti_flicker'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.a4o, "field 'ts0723_switch_anti_flicker' and method 'onViewClicked'");
    target.ts0723_switch_anti_flicker = Utils.castView(view, R.id.a4o, "field 'ts0723_switch_anti_flicker'", SwitchCompat.class);
    antiFlickerView = view;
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
    Fara419AcDevImageControl target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ts0723_ll_flip = null;
    target.ts0723_ll_inversion = null;
    target.ts0723switch_picture_flip = null;
    target.ts0723switch_mirror_flip = null;
    target.ts0723_switch_inversion = null;
    target.ts0723_ll_anti_flicker = null;
    target.ts0723_switch_anti_flicker = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to target.
    pictureFlipView.setOnClickListener(null);
    pictureFlipView = null;
    mirrorFlipView.setOnClickListener(null);
    mirrorFlipView = null;
    inversionView.setOnClickListener(null);
    inversionView = null;
    antiFlickerView.setOnClickListener(null);
    antiFlickerView = null;
  }
}
