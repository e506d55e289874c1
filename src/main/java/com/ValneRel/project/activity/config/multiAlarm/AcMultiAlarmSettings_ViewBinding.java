/*
 * Connects AcMultiAlarmSettings to its layout with ButterKnife helpers, putting debounced click
 * listeners on ten views without storing any of them on the activity. Two views forward clicks to
 * setClick and the other eight to setTimer, so each of those methods receives the clicked view and
 * must tell its sources apart by id. Every listened view is also kept in a field here so unbind
 * can clear its listener. The two-argument constructor does the work; unbind may run once, and a
 * second call throws IllegalStateException.
 */
package com.ValneRel.project.activity.config.multiAlarm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class AcMultiAlarmSettings_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null to detect a second call.
   */
  private AcMultiAlarmSettings target;

  /**
   * Each of the ten view fields below holds a view whose listener this binding installed, and none
   * is read except in unbind.
   */
  private View viewLb;

  private View viewLm;

  private View viewMe;

  private View viewLn;

  private View viewLt;

  private View viewLk;

  private View viewLi;

  private View viewLd;

  private View viewL5;

  private View viewLg;

  @UiThread
  public AcMultiAlarmSettings_ViewBinding(AcMultiAlarmSettings target) {
    // The decor view is the lookup root, so the activity's layout must already be set; each lookup
    // is required and fails when its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcMultiAlarmSettings_ViewBinding(final AcMultiAlarmSettings target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lb, "method 'setClick'");
    viewLb = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous debounced
    // click has been re-enabled on the main thread, so a quick double tap reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lm, "method 'setClick'");
    viewLm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // From here on the eight views route to setTimer instead of setClick.
    view = Utils.findRequiredView(source, R.id.me, "method 'setTimer'");
    viewMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln, "method 'setTimer'");
    viewLn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt, "method 'setTimer'");
    viewLt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lk, "method 'setTimer'");
    viewLk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li, "method 'setTimer'");
    viewLi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ld, "method 'setTimer'");
    viewLd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l5, "method 'setTimer'");
    viewL5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lg, "method 'setTimer'");
    viewLg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimer(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcMultiAlarmSettings target = this.target;
    // Reading target into a local and clearing the field before the listeners makes a repeated
    // unbind fail at once rather than on an already nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewLb.setOnClickListener(null);
    viewLb = null;
    viewLm.setOnClickListener(null);
    viewLm = null;
    viewMe.setOnClickListener(null);
    viewMe = null;
    viewLn.setOnClickListener(null);
    viewLn = null;
    viewLt.setOnClickListener(null);
    viewLt = null;
    viewLk.setOnClickListener(null);
    viewLk = null;
    viewLi.setOnClickListener(null);
    viewLi = null;
    viewLd.setOnClickListener(null);
    viewLd = null;
    viewL5.setOnClickListener(null);
    viewL5 = null;
    viewLg.setOnClickListener(null);
    viewLg = null;
  }
}
