/*
 * Connects the views in the AcDrawArea layout to that activity's fields. The constructor finds the
 * required views by id, stores the four clickable ones and sends their debounced clicks to
 * target.onClick. unbind reverses this by nulling the fields and removing the listeners.
 */
package com.ValneRel.project.activity.config.multiAlarm;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ValneRel.project.mywidget.DrawAreaView;
import com.farsi.valnerel.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class AcDrawArea_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private AcDrawArea target;

  private View directionView;

  private View resetView;

  private View saveView;

  private View undoView;

  @UiThread
  public AcDrawArea_ViewBinding(AcDrawArea target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcDrawArea_ViewBinding(final AcDrawArea target, View source) {
    this.target = target;

    View view;
    target.drawAreaView = Utils.findRequiredViewAsType(source, R.id.gl, "field 'drawAreaView'", DrawAreaView.class);
    target.drawAreaBackground = Utils.findRequiredViewAsType(source, R.id.gk, "field 'drawAreaBackground'", ImageView.class);
    // findRequiredView fails if the id is absent. The same listener pattern repeats for the reset,
    // undo and save views.
    view = Utils.findRequiredView(source, R.id.wc, "method 'onClick'");
    directionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wk, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wl, "method 'onClick'");
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wm, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcDrawArea target = this.target;
    // A second unbind call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawAreaView = null;
    target.drawAreaBackground = null;

    directionView.setOnClickListener(null);
    directionView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    undoView.setOnClickListener(null);
    undoView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
