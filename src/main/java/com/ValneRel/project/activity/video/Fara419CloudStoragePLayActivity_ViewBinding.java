/*
 * Connects the activity's annotated fields and its click handler to views found by id under a
 * given root. The constructor looks up each required view, casts it into the matching field, and
 * wraps five views in DebouncingOnClickListener instances that all forward to Onclick. It keeps
 * those views so unbind can later remove the listeners and clear the fields, after which a second
 * unbind throws.
 */
package com.ValneRel.project.activity.video;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ValneRel.project.mywidget.VideoLayout;
import com.farsi.valnerel.R;

public class Fara419CloudStoragePLayActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses this to detect a second call.
     */
    private Fara419CloudStoragePLayActivity target;
    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View dateSelectView;
    private View audioView;
    private View recordView;
    private View snapView;
    private View backView;

    @UiThread
    public Fara419CloudStoragePLayActivity_ViewBinding(Fara419CloudStoragePLayActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Fara419CloudStoragePLayActivity_ViewBinding(final Fara419CloudStoragePLayActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted description if the id is missing or the view has another type.
        target.cl_parent = Utils.findRequiredViewAsType(source, R.id.et, "field 'cl_parent'", ConstraintLayout.class);
        target.player = Utils.findRequiredViewAsType(source, R.id.a2j, "field 'player'", VideoLayout.class);
        view = Utils.findRequiredView(source, R.id.a8m, "field 'tv_date_select' and method 'Onclick'");
        target.tv_date_select = Utils.castView(view, R.id.a8m, "field 'tv_date_select'", TextView.class);
        dateSelectView = view;
        // DebouncingOnClickListener drops clicks that arrive right after another one, so a rapid
        // double tap reaches Onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.w9, "field 'btnAudio' and method 'Onclick'");
        target.btnAudio = Utils.castView(view, R.id.w9, "field 'btnAudio'", ImageButton.class);
        audioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.a5y, "field 'btnRecord' and method 'Onclick'");
        target.btnRecord = Utils.castView(view, R.id.a5y, "field 'btnRecord'", ImageButton.class);
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });

        // The snapshot and back views have no field; they are looked up only to attach the click
        // forwarder.
        view = Utils.findRequiredView(source, R.id.a5z, "method 'Onclick'");
        snapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.we, "method 'Onclick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        Fara419CloudStoragePLayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind fails at the check above.
        this.target = null;

        // After this, player is null in the activity, which its null checks in playVideo and the
        // lifecycle methods handle.
        target.cl_parent = null;
        target.player = null;
        target.tv_date_select = null;
        target.btnAudio = null;
        target.btnRecord = null;

        // Removing the listeners drops the references from the views back to the activity.
        dateSelectView.setOnClickListener(null);
        dateSelectView = null;
        audioView.setOnClickListener(null);
        audioView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        snapView.setOnClickListener(null);
        snapView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
