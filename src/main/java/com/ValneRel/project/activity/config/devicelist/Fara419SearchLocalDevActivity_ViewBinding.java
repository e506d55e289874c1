/*
 * Binds Fara419SearchLocalDevActivity to its layout. The constructor fills the list and
 * refresh-layout fields from required views. Clicks on the search-again button and the no-devices
 * text are sent to onViewClicked through debouncing listeners. unbind, called once, clears those
 * fields and listeners; a second call throws.
 */
package com.ValneRel.project.activity.config.devicelist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class Fara419SearchLocalDevActivity_ViewBinding implements Unbinder {
    private Fara419SearchLocalDevActivity target;
    private View viewSearchAgain;
    private View viewNoFound;

    @UiThread
    public Fara419SearchLocalDevActivity_ViewBinding(Fara419SearchLocalDevActivity target) {
        // Uses the window's decor view as root, so the content view must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Fara419SearchLocalDevActivity_ViewBinding(final Fara419SearchLocalDevActivity target, View source) {
        this.target = target;

        View view;
        target.farf419mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tsid0723_rv_dev, "field 'farf419mRecyclerView'", RecyclerView.class);
        // unbind clears this field; the activity's search callbacks check it for null before using
        // it.
        target.farf419srl = Utils.findRequiredViewAsType(source, R.id.tsid0723_srl, "field 'farf419srl'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_search_again, "method 'onViewClicked'");
        viewSearchAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid0723_tv_no_found, "method 'onViewClicked'");
        viewNoFound = view;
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
        Fara419SearchLocalDevActivity target = this.target;
        // target doubles as the bound flag: null means bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.farf419mRecyclerView = null;
        target.farf419srl = null;

        // Both listeners captured target, so removing them ends the references from these views
        // back to the activity.
        viewSearchAgain.setOnClickListener(null);
        viewSearchAgain = null;
        viewNoFound.setOnClickListener(null);
        viewNoFound = null;
    }
}
