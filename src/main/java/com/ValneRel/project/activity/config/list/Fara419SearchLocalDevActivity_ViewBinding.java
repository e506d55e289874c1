/*
 * Ties the device search layout to its activity. The constructor looks up the list and the refresh
 * layout into the activity's fields. It routes taps on two further views to onViewClicked through
 * debounced listeners, and remembers those views so unbind can remove the listeners. unbind clears
 * fields and listeners and may run only once.
 */
package com.ValneRel.project.activity.config.list;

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
    /**
     * Nulled by unbind, after which another unbind call throws.
     */
    private Fara419SearchLocalDevActivity target;

    /**
     * Kept only so that unbind can detach the two click listeners.
     */
    private View view2131296407;
    private View view2131297502;

    @UiThread
    public Fara419SearchLocalDevActivity_ViewBinding(Fara419SearchLocalDevActivity target) {
        // Needs the content view to be set already, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Fara419SearchLocalDevActivity_ViewBinding(final Fara419SearchLocalDevActivity target, View source) {
        this.target = target;

        target.ts0723mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a41, "field 'ts0723mRecyclerView'", RecyclerView.class);
        target.ts0723srl = Utils.findRequiredViewAsType(source, R.id.a4j, "field 'ts0723srl'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.dd, "method 'onViewClicked'");
        view2131296407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a6z, "method 'onViewClicked'");
        view2131297502 = view;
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
        // Copied before clearing so the activity's fields can still be reset.
        Fara419SearchLocalDevActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ts0723mRecyclerView = null;
        target.ts0723srl = null;

        // Removing the listener matters because it captures the activity, so leaving it in place
        // would keep the activity reachable from the view.
        view2131296407.setOnClickListener(null);
        view2131296407 = null;
        view2131297502.setOnClickListener(null);
        view2131297502 = null;
    }
}
