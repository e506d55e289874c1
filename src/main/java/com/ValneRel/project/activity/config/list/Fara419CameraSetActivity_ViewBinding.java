/*
 * Binds the camera settings screen's title and two option rows into the activity and sends clicks
 * on five rows to onViewClicked, whose switch handles those same five ids. Each clickable view is
 * also kept here so unbind can detach its listener. unbind clears the three activity fields and
 * throws if called a second time.
 */
package com.ValneRel.project.activity.config.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class Fara419CameraSetActivity_ViewBinding implements Unbinder {
    private Fara419CameraSetActivity target;

    private View advanceSettingView;

    private View imageControlView;

    private View videoPlanView;

    private View alarmSettingView;

    private View renameView;

    @UiThread
    public Fara419CameraSetActivity_ViewBinding(Fara419CameraSetActivity target) {
        // Lookups start from the window's decor view, so the content view must already be set. A
        // missing required id throws instead of leaving a field null.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Fara419CameraSetActivity_ViewBinding(final Fara419CameraSetActivity target, View source) {
        this.target = target;

        View view;
        target.ts0723title = Utils.findRequiredViewAsType(source, R.id.a56, "field 'ts0723title'", TextView.class);
        // The image control and advanced rows need both a field, which updateAbilityViews uses to
        // change their visibility, and a listener. So each is looked up as a View, cast, and given
        // the listener on the same instance.
        view = Utils.findRequiredView(source, R.id.a1q, "field 'ts0723ll_video_image_control' and method 'onViewClicked'");
        target.ts0723ll_video_image_control = Utils.castView(view, R.id.a1q, "field 'ts0723ll_video_image_control'", LinearLayout.class);
        imageControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a1p, "field 'ts0723_ll_video_advance_setting' and method 'onViewClicked'");
        target.ts0723_ll_video_advance_setting = Utils.castView(view, R.id.a1p, "field 'ts0723_ll_video_advance_setting'", LinearLayout.class);
        advanceSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The rename, alarm and video plan rows have no activity field, so these private
        // references are the only ones unbind can use.
        view = Utils.findRequiredView(source, R.id.a15, "method 'onViewClicked'");
        renameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a0n, "method 'onViewClicked'");
        alarmSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a1s, "method 'onViewClicked'");
        videoPlanView = view;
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
        Fara419CameraSetActivity target = this.target;
        // A second call finds target already null and throws, so unbind must run exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ts0723title = null;
        target.ts0723ll_video_image_control = null;
        target.ts0723_ll_video_advance_setting = null;

        // The listeners hold the activity, so they are removed before the view references are
        // dropped.
        imageControlView.setOnClickListener(null);
        imageControlView = null;
        advanceSettingView.setOnClickListener(null);
        advanceSettingView = null;
        renameView.setOnClickListener(null);
        renameView = null;
        alarmSettingView.setOnClickListener(null);
        alarmSettingView = null;
        videoPlanView.setOnClickListener(null);
        videoPlanView = null;
    }
}
