/*
 * Binds the playback activity's title bar and tab bar fields to views under a root, and sends
 * clicks on its two buttons to Onclick. unbind undoes both steps. The one-argument constructor
 * uses the window's decor view as that root.
 */
package com.ValneRel.project.activity.video;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;
import com.flyco.tablayout.CommonTabLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class Fara419PlayBackActivity_ViewBinding implements Unbinder {
    private Fara419PlayBackActivity target;

    private View viewA25;
    private View viewZl;

    @UiThread
    public Fara419PlayBackActivity_ViewBinding(Fara419PlayBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Fara419PlayBackActivity_ViewBinding(final Fara419PlayBackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The
        // description string names the field in that error.
        target.title_layout = Utils.findRequiredViewAsType(source, R.id.a58, "field 'title_layout'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.j1, "field 'tabLayout'", CommonTabLayout.class);
        view = Utils.findRequiredView(source, R.id.a25, "method 'Onclick'");
        viewA25 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling Onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.Onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.zl, "method 'Onclick'");
        viewZl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.Onclick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Fara419PlayBackActivity target = this.target;
        // A second unbind throws, since target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title_layout = null;
        target.tabLayout = null;

        // Removing the listeners stops the views from holding a reference to the activity after
        // unbind.
        viewA25.setOnClickListener(null);
        viewA25 = null;
        viewZl.setOnClickListener(null);
        viewZl = null;
    }
}
