/*
 * Butter Knife binding for Fara419AlbumFragment that finds the pager, the tab layout and the two
 * header containers in the fragment's view. Clicks on five views, among them the edit button, are
 * wired through debouncing listeners to the fragment's one onViewClicked handler. unbind clears
 * the fields and removes every listener, and it may be called only once.
 */
package com.ValneRel.project.activity.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;
import com.flyco.tablayout.CommonTabLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class Fara419AlbumFragment_ViewBinding implements Unbinder {
  private Fara419AlbumFragment target;

  private View viewYx;

  private View viewXz;

  private View viewXx;

  private View viewY0;

  private View viewXw;

  @UiThread
  public Fara419AlbumFragment_ViewBinding(Fara419AlbumFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or has a different view type,
    // instead of leaving a null field.
    target.ts0723mViewPager = Utils.findRequiredViewAsType(source, R.id.a7s, "field 'ts0723mViewPager'", ViewPager.class);
    target.ts0723mTabLayout = Utils.findRequiredViewAsType(source, R.id.a4w, "field 'ts0723mTabLayout'", CommonTabLayout.class);
    target.ts0723rl_menu_local_media = Utils.findRequiredView(source, R.id.a3q, "field 'ts0723rl_menu_local_media'");
    // yx is both the ts0723ib_edit field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.yx, "field 'ts0723ib_edit' and method 'onViewClicked'");
    target.ts0723ib_edit = view;
    viewYx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ts0723fl_tab = Utils.findRequiredView(source, R.id.yp, "field 'ts0723fl_tab'");
    // The view with id xz is kept only for its listener. It is stored in viewXz so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.xz, "method 'onViewClicked'");
    viewXz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xx, "method 'onViewClicked'");
    viewXx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.y0, "method 'onViewClicked'");
    viewY0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // xw is the button that returns the header from the edit menu to the tab strip through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.xw, "method 'onViewClicked'");
    viewXw = view;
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
    Fara419AlbumFragment target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ts0723mViewPager = null;
    target.ts0723mTabLayout = null;
    target.ts0723rl_menu_local_media = null;
    target.ts0723ib_edit = null;
    target.ts0723fl_tab = null;

    // Each click listener is removed so the views no longer keep the fragment reachable after
    // unbind.
    viewYx.setOnClickListener(null);
    viewYx = null;
    viewXz.setOnClickListener(null);
    viewXz = null;
    viewXx.setOnClickListener(null);
    viewXx = null;
    viewY0.setOnClickListener(null);
    viewY0 = null;
    viewXw.setOnClickListener(null);
    viewXw = null;
  }
}
