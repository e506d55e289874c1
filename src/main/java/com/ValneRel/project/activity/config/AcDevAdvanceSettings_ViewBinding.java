/*
 * Binds AcDevAdvanceSettings' fields by resource id from a root view, casting each one to its
 * declared type. Four clickable views (the light row, the RTMP row, the calibration row and the
 * switch) are routed to the activity's single onViewClicked through debouncing listeners. Those
 * four views are also kept here so unbind can detach their listeners and null every bound field.
 * Unbind works once; a second call throws.
 */
package com.ValneRel.project.activity.config;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class AcDevAdvanceSettings_ViewBinding implements Unbinder {
    private AcDevAdvanceSettings target;

    private View viewVideoLightSetting;
    private View viewRtmp;
    private View viewCalibration;
    private View viewShrinkFrame;

    @UiThread
    public AcDevAdvanceSettings_ViewBinding(AcDevAdvanceSettings target) {
        // Uses the window's decor view as the root, so the search covers the whole content
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcDevAdvanceSettings_ViewBinding(final AcDevAdvanceSettings target, View source) {
        this.target = target;

        View view;
        target.ts0723title = Utils.findRequiredViewAsType(source, R.id.a56, "field 'ts0723title'", TextView.class);
        // Throws if the id is absent from the layout; the description string is used only in that
        // error message.
        view = Utils.findRequiredView(source, R.id.a1r, "field 'ts0723_ll_video_light_setting' and method 'onViewClicked'");
        target.ts0723_ll_video_light_setting = Utils.castView(view, R.id.a1r, "field 'ts0723_ll_video_light_setting'", LinearLayout.class);
        viewVideoLightSetting = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The crop row is bound without a listener; only the switch inside it reacts to clicks.
        target.ts0723_llShrinkFrame = Utils.findRequiredViewAsType(source, R.id.a0b, "field 'ts0723_llShrinkFrame'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.a1h, "field 'ts0723_ll_rtmp' and method 'onViewClicked'");
        target.ts0723_ll_rtmp = Utils.castView(view, R.id.a1h, "field 'ts0723_ll_rtmp'", LinearLayout.class);
        viewRtmp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a0h, "field 'ts0723_ll_calibration' and method 'onViewClicked'");
        target.ts0723_ll_calibration = Utils.castView(view, R.id.a0h, "field 'ts0723_ll_calibration'", LinearLayout.class);
        viewCalibration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ry, "field 'scShrinkFrame' and method 'onViewClicked'");
        target.scShrinkFrame = Utils.castView(view, R.id.ry, "field 'scShrinkFrame'", SwitchCompat.class);
        viewShrinkFrame = view;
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
        AcDevAdvanceSettings target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind sees null and throws instead of
        // touching released views.
        this.target = null;

        target.ts0723title = null;
        target.ts0723_ll_video_light_setting = null;
        target.ts0723_llShrinkFrame = null;
        target.ts0723_ll_rtmp = null;
        target.ts0723_ll_calibration = null;
        target.scShrinkFrame = null;

        // Removing the listeners drops the anonymous classes that hold the activity reference.
        viewVideoLightSetting.setOnClickListener(null);
        viewVideoLightSetting = null;
        viewRtmp.setOnClickListener(null);
        viewRtmp = null;
        viewCalibration.setOnClickListener(null);
        viewCalibration = null;
        viewShrinkFrame.setOnClickListener(null);
        viewShrinkFrame = null;
    }
}
