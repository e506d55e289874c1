/*
 * Binds the activity's image, text fields and two click targets by id, and undoes the binding in
 * unbind. Both R.id.a6t and R.id.a6x get debouncing listeners that forward to onViewClicked, which
 * tells the targets apart by view id. unbind nulls the activity fields and detaches the listeners,
 * and a second call throws.
 */
package com.ValneRel.project.activity.config.netconfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class Fara419DevPrepareActivity_ViewBinding implements Unbinder {
  private Fara419DevPrepareActivity target;

  private View listenFailView;

  private View nextStepView;

  @UiThread
  public Fara419DevPrepareActivity_ViewBinding(Fara419DevPrepareActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fara419DevPrepareActivity_ViewBinding(final Fara419DevPrepareActivity target, View source
      ) {
    this.target = target;

    View view;
    target.img_prepare = Utils.findRequiredViewAsType(source, R.id.jf, "field 'img_prepare'", ImageView.class);
    target.tv_connect_net_tips = Utils.findRequiredViewAsType(source, R.id.a8j, "field 'tv_connect_net_tips'", TextView.class);
    // This is a required lookup, so a missing id fails at bind time, with a message naming both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.a6t, "field 'ts0723_tv_listen_fail' and method 'onViewClicked'");
    target.ts0723_tv_listen_fail = Utils.castView(view, R.id.a6t, "field 'ts0723_tv_listen_fail'", TextView.class);
    // Kept so that unbind can remove the listener later.
    listenFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.a6x, "method 'onViewClicked'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fara419DevPrepareActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_prepare = null;
    target.tv_connect_net_tips = null;
    target.ts0723_tv_listen_fail = null;

    listenFailView.setOnClickListener(null);
    listenFailView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
