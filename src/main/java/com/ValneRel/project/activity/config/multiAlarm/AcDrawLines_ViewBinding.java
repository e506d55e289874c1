/*
 * Connects AcDrawLines to its layout with ButterKnife helpers. Two views are looked up and cast
 * into the activity's fields. Five views get debounced click listeners that all forward to the
 * activity's one onClick method, and one of those is also stored as the btnNum Button field. The
 * listened views are kept here so unbind can detach them without a new lookup. unbind works once;
 * a second call throws IllegalStateException.
 */
package com.ValneRel.project.activity.config.multiAlarm;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ValneRel.project.mywidget.DrawLinesView;
import com.farsi.valnerel.R;

public class AcDrawLines_ViewBinding implements Unbinder {
  private AcDrawLines target;

  private View viewBtnNum;

  private View viewWc;

  private View viewWm;

  private View viewWk;

  private View viewWl;

  @UiThread
  public AcDrawLines_ViewBinding(AcDrawLines target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set; a missing required id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcDrawLines_ViewBinding(final AcDrawLines target, View source) {
    this.target = target;

    View view;
    target.drawLinesView = Utils.findRequiredViewAsType(source, R.id.gl, "field 'drawLinesView'", DrawLinesView.class);
    target.drawAreaBackground = Utils.findRequiredViewAsType(source, R.id.gk, "field 'drawAreaBackground'", ImageView.class);
    // One lookup serves both the btnNum field and the click binding, and castView then checks that
    // the view is a Button.
    view = Utils.findRequiredView(source, R.id.wt, "field 'btnNum' and method 'onClick'");
    target.btnNum = Utils.castView(view, R.id.wt, "field 'btnNum'", Button.class);
    viewBtnNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views are not stored on the activity, so onClick must tell all five
    // sources apart by view id.
    view = Utils.findRequiredView(source, R.id.wc, "method 'onClick'");
    viewWc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wk, "method 'onClick'");
    viewWk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wl, "method 'onClick'");
    viewWl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wm, "method 'onClick'");
    viewWm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcDrawLines target = this.target;
    // Nulling target first turns it into the bound flag, so a second unbind fails here before
    // touching any view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawLinesView = null;
    target.drawAreaBackground = null;
    target.btnNum = null;

    // Removing the listeners drops the views' references to listeners that hold the activity.
    viewBtnNum.setOnClickListener(null);
    viewBtnNum = null;
    viewWc.setOnClickListener(null);
    viewWc = null;
    viewWk.setOnClickListener(null);
    viewWk = null;
    viewWl.setOnClickListener(null);
    viewWl = null;
    viewWm.setOnClickListener(null);
    viewWm = null;
  }
}
