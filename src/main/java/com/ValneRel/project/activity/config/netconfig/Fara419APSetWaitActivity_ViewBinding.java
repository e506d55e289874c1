/*
 * Binds Fara419APSetWaitActivity's progress text and button from the layout. The button is kept
 * both as the btnSet field and as viewVx, and its debounced click listener calls onViewClicked.
 * unbind clears both fields and detaches the listener through viewVx, and it throws if called a
 * second time.
 */
package com.ValneRel.project.activity.config.netconfig;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class Fara419APSetWaitActivity_ViewBinding implements Unbinder {
  private Fara419APSetWaitActivity target;

  private View viewVx;

  @UiThread
  public Fara419APSetWaitActivity_ViewBinding(Fara419APSetWaitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fara419APSetWaitActivity_ViewBinding(final Fara419APSetWaitActivity target, View source) {
    this.target = target;

    View view;
    target.tv_show_progress = Utils.findRequiredViewAsType(source, R.id.a9s, "field 'tv_show_progress'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.vx, "field 'btnSet' and method 'onViewClicked'");
    target.btnSet = Utils.castView(view, R.id.vx, "field 'btnSet'", Button.class);
    viewVx = view;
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
    Fara419APSetWaitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_show_progress = null;
    target.btnSet = null;

    viewVx.setOnClickListener(null);
    viewVx = null;
  }
}
