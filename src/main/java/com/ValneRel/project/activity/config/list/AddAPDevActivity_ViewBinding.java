/*
 * Binds AddAPDevActivity's views for ButterKnife. The constructor looks up the name field, the
 * name grid and the clickable view R.id.cv, failing if any is missing. It routes clicks on R.id.cv
 * to onViewClicked through a debouncing listener. unbind clears those fields and the click
 * listener, and a second call throws because target is already null.
 */
package com.ValneRel.project.activity.config.list;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class AddAPDevActivity_ViewBinding implements Unbinder {
    private AddAPDevActivity target;

    /**
     * Kept so that unbind can remove the click listener set in the constructor.
     */
    private View clickView;

    @UiThread
    public AddAPDevActivity_ViewBinding(AddAPDevActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAPDevActivity_ViewBinding(final AddAPDevActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.h1, "field 'etName'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.qs, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cv, "method 'onViewClicked'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAPDevActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.recyclerView = null;

        clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
