/*
 * Butter Knife binding for VideoCallActivity. It looks up the title, play layout, camera preview
 * and four image buttons by id, casting each to its field type. Clicks on those four buttons and
 * on the R.id.co view go to onViewClicked through debouncing listeners. A missing view or wrong
 * type throws IllegalStateException during binding, naming the field. Each clickable view is kept
 * in its own field so unbind can remove its listener. unbind clears all seven target fields and
 * all five listeners, and may run only once.
 */
package com.ValneRel.project.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvivio.custom.Fara419PlayLayout;
import com.farsi.valnerel.R;

public class VideoCallActivity_ViewBinding implements Unbinder {
  private VideoCallActivity target;

  private View view2279;

  private View view2277;

  private View view2280;

  private View view2278;

  private View view2282;

  @UiThread
  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.a56, "field 'tvTitle'", TextView.class);
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.a2h, "field 'playLayout'", Fara419PlayLayout.class);
    target.previewView = Utils.findRequiredViewAsType(source, R.id.a_l, "field 'previewView'", PreviewView.class);
    // The button is both a field and a click source, so it is found once and then cast. The
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.cr, "field 'btnOpenTalk' and method 'onViewClicked'");
    target.btnOpenTalk = Utils.castView(view, R.id.cr, "field 'btnOpenTalk'", ImageButton.class);
    view2279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cp, "field 'btnOpenCamera' and method 'onViewClicked'");
    target.btnOpenCamera = Utils.castView(view, R.id.cp, "field 'btnOpenCamera'", ImageButton.class);
    view2277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cu, "field 'btnSwitchCamera' and method 'onViewClicked'");
    target.btnSwitchCamera = Utils.castView(view, R.id.cu, "field 'btnSwitchCamera'", ImageButton.class);
    view2280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cq, "field 'btnOpenSound' and method 'onViewClicked'");
    target.btnOpenSound = Utils.castView(view, R.id.cq, "field 'btnOpenSound'", ImageButton.class);
    view2278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The R.id.co view gets only a click listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.co, "method 'onViewClicked'");
    view2282 = view;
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
    VideoCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws instead of running again on cleared
    // fields.
    this.target = null;

    target.tvTitle = null;
    target.playLayout = null;
    target.previewView = null;
    target.btnOpenTalk = null;
    target.btnOpenCamera = null;
    target.btnSwitchCamera = null;
    target.btnOpenSound = null;

    // Removing the listeners matters because each anonymous listener captures target. Left in
    // place, they would keep the activity reachable through its views.
    view2279.setOnClickListener(null);
    view2279 = null;
    view2277.setOnClickListener(null);
    view2277 = null;
    view2280.setOnClickListener(null);
    view2280 = null;
    view2278.setOnClickListener(null);
    view2278 = null;
    view2282.setOnClickListener(null);
    view2282 = null;
  }
}
