/*
 * Wires the alarm timer screen's views to handlers on an AcAlarmTimer activity: seven start-time
 * rows, seven end-time rows, seven enable switches and one device-alarm control. The two-argument
 * constructor looks up each view by id in the given root and keeps it in a field. It attaches a
 * debouncing click listener that forwards to the matching activity method, then fills the
 * activity's tvStarts, tvEnds and scEnables arrays with the same views in row order. unbind
 * detaches those listeners and drops every reference, and it may run only once.
 */
package com.ValneRel.project.activity.config.multiAlarm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

/**
 * Holds the activity and every view that received a listener, so unbind can detach exactly the
 * listeners the constructor attached.
 */
public class AcAlarmTimer_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private AcAlarmTimer target;

  /**
   * The seven start-time rows, ids a9t through a9z in order; each is the same view object that
   * later lands at the matching index of tvStarts.
   */
  private View startTimeRow1;

  private View startTimeRow2;

  private View startTimeRow3;

  private View startTimeRow4;

  private View startTimeRow5;

  private View startTimeRow6;

  private View startTimeRow7;

  /**
   * The seven end-time rows, ids a8s through a8y, mirrored in tvEnds at the same indices.
   */
  private View endTimeRow1;

  private View endTimeRow2;

  private View endTimeRow3;

  private View endTimeRow4;

  private View endTimeRow5;

  private View endTimeRow6;

  private View endTimeRow7;

  /**
   * The seven enable switches, ids a5c through a5i, mirrored in scEnables at the same indices.
   */
  private View enableSwitch1;

  private View enableSwitch2;

  private View enableSwitch3;

  private View enableSwitch4;

  private View enableSwitch5;

  private View enableSwitch6;

  private View enableSwitch7;

  /**
   * The single control with id wm, bound only to a click handler and not stored in any array field
   * of the activity.
   */
  private View deviceAlarmButton;

  /**
   * Binds against the window's decor view, so the activity's content must already be set or the
   * required lookups fail. Like all view access, it must run on the main thread.
   */
  @UiThread
  public AcAlarmTimer_ViewBinding(AcAlarmTimer timer) {
    this(timer, timer.getWindow().getDecorView());
  }

  /**
   * Performs every lookup eagerly. A missing id makes the lookup throw, and the quoted description
   * in the message names the method or field that needed that id.
   */
  @UiThread
  public AcAlarmTimer_ViewBinding(final AcAlarmTimer timer, View view) {
    // Stored first so that unbind can later tell whether this binding is still live.
    this.target = timer;

    View view2;
    // view2 is reused for each lookup; the description string is used only in the exception
    // message when the id is absent.
    view2 = Utils.findRequiredView(view, R.id.a9t, "method 'setStartTime'");
    this.startTimeRow1 = view2;
    // ButterKnife's debouncing listener ignores further clicks until the main thread handles a
    // posted reset. That gate is shared by all such listeners, so a quick double tap, even across
    // two different rows, reaches the activity once. The clicked view is passed through unchanged,
    // letting setStartTime tell which row fired.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setStartTime(clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.a9u, "method 'setStartTime'");
    this.startTimeRow2 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setStartTime(clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.a9v, "method 'setStartTime'");
    this.startTimeRow3 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setStartTime(clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.a9w, "method 'setStartTime'");
    this.startTimeRow4 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setStartTime(clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.a9x, "method 'setStartTime'");
    this.startTimeRow5 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setStartTime(clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.a9y, "method 'setStartTime'");
    this.startTimeRow6 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setStartTime(clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.a9z, "method 'setStartTime'");
    this.startTimeRow7 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setStartTime(clickedView);
      }
    });
    // End-time rows follow the same pattern, forwarding the clicked row view to setEndTime.
    view2 = Utils.findRequiredView(view, R.id.a8s, "method 'setEndTime'");
    this.endTimeRow1 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setEndTime(clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.a8t, "method 'setEndTime'");
    this.endTimeRow2 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setEndTime(clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.a8u, "method 'setEndTime'");
    this.endTimeRow3 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setEndTime(clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.a8v, "method 'setEndTime'");
    this.endTimeRow4 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setEndTime(clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.a8w, "method 'setEndTime'");
    this.endTimeRow5 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setEndTime(clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.a8x, "method 'setEndTime'");
    this.endTimeRow6 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setEndTime(clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.a8y, "method 'setEndTime'");
    this.endTimeRow7 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setEndTime(clickedView);
      }
    });
    // Enable switches forward to setEnable, which takes a SwitchCompat rather than a plain View.
    view2 = Utils.findRequiredView(view, R.id.a5c, "method 'setEnable'");
    this.enableSwitch1 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        // castParam checks the clicked view's type and throws, citing the listed method and
        // argument positions, if it is not a SwitchCompat. For these ids the view is the same
        // switch later placed in scEnables, so the cast holds when the layout declares them as
        // SwitchCompat.
        timer.setEnable(Utils.<SwitchCompat>castParam(clickedView, "doClick", 0, "setEnable", 0, SwitchCompat.class));
      }
    });
    view2 = Utils.findRequiredView(view, R.id.a5d, "method 'setEnable'");
    this.enableSwitch2 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setEnable(Utils.<SwitchCompat>castParam(clickedView, "doClick", 0, "setEnable", 0, SwitchCompat.class));
      }
    });
    view2 = Utils.findRequiredView(view, R.id.a5e, "method 'setEnable'");
    this.enableSwitch3 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setEnable(Utils.<SwitchCompat>castParam(clickedView, "doClick", 0, "setEnable", 0, SwitchCompat.class));
      }
    });
    view2 = Utils.findRequiredView(view, R.id.a5f, "method 'setEnable'");
    this.enableSwitch4 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setEnable(Utils.<SwitchCompat>castParam(clickedView, "doClick", 0, "setEnable", 0, SwitchCompat.class));
      }
    });
    view2 = Utils.findRequiredView(view, R.id.a5g, "method 'setEnable'");
    this.enableSwitch5 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setEnable(Utils.<SwitchCompat>castParam(clickedView, "doClick", 0, "setEnable", 0, SwitchCompat.class));
      }
    });
    view2 = Utils.findRequiredView(view, R.id.a5h, "method 'setEnable'");
    this.enableSwitch6 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setEnable(Utils.<SwitchCompat>castParam(clickedView, "doClick", 0, "setEnable", 0, SwitchCompat.class));
      }
    });
    view2 = Utils.findRequiredView(view, R.id.a5i, "method 'setEnable'");
    this.enableSwitch7 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setEnable(Utils.<SwitchCompat>castParam(clickedView, "doClick", 0, "setEnable", 0, SwitchCompat.class));
      }
    });
    // setDeviceAlarm takes no argument, so the clicked view is not passed on.
    view2 = Utils.findRequiredView(view, R.id.wm, "method 'setDeviceAlarm'");
    this.deviceAlarmButton = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        timer.setDeviceAlarm();
      }
    });
    // The ids are listed in the same order as the row fields above, so tvStarts[0] is the a9t view
    // and tvStarts[6] is a9z. findRequiredViewAsType either returns a view or throws, so
    // arrayFilteringNull removes nothing here and each array keeps seven entries.
    timer.tvStarts = Utils.arrayFilteringNull(new TextView[] { Utils.findRequiredViewAsType(view, R.id.a9t, "field 'tvStarts'", TextView.class), Utils.findRequiredViewAsType(view, R.id.a9u, "field 'tvStarts'", TextView.class), Utils.findRequiredViewAsType(view, R.id.a9v, "field 'tvStarts'", TextView.class), Utils.findRequiredViewAsType(view, R.id.a9w, "field 'tvStarts'", TextView.class), Utils.findRequiredViewAsType(view, R.id.a9x, "field 'tvStarts'", TextView.class), Utils.findRequiredViewAsType(view, R.id.a9y, "field 'tvStarts'", TextView.class), Utils.findRequiredViewAsType(view, R.id.a9z, "field 'tvStarts'", TextView.class) });
    // Index k of tvEnds pairs with index k of tvStarts: a8s goes with a9t, and so on through a8y
    // with a9z.
    timer.tvEnds = Utils.arrayFilteringNull(new TextView[] { Utils.findRequiredViewAsType(view, R.id.a8s, "field 'tvEnds'", TextView.class), Utils.findRequiredViewAsType(view, R.id.a8t, "field 'tvEnds'", TextView.class), Utils.findRequiredViewAsType(view, R.id.a8u, "field 'tvEnds'", TextView.class), Utils.findRequiredViewAsType(view, R.id.a8v, "field 'tvEnds'", TextView.class), Utils.findRequiredViewAsType(view, R.id.a8w, "field 'tvEnds'", TextView.class), Utils.findRequiredViewAsType(view, R.id.a8x, "field 'tvEnds'", TextView.class), Utils.findRequiredViewAsType(view, R.id.a8y, "field 'tvEnds'", TextView.class) });
    // The same pairing holds for the switches: scEnables[0] is a5c and scEnables[6] is a5i,
    // matching the row at the same index.
    timer.scEnables = Utils.arrayFilteringNull(new SwitchCompat[] { Utils.findRequiredViewAsType(view, R.id.a5c, "field 'scEnables'", SwitchCompat.class), Utils.findRequiredViewAsType(view, R.id.a5d, "field 'scEnables'", SwitchCompat.class), Utils.findRequiredViewAsType(view, R.id.a5e, "field 'scEnables'", SwitchCompat.class), Utils.findRequiredViewAsType(view, R.id.a5f, "field 'scEnables'", SwitchCompat.class), Utils.findRequiredViewAsType(view, R.id.a5g, "field 'scEnables'", SwitchCompat.class), Utils.findRequiredViewAsType(view, R.id.a5h, "field 'scEnables'", SwitchCompat.class), Utils.findRequiredViewAsType(view, R.id.a5i, "field 'scEnables'", SwitchCompat.class) });
  }

  /**
   * Subclasses that override this method must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    AcAlarmTimer timer = this.target;
    // A null target means unbind has already run; this check makes a repeat call throw rather than
    // dereference the already-nulled view fields.
    if (timer != null) {
      // Cleared before anything else so that the binding counts as released even while the rest of
      // this block runs.
      this.target = null;
      // The activity's arrays are nulled so it no longer references the views; code in
      // AcAlarmTimer that reads them after unbind sees null.
      timer.tvStarts = null;
      timer.tvEnds = null;
      timer.scEnables = null;
      // Each listener is removed before its field is dropped, because the anonymous listener holds
      // the activity. A view that outlived the binding would otherwise keep calling into it.
      this.startTimeRow1.setOnClickListener(null);
      this.startTimeRow1 = null;
      this.startTimeRow2.setOnClickListener(null);
      this.startTimeRow2 = null;
      this.startTimeRow3.setOnClickListener(null);
      this.startTimeRow3 = null;
      this.startTimeRow4.setOnClickListener(null);
      this.startTimeRow4 = null;
      this.startTimeRow5.setOnClickListener(null);
      this.startTimeRow5 = null;
      this.startTimeRow6.setOnClickListener(null);
      this.startTimeRow6 = null;
      this.startTimeRow7.setOnClickListener(null);
      this.startTimeRow7 = null;
      this.endTimeRow1.setOnClickListener(null);
      this.endTimeRow1 = null;
      this.endTimeRow2.setOnClickListener(null);
      this.endTimeRow2 = null;
      this.endTimeRow3.setOnClickListener(null);
      this.endTimeRow3 = null;
      this.endTimeRow4.setOnClickListener(null);
      this.endTimeRow4 = null;
      this.endTimeRow5.setOnClickListener(null);
      this.endTimeRow5 = null;
      this.endTimeRow6.setOnClickListener(null);
      this.endTimeRow6 = null;
      this.endTimeRow7.setOnClickListener(null);
      this.endTimeRow7 = null;
      this.enableSwitch1.setOnClickListener(null);
      this.enableSwitch1 = null;
      this.enableSwitch2.setOnClickListener(null);
      this.enableSwitch2 = null;
      this.enableSwitch3.setOnClickListener(null);
      this.enableSwitch3 = null;
      this.enableSwitch4.setOnClickListener(null);
      this.enableSwitch4 = null;
      this.enableSwitch5.setOnClickListener(null);
      this.enableSwitch5 = null;
      this.enableSwitch6.setOnClickListener(null);
      this.enableSwitch6 = null;
      this.enableSwitch7.setOnClickListener(null);
      this.enableSwitch7 = null;
      // The device-alarm control is released last, in the same way as the rows and switches.
      this.deviceAlarmButton.setOnClickListener(null);
      this.deviceAlarmButton = null;
      return;
    }
    // Reached on a second call to unbind, since the first call set target to null.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
