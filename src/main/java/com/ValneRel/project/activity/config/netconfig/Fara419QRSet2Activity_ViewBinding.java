/*
 * Butter Knife binding for Fara419QRSet2Activity that finds the QR image and QR text views in the
 * layout and stores them in the activity's fields. It sends clicks on the QR image and on the view
 * with id yt to the activity's one onViewClicked handler through debouncing listeners. The
 * constructor must run after the layout is in the window, and unbind undoes every step exactly
 * once.
 */
package com.ValneRel.project.activity.config.netconfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class Fara419QRSet2Activity_ViewBinding implements Unbinder {
  private Fara419QRSet2Activity target;

  private View viewZs;

  private View viewYt;

  @UiThread
  public Fara419QRSet2Activity_ViewBinding(Fara419QRSet2Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view has to be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fara419QRSet2Activity_ViewBinding(final Fara419QRSet2Activity target, View source) {
    this.target = target;

    View view;
    // The QR image is both a bound field and a click source, so the same view is cast and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.zs, "field 'ts0723iv_qr_code' and method 'onViewClicked'");
    target.ts0723iv_qr_code = Utils.castView(view, R.id.zs, "field 'ts0723iv_qr_code'", ImageView.class);
    viewZs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ts0723_tv_qrcode = Utils.findRequiredViewAsType(source, R.id.a76, "field 'ts0723_tv_qrcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yt, "method 'onViewClicked'");
    viewYt = view;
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
    Fara419QRSet2Activity target = this.target;
    // A second unbind call fails here because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ts0723iv_qr_code = null;
    target.ts0723_tv_qrcode = null;

    // Listeners are removed so the detached views no longer hold the activity through the
    // anonymous classes.
    viewZs.setOnClickListener(null);
    viewZs = null;
    viewYt.setOnClickListener(null);
    viewYt = null;
  }
}
