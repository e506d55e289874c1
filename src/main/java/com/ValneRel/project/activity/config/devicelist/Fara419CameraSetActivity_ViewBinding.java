/*
 * Binds the camera settings layout to Fara419CameraSetActivity. The title and the two rows whose
 * visibility the activity toggles are stored in its fields, and five rows get debounced listeners
 * that forward to onViewClicked. The modify-name, common-alarm and video-plan rows exist here only
 * as listener targets, so their views are held by this object for unbind to detach.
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

public class Fara419CameraSetActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value makes a second unbind throw.
     */
    private Fara419CameraSetActivity target;

    private View viewVideoImageControl;

    private View viewVideoAdvanceSetting;

    private View viewModifyName;

    private View viewCommonAlarm;

    private View viewVideoPlan;
    @UiThread
    public Fara419CameraSetActivity_ViewBinding(Fara419CameraSetActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must be set
        // before this runs.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public Fara419CameraSetActivity_ViewBinding(final Fara419CameraSetActivity target, View source) {
        this.target=target;
        View view;
        // A missing view throws at bind time, with the quoted description in the message.
        target.farf419title= Utils.findRequiredViewAsType(source, R.id.tsid0723_title,"field 'farf419title'",TextView.class);
        // The image control and advance setting rows are both fields and click targets. The same
        // view is cast for the field and also kept here for its listener.
        view=Utils.findRequiredView(source,R.id.tsid0723_ll_video_image_control,"field 'farf419ll_video_image_control' and method 'onViewClicked'");
        target.farf419ll_video_image_control=Utils.castView(view,R.id.tsid0723_ll_video_image_control,"field 'farf419ll_video_image_control'",LinearLayout.class);
        viewVideoImageControl=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view=Utils.findRequiredView(source,R.id.tsid0723_ll_video_advance_setting,"field 'tsid0723_ll_video_advance_setting' and method 'onViewClicked'");
        target.tsid0723_ll_video_advance_setting=Utils.castView(view,R.id.tsid0723_ll_video_advance_setting,"field 'tsid0723_ll_video_advance_setting'",LinearLayout.class);
        viewVideoAdvanceSetting=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These rows are bound only for clicks. Each id in the activity's @OnClick list needs a
        // listener here, or taps on it never reach onViewClicked.
        view=Utils.findRequiredView(source,R.id.tsid0723_ll_modify_name,"method 'onViewClicked'");
        viewModifyName=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view=Utils.findRequiredView(source,R.id.tsid0723_ll_common_alarm,"method 'onViewClicked'");
        viewCommonAlarm=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view=Utils.findRequiredView(source,R.id.tsid0723_ll_video_plan,"method 'onViewClicked'");
        viewVideoPlan=view;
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
        // The local copy lets the fields be cleared after this.target is nulled.
        Fara419CameraSetActivity target=this.target;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        target.farf419title=null;
        target.farf419ll_video_image_control=null;
        target.tsid0723_ll_video_advance_setting=null;
        // Listeners come off before the references are dropped, so the released views can no
        // longer call into the activity.
        viewVideoImageControl.setOnClickListener(null);
        viewVideoImageControl=null;
        viewVideoAdvanceSetting.setOnClickListener(null);
        viewVideoAdvanceSetting=null;
        viewModifyName.setOnClickListener(null);
        viewModifyName=null;
        viewCommonAlarm.setOnClickListener(null);
        viewCommonAlarm=null;
        viewVideoPlan.setOnClickListener(null);
        viewVideoPlan=null;
    }
}
