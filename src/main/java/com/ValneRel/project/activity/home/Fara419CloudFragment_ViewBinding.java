/*
 * Butter Knife binding for Fara419CloudFragment that finds the player, the playback layout, the
 * list, the refresh layout, the tab container and three filter text views. Each filter text view
 * is both a field and a click source, and all three send clicks through debouncing listeners to
 * the fragment's onViewClicked. unbind clears all eight fields and the three listeners, and may
 * run only once.
 */
package com.ValneRel.project.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ValneRel.project.mywidget.VideoLayout;
import com.renvivio.custom.Fara419PlayBackLayout;
import com.farsi.valnerel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class Fara419CloudFragment_ViewBinding implements Unbinder {
  private Fara419CloudFragment target;

  private View viewA6m;

  private View viewA6l;

  private View viewA6k;

  /**
   * The fragment passes its inflated root view as source; every id below must be present in it or
   * the lookup fails.
   */
  @UiThread
  public Fara419CloudFragment_ViewBinding(Fara419CloudFragment target, View source) {
    this.target = target;

    View view;
    // VideoLayout and Fara419PlayBackLayout are custom view types, so the cast checks that the
    // layout really uses them at these ids.
    target.player = Utils.findRequiredViewAsType(source, R.id.a2j, "field 'player'", VideoLayout.class);
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.a2k, "field 'playLayout'", Fara419PlayBackLayout.class);
    target.ts0723recyclerView = Utils.findRequiredViewAsType(source, R.id.a3g, "field 'ts0723recyclerView'", RecyclerView.class);
    target.ts0723srl = Utils.findRequiredViewAsType(source, R.id.a4j, "field 'ts0723srl'", SmartRefreshLayout.class);
    // The time filter is found once, then cast to TextView for the field and given a listener, so
    // the same object serves both.
    view = Utils.findRequiredView(source, R.id.a6m, "field 'ts0723tv_filte_time' and method 'onViewClicked'");
    target.ts0723tv_filte_time = Utils.castView(view, R.id.a6m, "field 'ts0723tv_filte_time'", TextView.class);
    viewA6m = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The device filter follows the same pattern: a single lookup that is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.a6l, "field 'ts0723tv_filte_device' and method 'onViewClicked'");
    target.ts0723tv_filte_device = Utils.castView(view, R.id.a6l, "field 'ts0723tv_filte_device'", TextView.class);
    viewA6l = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The alarm filter is the third click source, and its clicks also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.a6k, "field 'ts0723tv_filte_alarm' and method 'onViewClicked'");
    target.ts0723tv_filte_alarm = Utils.castView(view, R.id.a6k, "field 'ts0723tv_filte_alarm'", TextView.class);
    viewA6k = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab container is bound only as a field, with no click handling.
    target.ts0723select_tab = Utils.findRequiredViewAsType(source, R.id.a49, "field 'ts0723select_tab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fara419CloudFragment target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.playLayout = null;
    target.ts0723recyclerView = null;
    target.ts0723srl = null;
    target.ts0723tv_filte_time = null;
    target.ts0723tv_filte_device = null;
    target.ts0723tv_filte_alarm = null;
    target.ts0723select_tab = null;

    // Listeners are cleared after the fields; the saved view references are the only way left to
    // reach these views at this point.
    viewA6m.setOnClickListener(null);
    viewA6m = null;
    viewA6l.setOnClickListener(null);
    viewA6l = null;
    viewA6k.setOnClickListener(null);
    viewA6k = null;
  }
}
