/*
 * Connects Fara419ChooseAddWifiOrLineDevActivity's title field and its three click targets, a2z,
 * vh and vp, to the views in the window. The constructor finds each required view and stores the
 * title TextView in the activity. It wraps each click target in a DebouncingOnClickListener that
 * forwards to onViewClicked. The three clickable views are kept in fields only so unbind can clear
 * their listeners; unbind also nulls the title field and throws if called twice.
 */
package com.ValneRel.project.activity.config.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class Fara419ChooseAddWifiOrLineDevActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; that null is what rejects a second unbind.
   */
  private Fara419ChooseAddWifiOrLineDevActivity target;
  private View qrView;
  private View apView;
  private View prepareView;
  @UiThread
  public Fara419ChooseAddWifiOrLineDevActivity_ViewBinding(
      Fara419ChooseAddWifiOrLineDevActivity target) {
    // Defaults the search root to the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fara419ChooseAddWifiOrLineDevActivity_ViewBinding(final Fara419ChooseAddWifiOrLineDevActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.a56, "field 'titleView'", TextView.class);
    View view;
    // The a2z listener is attached whatever devType is. When onCreate hides the view, the listener
    // stays, but the gone view no longer receives taps.
    view = Utils.findRequiredView(source, R.id.a2z, "method 'onViewClicked'");
    qrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vh, "method 'onViewClicked'");
    apView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vp, "method 'onViewClicked'");
    prepareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    Fara419ChooseAddWifiOrLineDevActivity target = this.target;
    // target is nulled right after this check, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    // Each listener is detached before its view reference is dropped, so no view keeps a callback
    // into the released activity.
    qrView.setOnClickListener(null);
    qrView = null;
    apView.setOnClickListener(null);
    apView = null;
    prepareView.setOnClickListener(null);
    prepareView = null;
  }
}
