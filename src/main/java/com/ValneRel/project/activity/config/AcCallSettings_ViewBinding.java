/*
 * Connects AcCallSettings to its layout. The constructor looks up the views with ids l3 and qx
 * into listView and rgButton, and routes debounced clicks on the view with id cs to onViewClicked.
 * unbind clears those fields and the click listener.
 */
package com.ValneRel.project.activity.config;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class AcCallSettings_ViewBinding implements Unbinder {
  private AcCallSettings target;

  private View clickView;

  @UiThread
  public AcCallSettings_ViewBinding(AcCallSettings target) {
    // The one-argument form binds against the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcCallSettings_ViewBinding(final AcCallSettings target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.l3, "field 'listView'", RecyclerView.class);
    target.rgButton = Utils.findRequiredViewAsType(source, R.id.qx, "field 'rgButton'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.cs, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcCallSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.listView = null;
    target.rgButton = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
