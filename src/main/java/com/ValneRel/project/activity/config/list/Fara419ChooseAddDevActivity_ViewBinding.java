/*
 * Connects Fara419ChooseAddDevActivity's annotated fields and click handlers to its views. The
 * constructor looks up each required view under the source view, which is the window's decor view
 * by default, and assigns the four fields. It also attaches DebouncingOnClickListener wrappers
 * that forward clicks to btn_research, onViewClicked or tv_search_help. Each clickable view is
 * kept in a field so unbind can detach its listener; unbind nulls the activity's fields and this
 * object's references and may run only once.
 */
package com.ValneRel.project.activity.config.list;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class Fara419ChooseAddDevActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here is how a second unbind is detected.
   */
  private Fara419ChooseAddDevActivity target;
  /**
   * Held only so unbind can remove the listener. The seven View fields map, in declaration order,
   * to ids da, vk, vm, vq, vj, vn and a9n.
   */
  private View researchView;
  private View addDeviceView;
  private View addWifiDeviceView;
  private View addLineDeviceView;
  private View prepareDeviceView;
  private View prepareSevenView;
  private View searchHelpView;
  /**
   * Uses the activity's decor view as the root, so every id is searched across the whole window.
   */
  @UiThread
  public Fara419ChooseAddDevActivity_ViewBinding(Fara419ChooseAddDevActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fara419ChooseAddDevActivity_ViewBinding(final Fara419ChooseAddDevActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType fail with the quoted description when an id is
    // missing from the layout or has the wrong type, so layout mismatches surface at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.qs, "field 'recyclerView'", RecyclerView.class);
    View view;
    // R.id.da serves both as the btn_research field and as the click target for the btn_research
    // method, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.da, "field 'btn_research' and method 'btn_research'");
    target.btn_research = Utils.castView(view, R.id.da, "field 'btn_research'", Button.class);
    researchView = view;
    // The debouncing wrapper ignores a click that follows the previous one too quickly, so a fast
    // double tap reaches btn_research once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_research(v);
      }
    });
    target.pb_search = Utils.findRequiredViewAsType(source, R.id.pw, "field 'pb_search'", ProgressBar.class);
    target.tv_search_state = Utils.findRequiredViewAsType(source, R.id.a9o, "field 'tv_search_state'", TextView.class);
    // The five add-device views all forward to onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.vk, "method 'onViewClicked'");
    addDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vm, "method 'onViewClicked'");
    addWifiDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vq, "method 'onViewClicked'");
    addLineDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vj, "method 'onViewClicked'");
    prepareDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vn, "method 'onViewClicked'");
    prepareSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a9n, "method 'tv_search_help'");
    searchHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_search_help(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    Fara419ChooseAddDevActivity target = this.target;
    // target is nulled just below, so any repeat call fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btn_research = null;
    target.pb_search = null;
    target.tv_search_state = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    researchView.setOnClickListener(null);
    researchView = null;
    addDeviceView.setOnClickListener(null);
    addDeviceView = null;
    addWifiDeviceView.setOnClickListener(null);
    addWifiDeviceView = null;
    addLineDeviceView.setOnClickListener(null);
    addLineDeviceView = null;
    prepareDeviceView.setOnClickListener(null);
    prepareDeviceView = null;
    prepareSevenView.setOnClickListener(null);
    prepareSevenView = null;
    searchHelpView.setOnClickListener(null);
    searchHelpView = null;
  }
}
