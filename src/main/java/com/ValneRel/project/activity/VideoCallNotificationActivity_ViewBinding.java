/*
 * Wires the video call notification screen's views to its activity. It looks up the title text and
 * two clickable views, and sends both clicks to the activity's single onViewClicked handler. It
 * keeps the clickable views so that unbind can detach their listeners later.
 */
package com.ValneRel.project.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class VideoCallNotificationActivity_ViewBinding implements Unbinder {
    private VideoCallNotificationActivity target;
    private View viewCm;
    private View viewCo;

    @UiThread
    public VideoCallNotificationActivity_ViewBinding(VideoCallNotificationActivity target) {
        // Uses the window's decor view as the search root, so the whole inflated layout is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoCallNotificationActivity_ViewBinding(final VideoCallNotificationActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookups throw when the id is absent, and the quoted text names
        // the missing member in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.a56, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cm, "method 'onViewClicked'");
        viewCm = view;
        // The debouncing listener drops rapid repeat clicks, so the handler is not run twice for
        // one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.co, "method 'onViewClicked'");
        viewCo = view;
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
        VideoCallNotificationActivity target = this.target;
        // A second unbind call fails loudly here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;

        // Listeners are cleared before the references are dropped, so the views no longer hold the
        // activity through the anonymous listeners.
        viewCm.setOnClickListener(null);
        viewCm = null;
        viewCo.setOnClickListener(null);
        viewCo = null;
    }
}
