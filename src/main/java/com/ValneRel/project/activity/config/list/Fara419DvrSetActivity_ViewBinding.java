/*
 * Connects the device settings screen's layout to its activity. The constructor looks up each
 * required view under the given root and stores some of them in the activity's fields. It attaches
 * debounced click listeners that pass taps to the activity's onViewClicked or onViewClicked1. It
 * keeps its own reference to every clickable view so that unbind can later detach each listener.
 * unbind clears the activity fields, removes the listeners and drops the references, and it works
 * only once: the target is nulled first, so a second call throws IllegalStateException.
 */
package com.ValneRel.project.activity.config.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

/**
 * Binds one activity instance, and the views it binds stay tied to that instance until unbind is
 * called.
 */
public class Fara419DvrSetActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, where setting it to null marks the bindings as cleared.
     */
    private Fara419DvrSetActivity target;

    /**
     * These fields hold the clickable views only so that unbind can remove their listeners. The
     * seven from the rows above through view2131296382 route to onViewClicked, and the next two
     * route to onViewClicked1.
     */
    private View view2131296376;
    private View view2131296211;
    private View view2131296375;
    private View view2131296374;
    private View view2131296387;
    private View view2131296386;
    private View view2131296385;
    private View view2131296378;
    private View view2131296380;
    /**
     * The views from here down have no field on the activity, so these references are the only
     * handle unbind has on them. This group of four routes to onViewClicked1.
     */
    private View view2131296371;
    private View view2131296382;
    private View viewA1s;
    private View view2131296253;

    /**
     * These last three route to onViewClicked.
     */
    private View view2131296411;
    private View view2131296406;
    private View view2131296408;

    @UiThread
    public Fara419DvrSetActivity_ViewBinding(Fara419DvrSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Fara419DvrSetActivity_ViewBinding(final Fara419DvrSetActivity target, View source) {
        this.target = target;

        // This title view is only read into a field. It gets no listener and needs no stored
        // reference for unbind.
        target.ts0723title = Utils.findRequiredViewAsType(source, R.id.a56, "field 'ts0723title'", TextView.class);
        View view;
        // Views that are both a field and a click target are looked up once, cast to LinearLayout,
        // remembered for unbind and then given a listener. The same four steps repeat for each
        // such row below.
        view = Utils.findRequiredView(source, R.id.a1a, "field 'ts0723_ll_pwd_manager' and method 'onViewClicked'");
        target.ts0723_ll_pwd_manager = Utils.castView(view, R.id.a1a, "field 'ts0723_ll_pwd_manager'", LinearLayout.class);
        view2131296376 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and re-enabled on the main thread, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a0c, "field 'ts0723_ll_4g_recharge' and method 'onViewClicked'");
        target.ts0723_ll_4g_recharge = Utils.castView(view, R.id.a0c, "field 'ts0723_ll_4g_recharge'", LinearLayout.class);
        view2131296211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a1c, "field 'ts0723_ll_record_storage' and method 'onViewClicked'");
        target.ts0723_ll_record_storage = Utils.castView(view, R.id.a1c, "field 'ts0723_ll_record_storage'", LinearLayout.class);
        view2131296375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a1v, "field 'ts0723_ll_wifi' and method 'onViewClicked'");
        target.ts0723_ll_wifi = Utils.castView(view, R.id.a1v, "field 'ts0723_ll_wifi'", LinearLayout.class);
        view2131296374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a17, "field 'ts0723_ll_net' and method 'onViewClicked'");
        target.ts0723_ll_net = Utils.castView(view, R.id.a17, "field 'ts0723_ll_net'", LinearLayout.class);
        view2131296387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a0m, "field 'ts0723_ll_close_screen' and method 'onViewClicked'");
        target.ts0723_ll_close_screen = Utils.castView(view, R.id.a0m, "field 'ts0723_ll_close_screen'", LinearLayout.class);
        view2131296386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a0i, "field 'ts0723_ll_call' and method 'onViewClicked'");
        target.ts0723_ll_call = Utils.castView(view, R.id.a0i, "field 'ts0723_ll_call'", LinearLayout.class);
        view2131296385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From this row through the next, taps go to onViewClicked1 rather than onViewClicked.
        view = Utils.findRequiredView(source, R.id.a1q, "field 'ts0723ll_video_image_control' and method 'onViewClicked1'");
        target.ts0723ll_video_image_control = Utils.castView(view, R.id.a1q, "field 'ts0723ll_video_image_control'", LinearLayout.class);
        view2131296378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a1p, "field 'ts0723_ll_video_advance_setting' and method 'onViewClicked1'");
        target.ts0723_ll_video_advance_setting = Utils.castView(view, R.id.a1p, "field 'ts0723_ll_video_advance_setting'", LinearLayout.class);
        view2131296380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        // The two channel text views are display-only fields, so they get no listener.
        target.tv_channel = Utils.findRequiredViewAsType(source, R.id.a8g, "field 'tv_channel'", TextView.class);
        target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.a8h, "field 'tv_channel_name'", TextView.class);
        // Click-only views get no activity field. The lookup message names just the handler
        // method.
        view = Utils.findRequiredView(source, R.id.a15, "method 'onViewClicked1'");
        view2131296371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a0n, "method 'onViewClicked1'");
        view2131296382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a1s, "method 'onViewClicked1'");
        viewA1s = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a0j, "method 'onViewClicked1'");
        view2131296253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        // The final three click-only views go back to onViewClicked.
        view = Utils.findRequiredView(source, R.id.a1m, "method 'onViewClicked'");
        view2131296411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a0q, "method 'onViewClicked'");
        view2131296406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a0r, "method 'onViewClicked'");
        view2131296408 = view;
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
        // Copied to a local before the field is nulled, so the activity's fields can still be
        // cleared below.
        Fara419DvrSetActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the already nulled view
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field on the activity so it holds no views after unbinding.
        target.ts0723title = null;
        target.ts0723_ll_pwd_manager = null;
        target.ts0723_ll_4g_recharge = null;
        target.ts0723_ll_record_storage = null;
        target.ts0723_ll_wifi = null;
        target.ts0723_ll_net = null;
        target.ts0723_ll_close_screen = null;
        target.ts0723_ll_call = null;
        target.ts0723ll_video_image_control = null;
        target.ts0723_ll_video_advance_setting = null;
        target.tv_channel = null;
        target.tv_channel_name = null;

        // Each listener is removed before its reference is dropped. The anonymous listener
        // captures the final target, so leaving it on the view would keep the activity reachable
        // from that view.
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
        view2131296211.setOnClickListener(null);
        view2131296211 = null;
        view2131296375.setOnClickListener(null);
        view2131296375 = null;
        view2131296374.setOnClickListener(null);
        view2131296374 = null;
        view2131296387.setOnClickListener(null);
        view2131296387 = null;
        view2131296386.setOnClickListener(null);
        view2131296386 = null;
        view2131296385.setOnClickListener(null);
        view2131296385 = null;
        view2131296378.setOnClickListener(null);
        view2131296378 = null;
        view2131296380.setOnClickListener(null);
        view2131296380 = null;
        view2131296371.setOnClickListener(null);
        view2131296371 = null;
        view2131296382.setOnClickListener(null);
        view2131296382 = null;
        viewA1s.setOnClickListener(null);
        viewA1s = null;
        view2131296253.setOnClickListener(null);
        view2131296253 = null;
        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131296406.setOnClickListener(null);
        view2131296406 = null;
        view2131296408.setOnClickListener(null);
        view2131296408 = null;
    }
}
