/*
 * Connects RemoteControlActivity to its views. Each view is found by id under the source view and
 * cast into the target's fields. Both buttons get debouncing listeners that call target.onClick.
 * The two clickable views are kept, so unbind can detach their listeners, clear the fields and
 * drop the target. A second unbind throws IllegalStateException.
 */
package com.ValneRel.project.activity.video;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ValneRel.project.mywidget.remote.RemoteControlView;
import com.renvivio.custom.Fara419PlayLayout;
import com.farsi.valnerel.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class RemoteControlActivity_ViewBinding implements Unbinder {
  private RemoteControlActivity target;

  private View view2131296394;

  private View view2131296392;

  @UiThread
  public RemoteControlActivity_ViewBinding(RemoteControlActivity target) {
    // Binds against the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteControlActivity_ViewBinding(final RemoteControlActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws, and the message names the field.
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.a2h, "field 'playLayout'", Fara419PlayLayout.class);
    target.remoteControlView = Utils.findRequiredViewAsType(source, R.id.qu, "field 'remoteControlView'", RemoteControlView.class);
    view = Utils.findRequiredView(source, R.id.d1, "field 'btn_control' and method 'onClick'");
    target.btn_control = Utils.castView(view, R.id.d1, "field 'btn_control'", Button.class);
    view2131296394 = view;
    // The debouncing listener ignores a click that arrives just after one it has already handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cz, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.cz, "field 'btn_cancel'", Button.class);
    view2131296392 = view;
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
    RemoteControlActivity target = this.target;
    // The target is cleared first, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playLayout = null;
    target.remoteControlView = null;
    target.btn_control = null;
    target.btn_cancel = null;

    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
