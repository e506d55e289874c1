/*
 * Attaches debounced click listeners for the three add-device choices, each forwarding to the
 * activity's onViewClicked. No fields on the activity are bound. unbind detaches the listeners and
 * throws if it is run twice.
 */
package com.ValneRel.project.activity.config.devicelist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class Fara419ChooseAddDevActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind.
     */
    private Fara419ChooseAddDevActivity target;

    private View viewAddNvrDev;

    private View viewAddCloudDev;

    private View viewAddOutdoorDev;

    @UiThread
    public Fara419ChooseAddDevActivity_ViewBinding(Fara419ChooseAddDevActivity target) {
        // Because the decor view is the root, the activity's content must be set before this runs.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public Fara419ChooseAddDevActivity_ViewBinding(final Fara419ChooseAddDevActivity target, View source) {
        this.target=target;
        View view;
        // Each lookup throws if the id is missing from the layout. The view is stored only so
        // unbind can remove its listener.
        view=Utils.findRequiredView(source,R.id.tsid0723_add_NVR_dev,"method 'onViewClicked'");
        viewAddNvrDev=view;
        // Debouncing stops a fast double tap from launching the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view=Utils.findRequiredView(source,R.id.tsid0723_add_cloud_dev,"method 'onViewClicked'");
        viewAddCloudDev=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view=Utils.findRequiredView(source,R.id.tsid0723_add_outdoor_dev,"method 'onViewClicked'");
        viewAddOutdoorDev=view;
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
        // The target is read into a local first; clearing the field marks the binding as released.
        Fara419ChooseAddDevActivity target=this.target;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        // The constructor set all three views, so none is null on the first unbind.
        viewAddNvrDev.setOnClickListener(null);
        viewAddNvrDev=null;
        viewAddCloudDev.setOnClickListener(null);
        viewAddCloudDev=null;
        viewAddOutdoorDev.setOnClickListener(null);
        viewAddOutdoorDev=null;
    }
}
