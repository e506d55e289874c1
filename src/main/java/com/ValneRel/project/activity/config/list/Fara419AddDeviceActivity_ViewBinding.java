/*
 * Binds the add-device screen's views into fields of the activity and sends clicks on five of them
 * to its single onViewClicked handler. The constructor looks up each view by id in the source
 * tree, casts it to the field's type and stores it in the activity. It also keeps each clickable
 * view in a field of its own, so that unbind can later remove the listener. unbind may run only
 * once; after it, the activity's view fields are null and every listener set here is detached.
 */
package com.ValneRel.project.activity.config.list;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

/**
 * 依赖注入
 */
public class Fara419AddDeviceActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which also marks that the
     * bindings have already been cleared.
     */
    private Fara419AddDeviceActivity target;

    /**
     * Clickable views are kept here only so unbind can detach their listeners; the matching
     * activity fields are cleared separately.
     */
    private View rbP2pView;

    private View rbIpAddressView;

    private View btScanView;

    private View btnSearchView;

    private View clickView;

    @UiThread
    public Fara419AddDeviceActivity_ViewBinding(Fara419AddDeviceActivity target) {
        // Uses the window's decor view as the root for lookups, so the activity's content view
        // must already be set. A required id that is not found makes the lookup throw rather than
        // leave a null field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Fara419AddDeviceActivity_ViewBinding(final Fara419AddDeviceActivity target, View source) {
        this.target = target;

        View view;
        target.etDevNamets0723 = Utils.findRequiredViewAsType(source, R.id.yd, "field 'etDevNamets0723'", EditText.class);
        target.rg_connect_mode= Utils.findRequiredView(source, R.id.qy, "field 'rg_connect_mode'");
        // The radio button needs both a field and a click listener, so it is looked up once as a
        // plain View, then cast, and that same instance gets the listener. The description string
        // is used only in the exception message if the lookup or the cast fails.
        view = Utils.findRequiredView(source, R.id.a3b, "field 'ts0723rbP2p' and method 'onViewClicked'");
        target.ts0723rbP2p = Utils.castView(view, R.id.a3b, "field 'ts0723rbP2p'", RadioButton.class);
        rbP2pView = view;
        // DebouncingOnClickListener ignores a second click that arrives before it re-enables
        // itself, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a36, "field 'ts0723rbIpAddress' and method 'onViewClicked'");
        target.ts0723rbIpAddress = Utils.castView(view, R.id.a36, "field 'ts0723rbIpAddress'", RadioButton.class);
        rbIpAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etUmidts0723 = Utils.findRequiredViewAsType(source, R.id.ym, "field 'etUmidts0723'", EditText.class);
        target.llUmidts0723 = Utils.findRequiredViewAsType(source, R.id.a1o, "field 'llUmidts0723'", LinearLayout.class);
        target.etIpAddressts0723 = Utils.findRequiredViewAsType(source, R.id.yf, "field 'etIpAddressts0723'", EditText.class);
        target.etPortts0723 = Utils.findRequiredViewAsType(source, R.id.yj, "field 'etPortts0723'", EditText.class);
        target.llIpPortts0723 = Utils.findRequiredViewAsType(source, R.id.a10, "field 'llIpPortts0723'", LinearLayout.class);
        target.etUnamets0723 = Utils.findRequiredViewAsType(source, R.id.yn, "field 'etUnamets0723'", EditText.class);
        target.etPwdts0723 = Utils.findRequiredViewAsType(source, R.id.yk, "field 'etPwdts0723'", EditText.class);
        target.tvStreamts0723 = Utils.findRequiredViewAsType(source, R.id.a79, "field 'tvStreamts0723'", TextView.class);
        target.ts0723_default_password= Utils.findRequiredViewAsType(source, R.id.xn, "field 'ts0723_default_password'", TextView.class);
        view = Utils.findRequiredView(source, R.id.w4, "field 'btScants0723' and method 'onViewClicked'");
        target.btScants0723 = Utils.castView(view, R.id.w4, "field 'btScants0723'", ImageView.class);
        btScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.w0, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.w0, "field 'btnSearch'", Button.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.qs, "field 'recyclerView'", RecyclerView.class);
        // This view has no field in the activity and is looked up only to receive clicks, so
        // clickView is the only reference to it.
        view = Utils.findRequiredView(source, R.id.vy, "method 'onViewClicked'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Fara419AddDeviceActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the detached views be collected even if the activity object
        // outlives them.
        target.etDevNamets0723 = null;
        target.rg_connect_mode= null;
        target.ts0723rbP2p = null;
        target.ts0723rbIpAddress = null;
        target.etUmidts0723 = null;
        target.llUmidts0723 = null;
        target.etIpAddressts0723 = null;
        target.etPortts0723 = null;
        target.llIpPortts0723 = null;
        target.etUnamets0723 = null;
        target.etPwdts0723 = null;
        target.tvStreamts0723 = null;
        target.ts0723_default_password= null;
        target.btScants0723 = null;
        target.btnSearch  = null;
        target.recyclerView = null;

        // Each anonymous listener holds the activity, so listeners are removed before the view
        // references are dropped.
        rbP2pView.setOnClickListener(null);
        rbP2pView = null;
        rbIpAddressView.setOnClickListener(null);
        rbIpAddressView = null;
        btScanView.setOnClickListener(null);
        btScanView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
