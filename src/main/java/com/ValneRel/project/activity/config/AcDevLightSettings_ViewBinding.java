/*
 * Binds AcDevLightSettings' fields by resource id from a root view, casting each one to its
 * declared type. Two time text views are routed to the activity's onClick, and one view with no
 * field is routed to onViewClicked, each through a debouncing listener. Every other field is bound
 * without a listener. The three clickable views are kept here so unbind can detach their listeners
 * after it has nulled all fields, and a second unbind throws.
 */
package com.ValneRel.project.activity.config;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class AcDevLightSettings_ViewBinding implements Unbinder {
    private AcDevLightSettings target;

    private View viewNightStartTime;
    private View viewNightEndTime;
    private View actionView;

    @UiThread
    public AcDevLightSettings_ViewBinding(AcDevLightSettings target) {
        // Uses the window's decor view as the root, so the whole content hierarchy is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcDevLightSettings_ViewBinding(final AcDevLightSettings target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing or the view is of another
        // type, rather than at first use.
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.l_, "field 'll_content'", LinearLayout.class);
        // The four spinners are bound as plain fields; any selection listeners would have to come
        // from the activity itself.
        target.sp_light_panel = Utils.findRequiredViewAsType(source, R.id.t5, "field 'sp_light_panel'", Spinner.class);
        target.sp_light_photosensitive = Utils.findRequiredViewAsType(source, R.id.t6, "field 'sp_light_photosensitive'", Spinner.class);
        target.sp_flash_light = Utils.findRequiredViewAsType(source, R.id.t3, "field 'sp_flash_light'", Spinner.class);
        target.sp_light_enable = Utils.findRequiredViewAsType(source, R.id.t4, "field 'sp_light_enable'", Spinner.class);
        // The night-time row, its spinner and the start-time row are bound as plain containers;
        // only the text views inside them take clicks.
        target.fl_night_time = Utils.findRequiredViewAsType(source, R.id.hq, "field 'fl_night_time'", LinearLayout.class);
        target.sp_night_time = Utils.findRequiredViewAsType(source, R.id.t7, "field 'sp_night_time'", Spinner.class);
        target.ll_night_start_time = Utils.findRequiredViewAsType(source, R.id.lw, "field 'll_night_start_time'", LinearLayout.class);
        // This text view is both a field and a click target. It is routed to onClick, a separate
        // handler from the onViewClicked used by the action view below.
        view = Utils.findRequiredView(source, R.id.a9g, "field 'tv_night_start_time' and method 'onClick'");
        target.tv_night_start_time = Utils.castView(view, R.id.a9g, "field 'tv_night_start_time'", TextView.class);
        viewNightStartTime = view;
        // The debouncing listener drops repeated clicks in quick succession before calling the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_night_end_time = Utils.findRequiredViewAsType(source, R.id.lv, "field 'll_night_end_time'", LinearLayout.class);
        // The end-time text view shares onClick with the start-time one, so the handler must tell
        // them apart by view id.
        view = Utils.findRequiredView(source, R.id.a9f, "field 'tv_night_end_time' and method 'onClick'");
        target.tv_night_end_time = Utils.castView(view, R.id.a9f, "field 'tv_night_end_time'", TextView.class);
        viewNightEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining containers are bound without listeners; the activity can show or hide them
        // as units.
        target.fl_light_type = Utils.findRequiredViewAsType(source, R.id.hp, "field 'fl_light_type'", LinearLayout.class);
        target.fl_photosensitive = Utils.findRequiredViewAsType(source, R.id.hs, "field 'fl_photosensitive'", LinearLayout.class);
        target.fl_flash_light_model = Utils.findRequiredViewAsType(source, R.id.hi, "field 'fl_flash_light_model'", LinearLayout.class);
        target.fl_light_enable = Utils.findRequiredViewAsType(source, R.id.hm, "field 'fl_light_enable'", LinearLayout.class);
        target.fl_light_brightness = Utils.findRequiredViewAsType(source, R.id.hk, "field 'fl_light_brightness'", LinearLayout.class);
        target.fl_open_time = Utils.findRequiredViewAsType(source, R.id.hr, "field 'fl_open_time'", LinearLayout.class);
        // Two seek bars with their label text views. Showing a value in the labels is left to the
        // activity.
        target.ts0723_seekbar_light = Utils.findRequiredViewAsType(source, R.id.a44, "field 'ts0723_seekbar_light'", SeekBar.class);
        target.ts0723_seekbar_light_brightness = Utils.findRequiredViewAsType(source, R.id.a45, "field 'ts0723_seekbar_light_brightness'", SeekBar.class);
        target.tv_light_time = Utils.findRequiredViewAsType(source, R.id.a6s, "field 'tv_light_time'", TextView.class);
        target.tv_light_brightness = Utils.findRequiredViewAsType(source, R.id.a6p, "field 'tv_light_brightness'", TextView.class);
        // The sensor open and sensor close rows each pair a container with a seek bar, and their
        // labels follow.
        target.fl_light_sensor_open = Utils.findRequiredViewAsType(source, R.id.ho, "field 'fl_light_sensor_open'", LinearLayout.class);
        target.seekbar_light_sensor_open = Utils.findRequiredViewAsType(source, R.id.a47, "field 'seekbar_light_sensor_open'", SeekBar.class);
        target.fl_light_sensor_close = Utils.findRequiredViewAsType(source, R.id.hn, "field 'fl_light_sensor_close'", LinearLayout.class);
        target.seekbar_light_sensor_close = Utils.findRequiredViewAsType(source, R.id.a46, "field 'seekbar_light_sensor_close'", SeekBar.class);
        target.tv_light_sensor_open = Utils.findRequiredViewAsType(source, R.id.a6r, "field 'tv_light_sensor_open'", TextView.class);
        target.tv_light_sensor_close = Utils.findRequiredViewAsType(source, R.id.a6q, "field 'tv_light_sensor_close'", TextView.class);
        target.fl_light_close_time = Utils.findRequiredViewAsType(source, R.id.hl, "field 'fl_light_close_time'", LinearLayout.class);
        // Bound as an EditText, so the close time is typed rather than picked.
        target.et_light_close_time = Utils.findRequiredViewAsType(source, R.id.h0, "field 'et_light_close_time'", EditText.class);
        // Bound only for its click method with no field assigned. It is stored in actionView
        // solely so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.df, "method 'onViewClicked'");
        actionView = view;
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
        AcDevLightSettings target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a second unbind throws instead of running
        // again.
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the activity drops its view
        // references once unbound.
        target.ll_content = null;
        target.sp_light_panel = null;
        target.sp_light_photosensitive = null;
        target.sp_flash_light = null;
        target.sp_light_enable = null;
        target.fl_night_time = null;
        target.sp_night_time = null;
        target.ll_night_start_time = null;
        target.tv_night_start_time = null;
        target.ll_night_end_time = null;
        target.tv_night_end_time = null;
        target.fl_light_type = null;
        target.fl_photosensitive = null;
        target.fl_flash_light_model = null;
        target.fl_light_enable = null;
        target.fl_light_brightness = null;
        target.fl_open_time = null;
        target.ts0723_seekbar_light = null;
        target.ts0723_seekbar_light_brightness = null;
        target.tv_light_time = null;
        target.tv_light_brightness = null;
        target.fl_light_sensor_open = null;
        target.seekbar_light_sensor_open = null;
        target.fl_light_sensor_close = null;
        target.seekbar_light_sensor_close = null;
        target.tv_light_sensor_open = null;
        target.tv_light_sensor_close = null;
        target.fl_light_close_time = null;
        target.et_light_close_time = null;

        // Detaching the listeners releases the anonymous classes that capture the activity.
        viewNightStartTime.setOnClickListener(null);
        viewNightStartTime = null;
        viewNightEndTime.setOnClickListener(null);
        viewNightEndTime = null;
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
