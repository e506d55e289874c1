/*
 * Butter Knife binding for the scanner activity. It fills the activity's DecoratedBarcodeView and
 * ViewfinderView fields from the layout, and routes clicks on the R.id.yw and R.id.vz views to
 * onViewClicked. The one-argument constructor binds against the window's decor view. A missing
 * view or wrong type throws at bind time. unbind clears both fields and detaches both listeners,
 * and may run only once.
 */
package com.ValneRel.project.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public class Fara419ScanQRCodeActivity_ViewBinding implements Unbinder {
  private Fara419ScanQRCodeActivity target;

  /**
   * The clickable views are held here so unbind can remove the listeners it set.
   */
  private View view2223;

  private View view2224;

  @UiThread
  public Fara419ScanQRCodeActivity_ViewBinding(Fara419ScanQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fara419ScanQRCodeActivity_ViewBinding(final Fara419ScanQRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.ts0723barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.xm, "field 'ts0723barcodeScannerView'", DecoratedBarcodeView.class);
    target.ts0723viewfinderView = Utils.findRequiredViewAsType(source, R.id.a7y, "field 'ts0723viewfinderView'", ViewfinderView.class);
    view = Utils.findRequiredView(source, R.id.yw, "method 'onViewClicked'");
    view2223 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is done,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vz, "method 'onViewClicked'");
    view2224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fara419ScanQRCodeActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ts0723barcodeScannerView = null;
    target.ts0723viewfinderView = null;

    view2223.setOnClickListener(null);
    view2223 = null;
    view2224.setOnClickListener(null);
    view2224 = null;
  }
}
