/*
 * Binds AcCallUserSettings's views: the constructor looks up the RecyclerView and the save button
 * in the root view and assigns the field. It wires the button to onViewClicked through a
 * debouncing listener. The one-argument form uses the window's decor view as the root. unbind
 * clears the field and the listener.
 */
package com.ValneRel.project.activity.config;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class AcCallUserSettings_ViewBinding implements Unbinder {
    private AcCallUserSettings target;

    private View clickView;

    @UiThread
    public AcCallUserSettings_ViewBinding(AcCallUserSettings target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcCallUserSettings_ViewBinding(final AcCallUserSettings target, View source) {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.l3, "field 'listView'", RecyclerView.class);
        // The clicked view is kept so unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.cs, "method 'onViewClicked'");
        clickView = view;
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
        AcCallUserSettings target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
