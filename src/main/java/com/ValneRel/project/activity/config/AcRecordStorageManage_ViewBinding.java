/*
 * Binds the AcRecordStorageManage screen's views into the activity's public fields and releases
 * them again. The constructor looks up each view by resource id and stores it in the matching
 * field. For five of these views it also installs a debouncing click listener that forwards to
 * target.onViewClicked. unbind reverses this by clearing the fields, removing those listeners and
 * dropping this object's own view references. It must be called exactly once after construction,
 * because a second call throws.
 */
package com.ValneRel.project.activity.config;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class AcRecordStorageManage_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null value here marks the bindings as
     * already released.
     */
    private AcRecordStorageManage target;

    /**
     * The clickable views are kept here only so unbind can detach the listeners it installed on
     * them.
     */
    private View viewStreamManage;

    private View viewSwitchRecord;

    private View viewRecordAllDay;

    private View viewRecordEvent;

    private View viewFormat;

    @UiThread
    public AcRecordStorageManage_ViewBinding(AcRecordStorageManage target) {
        // Uses the window's decor view as the search root, so any view in the activity's whole
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        AcRecordStorageManage target = this.target;
        // Guards against a double unbind; clearing target right after makes any later call fail
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it holding view references after its layout is torn
        // down.
        target.ts0723title = null;
        target.ts0723_ll_record_mod = null;
        target.ts0723_ll_record_storage_manage_stream = null;
        target.ts0723_tv_stream = null;
        target.rl_record_storage_remain = null;
        target.switch_record = null;
        target.ck_record_all_day = null;
        target.ck_record_event = null;
        target.tv_storage_volume_total = null;
        target.tv_storage_volume_remain = null;
        target.tv_format_tip = null;
        target.btn_format = null;

        // Each anonymous listener captures target, so it is removed to keep the view tree from
        // holding the activity.
        viewStreamManage.setOnClickListener(null);
        viewStreamManage = null;
        viewSwitchRecord.setOnClickListener(null);
        viewSwitchRecord = null;
        viewRecordAllDay.setOnClickListener(null);
        viewRecordAllDay = null;
        viewRecordEvent.setOnClickListener(null);
        viewRecordEvent = null;
        viewFormat.setOnClickListener(null);
        viewFormat = null;
    }

    @UiThread
    public AcRecordStorageManage_ViewBinding(final AcRecordStorageManage target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text only names the field in that error.
        target.ts0723title = Utils.findRequiredViewAsType(source, R.id.a56, "field 'ts0723title'", TextView.class);
        target.ts0723_ll_record_mod = Utils.findRequiredViewAsType(source, R.id.a1b, "field 'ts0723_ll_record_mod'", LinearLayout.class);
        // One lookup serves both the field and the click handler, so the view is fetched once and
        // then type-checked by castView.
        view = Utils.findRequiredView(source, R.id.a1e, "field 'ts0723_ll_record_storage_manage_stream' and method 'onViewClicked'");
        target.ts0723_ll_record_storage_manage_stream = Utils.castView(view, R.id.a1e, "field 'ts0723_ll_record_storage_manage_stream'", LinearLayout.class);
        viewStreamManage = view;
        // The debouncing listener suppresses rapid repeat clicks before handing the view to
        // onViewClicked, which tells sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ts0723_tv_stream = Utils.findRequiredViewAsType(source, R.id.a79, "field 'ts0723_tv_stream'", TextView.class);
        target.rl_record_storage_remain = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rl_record_storage_remain'", RelativeLayout.class);
        // The switch and both check boxes report through the same onViewClicked as the other
        // clickable views, so that method must dispatch on their ids.
        view = Utils.findRequiredView(source, R.id.u0, "field 'switch_record' and method 'onViewClicked'");
        target.switch_record = Utils.castView(view, R.id.u0, "field 'switch_record'", SwitchCompat.class);
        viewSwitchRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ed, "field 'ck_record_all_day' and method 'onViewClicked'");
        target.ck_record_all_day = Utils.castView(view, R.id.ed, "field 'ck_record_all_day'", AppCompatCheckBox.class);
        viewRecordAllDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ee, "field 'ck_record_event' and method 'onViewClicked'");
        target.ck_record_event = Utils.castView(view, R.id.ee, "field 'ck_record_event'", AppCompatCheckBox.class);
        viewRecordEvent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_storage_volume_total = Utils.findRequiredViewAsType(source, R.id.a_6, "field 'tv_storage_volume_total'", TextView.class);
        target.tv_storage_volume_remain = Utils.findRequiredViewAsType(source, R.id.a_4, "field 'tv_storage_volume_remain'", TextView.class);
        target.tv_format_tip = Utils.findRequiredViewAsType(source, R.id.a93, "field 'tv_format_tip'", TextView.class);
        // The format button is the last clickable view bound, and it is released last in unbind.
        view = Utils.findRequiredView(source, R.id.d6, "field 'btn_format' and method 'onViewClicked'");
        target.btn_format = Utils.castView(view, R.id.d6, "field 'btn_format'", Button.class);
        viewFormat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
