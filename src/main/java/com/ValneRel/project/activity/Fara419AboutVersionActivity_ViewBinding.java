/*
 * Connects the about screen's layout to Fara419AboutVersionActivity. The constructor looks up
 * three required TextViews by id and stores them in the activity's public fields. It also attaches
 * click listeners that call checkUpdate for view a7e and onViewClicked for view a78. unbind
 * reverses all of this once.
 */
package com.ValneRel.project.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class Fara419AboutVersionActivity_ViewBinding implements Unbinder {
    private Fara419AboutVersionActivity target;

    private View view2131297518;
    private View view2131297511;

    @UiThread
    public Fara419AboutVersionActivity_ViewBinding(Fara419AboutVersionActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Fara419AboutVersionActivity_ViewBinding(final Fara419AboutVersionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description when the id is missing or the
        // view is not a TextView, so a layout change surfaces at bind time.
        target.ts0723version = Utils.findRequiredViewAsType(source, R.id.a7k, "field 'ts0723version'", TextView.class);
        target.ts0723server = Utils.findRequiredViewAsType(source, R.id.a4_, "field 'ts0723server'", TextView.class);

        target.ts0723title = Utils.findRequiredViewAsType(source, R.id.a56, "field 'ts0723title'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.a7e, "method 'checkUpdate'");
        // The clicked view is kept so unbind can detach its listener later.
        view2131297518 = view;
        // The debouncing listener lets only one of several rapid taps through, so one burst of
        // taps starts at most one update request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkUpdate();
            }
        });
        view = Utils.findRequiredView(source, R.id.a78, "method 'onViewClicked'");
        view2131297511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Fara419AboutVersionActivity target = this.target;
        // A second unbind call throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ts0723version = null;
        target.ts0723server = null;
        target.ts0723title = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through the anonymous listeners.
        view2131297518.setOnClickListener(null);
        view2131297518 = null;
        view2131297511.setOnClickListener(null);
        view2131297511 = null;
    }
}
