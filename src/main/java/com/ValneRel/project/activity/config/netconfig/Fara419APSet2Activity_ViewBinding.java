/*
 * Binds Fara419APSet2Activity's layout to the activity. The constructor looks up one text view for
 * a field and two clickable views, and sends clicks on both to the same onViewClicked method
 * through debouncing listeners. It keeps references to the clickable views so that unbind can
 * detach their listeners and clear the target's text field.
 */
package com.ValneRel.project.activity.config.netconfig;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class Fara419APSet2Activity_ViewBinding implements Unbinder {
  private Fara419APSet2Activity target;

  private View viewW5;

  private View viewW2;

  @UiThread
  public Fara419APSet2Activity_ViewBinding(Fara419APSet2Activity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fara419APSet2Activity_ViewBinding(final Fara419APSet2Activity target, View source) {
    this.target = target;

    View view;
    target.tv_current_wifits0723 = Utils.findRequiredViewAsType(source, R.id.a6e, "field 'tv_current_wifits0723'", TextView.class);
    // Both clickable views call the same handler, so onViewClicked must tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.w5, "method 'onViewClicked'");
    viewW5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.w2, "method 'onViewClicked'");
    viewW2 = view;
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
    Fara419APSet2Activity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_current_wifits0723 = null;

    viewW5.setOnClickListener(null);
    viewW5 = null;
    viewW2.setOnClickListener(null);
    viewW2 = null;
  }
}
