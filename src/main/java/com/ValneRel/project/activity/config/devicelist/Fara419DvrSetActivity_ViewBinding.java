/*
 * Wires the device settings screen of Fara419DvrSetActivity to its layout through ButterKnife's
 * Unbinder contract. The constructor looks up each required view by id under a root view and
 * stores the typed ones in the activity's fields. It also attaches a debouncing click listener
 * that forwards to either onViewClicked or onViewClicked1 on the activity. Each clickable view is
 * also kept in a field here, so that unbind, called once after binding, can detach every listener
 * and clear the activity's fields.
 */
package com.ValneRel.project.activity.config.devicelist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

/**
 * Twelve rows are clickable: six forward to onViewClicked and six to onViewClicked1; the two
 * channel labels are bound without a listener.
 */
public class Fara419DvrSetActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null and uses that null as the marker that bindings
     * were already cleared.
     */
    private Fara419DvrSetActivity target;
    /**
     * The clickable views are held only so unbind can remove their listeners; several of them,
     * such as the modify-name row, have no matching field on the activity.
     */
    private View viewPwdManager;
    private View viewRecordStorage;
    private View viewWifi;
    private View viewVideoImageControl;
    private View viewVideoAdvanceSetting;
    private View viewModifyName;
    private View viewCommonAlarm;
    private View viewVideoPlan;
    private View viewChannel;
    private View viewTimeSet;
    private View viewDevInfo;
    private View viewDevShare;

    @UiThread
    public Fara419DvrSetActivity_ViewBinding(Fara419DvrSetActivity target) {
        // Binds against the window's decor view, so every id must exist somewhere in the
        // activity's view tree; the content view has to be set first, or the required lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Fara419DvrSetActivity_ViewBinding(final Fara419DvrSetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted text only names the field in that error message.
        target.farf419title = Utils.findRequiredViewAsType(source, R.id.tsid0723_title, "field 'farf419title'", TextView.class);
        // For clickable rows the view is fetched once, cast for the field, then reused for the
        // listener; the description names both field and handler so a missing view reports both.
        view = Utils.findRequiredView(source, R.id.tsid0723_ll_pwd_manager, "field 'tsid0723_ll_pwd_manager' and method 'onViewClicked'");
        target.tsid0723_ll_pwd_manager = Utils.castView(view, R.id.tsid0723_ll_pwd_manager, "field 'tsid0723_ll_pwd_manager'", LinearLayout.class);
        viewPwdManager = view;
        // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid0723_ll_record_storage, "field 'tsid0723_ll_record_storage' and method 'onViewClicked'");
        target.tsid0723_ll_record_storage = Utils.castView(view, R.id.tsid0723_ll_record_storage, "field 'tsid0723_ll_record_storage'", LinearLayout.class);
        viewRecordStorage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid0723_ll_wifi, "field 'tsid0723_ll_wifi' and method 'onViewClicked'");
        target.tsid0723_ll_wifi = Utils.castView(view, R.id.tsid0723_ll_wifi, "field 'tsid0723_ll_wifi'", LinearLayout.class);
        viewWifi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name differs from the layout id; the description string follows the field.
        // This row and the next forward to onViewClicked1.
        view = Utils.findRequiredView(source, R.id.tsid0723_ll_video_image_control, "field 'farf419ll_video_image_control' and method 'onViewClicked1'");
        target.farf419ll_video_image_control = Utils.castView(view, R.id.tsid0723_ll_video_image_control, "field 'farf419ll_video_image_control'", LinearLayout.class);
        viewVideoImageControl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid0723_ll_video_advance_setting, "field 'tsid0723_ll_video_advance_setting' and method 'onViewClicked1'");
        target.tsid0723_ll_video_advance_setting = Utils.castView(view, R.id.tsid0723_ll_video_advance_setting, "field 'tsid0723_ll_video_advance_setting'", LinearLayout.class);
        viewVideoAdvanceSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        // The two channel labels are bound to fields but get no click listener, so unbind only
        // nulls them.
        target.tv_channel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
        target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
        // The modify-name row and the three after it are bound for clicks only; the activity has
        // no field for them, so only the field here keeps a reference.
        view = Utils.findRequiredView(source, R.id.tsid0723_ll_modify_name, "method 'onViewClicked1'");
        viewModifyName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid0723_ll_common_alarm, "method 'onViewClicked1'");
        viewCommonAlarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid0723_ll_video_plan, "method 'onViewClicked1'");
        viewVideoPlan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid0723_ll_channel, "method 'onViewClicked1'");
        viewChannel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        // The last three rows go back to onViewClicked, like the first three.
        view = Utils.findRequiredView(source, R.id.tsid0723_ll_time_set, "method 'onViewClicked'");
        viewTimeSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid0723_ll_dev_info, "method 'onViewClicked'");
        viewDevInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid0723_ll_dev_share, "method 'onViewClicked'");
        viewDevShare = view;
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
        Fara419DvrSetActivity target = this.target;
        // A second call throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the steps below, so the guard still holds if a later step throws.
        this.target = null;

        // Nulling the activity's fields drops its references to views of the old layout.
        target.farf419title = null;
        target.tsid0723_ll_pwd_manager = null;
        target.tsid0723_ll_record_storage = null;
        target.tsid0723_ll_wifi = null;
        target.farf419ll_video_image_control = null;
        target.tsid0723_ll_video_advance_setting = null;
        target.tv_channel = null;
        target.tv_channel_name = null;

        // Each anonymous listener captured target, so removing the listeners ends the references
        // from these views back to the activity.
        viewPwdManager.setOnClickListener(null);
        viewPwdManager = null;
        viewRecordStorage.setOnClickListener(null);
        viewRecordStorage = null;
        viewWifi.setOnClickListener(null);
        viewWifi = null;
        viewVideoImageControl.setOnClickListener(null);
        viewVideoImageControl = null;
        viewVideoAdvanceSetting.setOnClickListener(null);
        viewVideoAdvanceSetting = null;
        viewModifyName.setOnClickListener(null);
        viewModifyName = null;
        viewCommonAlarm.setOnClickListener(null);
        viewCommonAlarm = null;
        viewVideoPlan.setOnClickListener(null);
        viewVideoPlan = null;
        viewChannel.setOnClickListener(null);
        viewChannel = null;
        viewTimeSet.setOnClickListener(null);
        viewTimeSet = null;
        viewDevInfo.setOnClickListener(null);
        viewDevInfo = null;
        viewDevShare.setOnClickListener(null);
        viewDevShare = null;
    }
}
