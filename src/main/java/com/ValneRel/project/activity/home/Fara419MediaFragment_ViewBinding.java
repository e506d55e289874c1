/*
 * Binds Fara419MediaFragment's RecyclerView, filter bar and two filter text views by id. Clicks on
 * the time and device views are routed to onViewClicked through debouncing listeners, and unbind
 * clears all of this again.
 */
package com.ValneRel.project.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class Fara419MediaFragment_ViewBinding implements Unbinder {
    private Fara419MediaFragment target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    private View viewFilterTime;
    private View viewFilterDevice;

    @UiThread
    public Fara419MediaFragment_ViewBinding(final Fara419MediaFragment target, View source) {
        this.target = target;

        View view;
        target.ts0723mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a3f, "field 'ts0723mRecyclerView'", RecyclerView.class);
        target.ts0723ll_filte_area = Utils.findRequiredViewAsType(source, R.id.a0v, "field 'ts0723ll_filte_area'", LinearLayout.class);
        // One view serves as both the time field and a click source. findRequiredView throws if
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.a6m, "field 'ts0723tv_filte_time' and method 'onViewClicked'");
        target.ts0723tv_filte_time = Utils.castView(view, R.id.a6m, "field 'ts0723tv_filte_time'", TextView.class);
        viewFilterTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a6l, "field 'ts0723tv_filte_device' and method 'onViewClicked'");
        target.ts0723tv_filte_device = Utils.castView(view, R.id.a6l, "field 'ts0723tv_filte_device'", TextView.class);
        viewFilterDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target first makes a second call throw. Setting the fields to null lets
        // showMedia detect that the views are gone.
        Fara419MediaFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ts0723mRecyclerView = null;
        target.ts0723ll_filte_area = null;
        target.ts0723tv_filte_time = null;
        target.ts0723tv_filte_device = null;

        // Removing the listeners stops late clicks from reaching a fragment whose views are
        // unbound.
        viewFilterTime.setOnClickListener(null);
        viewFilterTime = null;
        viewFilterDevice.setOnClickListener(null);
        viewFilterDevice = null;
    }
}
