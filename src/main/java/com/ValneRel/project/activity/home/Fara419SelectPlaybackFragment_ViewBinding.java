/*
 * Connects Fara419SelectPlaybackFragment to its layout by filling nine of its fields with views
 * found under source; no listeners are attached. Each lookup must succeed with the stated type or
 * binding throws. unbind sets the same nine fields back to null and can run only once.
 */
package com.ValneRel.project.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ValneRel.project.mywidget.Fara419SimpleSwipeRefreshLayout;
import com.ValneRel.project.mywidget.Fara419TimePickerView;
import com.farsi.valnerel.R;

public class Fara419SelectPlaybackFragment_ViewBinding implements Unbinder {
  private Fara419SelectPlaybackFragment target;

  @UiThread
  public Fara419SelectPlaybackFragment_ViewBinding(Fara419SelectPlaybackFragment target,
      View source) {
    this.target = target;

    // Custom widget types are checked the same way as platform ones, so the layout must hold a
    // Fara419TimePickerView at this id.
    target.ts0723timePickerView = Utils.findRequiredViewAsType(source, R.id.a55, "field 'ts0723timePickerView'", Fara419TimePickerView.class);
    target.ts0723cbox_time_start = Utils.findRequiredViewAsType(source, R.id.x6, "field 'ts0723cbox_time_start'", CheckBox.class);
    target.ts0723cbox_time_end = Utils.findRequiredViewAsType(source, R.id.x5, "field 'ts0723cbox_time_end'", CheckBox.class);
    target.ts0723rg_stream_no = Utils.findRequiredViewAsType(source, R.id.r4, "field 'ts0723rg_stream_no'", RadioGroup.class);
    target.ts0723swipeLayout = Utils.findRequiredViewAsType(source, R.id.a4m, "field 'ts0723swipeLayout'", Fara419SimpleSwipeRefreshLayout.class);
    target.ts0723listView = Utils.findRequiredViewAsType(source, R.id.a24, "field 'ts0723listView'", ListView.class);
    target.ts0723btnAdd = Utils.findRequiredViewAsType(source, R.id.a4k, "field 'ts0723btnAdd'", Button.class);
    target.ts0723rg_playback = Utils.findRequiredViewAsType(source, R.id.r5, "field 'ts0723rg_playback'", RadioGroup.class);
    // Bound as a plain View, so any view type at this id is accepted.
    target.ts0723LayoutStream = Utils.findRequiredView(source, R.id.k7, "field 'ts0723LayoutStream'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Fara419SelectPlaybackFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected while the fragment object lives on.
    target.ts0723timePickerView = null;
    target.ts0723cbox_time_start = null;
    target.ts0723cbox_time_end = null;
    target.ts0723rg_stream_no = null;
    target.ts0723swipeLayout = null;
    target.ts0723listView = null;
    target.ts0723btnAdd = null;
    target.ts0723rg_playback = null;
    target.ts0723LayoutStream = null;
  }
}
