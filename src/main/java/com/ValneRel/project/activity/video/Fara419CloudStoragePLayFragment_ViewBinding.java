/*
 * Connects the fragment's views and click handling. The constructor finds each required view in
 * the inflated source, casts it, stores it on the fragment, and gives the five buttons debounced
 * listeners that all call Onclick; the snapshot and channel buttons get listeners but no field.
 * unbind undoes this once, nulling the fragment's view fields and removing every listener, and a
 * second call throws IllegalStateException. fileRecycler is not bound here, because initViews
 * looks it up itself.
 */
package com.ValneRel.project.activity.video;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ValneRel.project.mywidget.VideoLayout;
import com.farsi.valnerel.R;
import com.flyco.tablayout.CommonTabLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class Fara419CloudStoragePLayFragment_ViewBinding implements Unbinder {

  private Fara419CloudStoragePLayFragment target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View viewDateSelect;
  private View viewAudio;
  private View viewRecord;
  private View viewChannel;
  private View viewSnap;

  @UiThread
  public Fara419CloudStoragePLayFragment_ViewBinding(final Fara419CloudStoragePLayFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or holds another view type; the
    // description string names the field in that error.
    target.player = Utils.findRequiredViewAsType(source, R.id.iz, "field 'player'", VideoLayout.class);
    target.tabDate = Utils.findRequiredViewAsType(source, R.id.u3, "field 'tabDate'", CommonTabLayout.class);
    target.tab_HorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.u2, "field 'tab_HorizontalScrollView'", HorizontalScrollView.class);
    target.ll_no_file = Utils.findRequiredViewAsType(source, R.id.lx, "field 'll_no_file'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jc, "field 'tv_date_select' and method 'Onclick'");
    target.tv_date_select = Utils.castView(view, R.id.jc, "field 'tv_date_select'", ImageView.class);
    viewDateSelect = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it handled, so a
    // quick double tap reaches Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.in, "field 'btnAudio' and method 'Onclick'");
    target.btnAudio = Utils.castView(view, R.id.in, "field 'btnAudio'", ImageButton.class);
    viewAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iu, "field 'btnRecord' and method 'Onclick'");
    target.btnRecord = Utils.castView(view, R.id.iu, "field 'btnRecord'", ImageButton.class);
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv, "method 'Onclick'");
    viewSnap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iq, "method 'Onclick'");
    viewChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fara419CloudStoragePLayFragment target = this.target;
    // target doubles as a bound flag: it is nulled right after this check, so the method can run
    // only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.tabDate = null;
    target.tab_HorizontalScrollView = null;
    target.ll_no_file = null;
    target.tv_date_select = null;
    target.btnAudio = null;
    target.btnRecord = null;

    viewDateSelect.setOnClickListener(null);
    viewDateSelect = null;
    viewAudio.setOnClickListener(null);
    viewAudio = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewSnap.setOnClickListener(null);
    viewSnap = null;
    viewChannel.setOnClickListener(null);
    viewChannel = null;
  }
}
