/*
 * Connects AcAlarmRepeater to its layout. The save view R.id.wm is routed to setDeviceAlarm
 * through a debouncing listener. The three switches are gathered into scEnables in the order a5c,
 * a5d, a5e, which is the index order that updateSwitches and setDeviceAlarm rely on. The
 * one-argument constructor binds against the window's decor view.
 */
package com.ValneRel.project.activity.config.multiAlarm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class AcAlarmRepeater_ViewBinding implements Unbinder {
  private AcAlarmRepeater target;

  private View setAlarmView;

  @UiThread
  public AcAlarmRepeater_ViewBinding(AcAlarmRepeater target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcAlarmRepeater_ViewBinding(final AcAlarmRepeater target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wm, "method 'setDeviceAlarm'");
    setAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setDeviceAlarm();
      }
    });
    // arrayFilteringNull drops null entries, but findRequiredViewAsType throws when a view is
    // missing, so a successful bind leaves all three switches in the array.
    target.scEnables = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.a5c, "field 'scEnables'", SwitchCompat.class), Utils.findRequiredViewAsType(source, R.id.a5d, "field 'scEnables'", SwitchCompat.class), Utils.findRequiredViewAsType(source, R.id.a5e, "field 'scEnables'", SwitchCompat.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AcAlarmRepeater target = this.target;
    // A second unbind throws because target is cleared first; the click listener is then detached
    // so the save view no longer calls into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scEnables = null;

    setAlarmView.setOnClickListener(null);
    setAlarmView = null;
  }
}
