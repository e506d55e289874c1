/*
 * Connects ShareDevActivity to its layout. The constructor fills recyclerView from R.id.qs and
 * routes clicks on R.id.b4 to onViewClicked through a debouncing listener, keeping that view so
 * unbind can detach the listener later. The one-argument constructor binds against the window's
 * decor view. Because unbind nulls target first, a second call to it throws.
 */
package com.ValneRel.project.activity.config.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class ShareDevActivity_ViewBinding implements Unbinder {
  private ShareDevActivity target;

  private View clickView;

  @UiThread
  public ShareDevActivity_ViewBinding(ShareDevActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDevActivity_ViewBinding(final ShareDevActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.qs, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.b4, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDevActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
