/*
 * Connects DoubleScreenCorrectActivity to its views. It fills the play layout and the two button
 * fields, puts debounced click listeners on both buttons that forward to onClick, and puts plain
 * touch listeners on four control views that forward to onPtzTouch. Views that carry listeners are
 * kept in fields so unbind can remove those listeners. unbind also nulls the activity's fields,
 * and a second unbind throws.
 */
package com.ValneRel.project.activity.video;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvivio.custom.Fara419PlayLayout;
import com.farsi.valnerel.R;

public class DoubleScreenCorrectActivity_ViewBinding implements Unbinder {
  private DoubleScreenCorrectActivity target;

  /**
   * Kept, like the five fields below, only so unbind can detach the listener.
   */
  private View viewCorrect;

  private View viewCorrectCancel;

  /**
   * Holds the a2y view, whose touches onPtzTouch maps to command 9; the other three fields are
   * named the same way after their commands.
   */
  private View viewPtzCmd9;

  private View viewPtzCmd12;

  private View viewPtzCmd10;

  private View viewPtzCmd11;

  @UiThread
  public DoubleScreenCorrectActivity_ViewBinding(DoubleScreenCorrectActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lint suppression covers touch listeners that never call performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public DoubleScreenCorrectActivity_ViewBinding(final DoubleScreenCorrectActivity target,
      View source) {
    this.target = target;

    target.playLayout = Utils.findRequiredViewAsType(source, R.id.a2h, "field 'playLayout'", Fara419PlayLayout.class);
    View view;
    // The button is both a field and a click target, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.d2, "field 'btn_correct' and method 'onClick'");
    target.btn_correct = Utils.castView(view, R.id.d2, "field 'btn_correct'", Button.class);
    viewCorrect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.d3, "field 'btn_correct_cancel' and method 'onClick'");
    target.btn_correct_cancel = Utils.castView(view, R.id.d3, "field 'btn_correct_cancel'", Button.class);
    viewCorrectCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a2y, "method 'onPtzTouch'");
    viewPtzCmd9 = view;
    // A plain touch listener is used here, not a debounced one, so every down, up and cancel event
    // reaches onPtzTouch. Both the command on press and command 0 on release depend on that.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The handler's return value is passed straight back to the view, and it decides whether
        // the event counts as consumed.
        return target.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.a2x, "method 'onPtzTouch'");
    viewPtzCmd12 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.a2v, "method 'onPtzTouch'");
    viewPtzCmd10 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.a2w, "method 'onPtzTouch'");
    viewPtzCmd11 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleScreenCorrectActivity target = this.target;
    // Fails fast if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playLayout = null;
    target.btn_correct = null;
    target.btn_correct_cancel = null;

    viewCorrect.setOnClickListener(null);
    viewCorrect = null;
    viewCorrectCancel.setOnClickListener(null);
    viewCorrectCancel = null;
    // Touch listeners are removed with setOnTouchListener, the same way they were attached.
    viewPtzCmd9.setOnTouchListener(null);
    viewPtzCmd9 = null;
    viewPtzCmd12.setOnTouchListener(null);
    viewPtzCmd12 = null;
    viewPtzCmd10.setOnTouchListener(null);
    viewPtzCmd10 = null;
    viewPtzCmd11.setOnTouchListener(null);
    viewPtzCmd11 = null;
  }
}
