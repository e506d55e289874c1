/*
 * Looks up the modify-device screen's views under a root view and stores them in the activity's
 * public fields. It also wires three clickable views (the save button, the stream label and the
 * delete button) to the activity's onViewClicked through debouncing listeners. unbind then undoes
 * both steps. The constructor must run once before unbind, and a second unbind throws.
 */
package com.ValneRel.project.activity.config.netconfig;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class Fara419ModifyDeviceActivity_ViewBinding implements Unbinder {
    /**
     * A null value marks that unbind has already run.
     */
    private Fara419ModifyDeviceActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners: view7f09034b is the
     * save button, view7f0904e8 the stream label and view7f090354 the delete button.
     */
    private View view7f09034b;
    private View view7f0904e8;
    private View view7f090354;

    @UiThread
    public Fara419ModifyDeviceActivity_ViewBinding(Fara419ModifyDeviceActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set on the
        // window or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Fara419ModifyDeviceActivity_ViewBinding(final Fara419ModifyDeviceActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, naming the field in the given
        // description, when the id is missing or the view has another type.
        target.ts0723etDevName = Utils.findRequiredViewAsType(source, R.id.yd, "field 'ts0723etDevName'", EditText.class);
        target.ts0723etUmid = Utils.findRequiredViewAsType(source, R.id.ym, "field 'ts0723etUmid'", EditText.class);
        target.ts0723llUmid = Utils.findRequiredViewAsType(source, R.id.a1o, "field 'ts0723llUmid'", LinearLayout.class);
        target.ts0723etUname = Utils.findRequiredViewAsType(source, R.id.yn, "field 'ts0723etUname'", EditText.class);
        target.ts0723etPwd = Utils.findRequiredViewAsType(source, R.id.yk, "field 'ts0723etPwd'", EditText.class);
        // The stream label is both a field and a click target, so it is found untyped, kept for
        // unbind, and then cast.
        view7f0904e8 = Utils.findRequiredView(source, R.id.a79, "field 'ts0723tvStream' and method 'onViewClicked'");
        target.ts0723tvStream = Utils.castView(view7f0904e8, R.id.a79, "field 'ts0723tvStream'", TextView.class);
        ((View) view7f0904e8).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ts0723channel1 = Utils.findRequiredViewAsType(source, R.id.x_, "field 'ts0723channel1'", TextView.class);
        target.ts0723channel4 = Utils.findRequiredViewAsType(source, R.id.xe, "field 'ts0723channel4'", TextView.class);
        target.ts0723channel8 = Utils.findRequiredViewAsType(source, R.id.xg, "field 'ts0723channel8'", TextView.class);
        target.ts0723channel9 = Utils.findRequiredViewAsType(source, R.id.xh, "field 'ts0723channel9'", TextView.class);
        target.ts0723channel16 = Utils.findRequiredViewAsType(source, R.id.xb, "field 'ts0723channel16'", TextView.class);
        target.ts0723channel25 = Utils.findRequiredViewAsType(source, R.id.xc, "field 'ts0723channel25'", TextView.class);
        target.ts0723channel36 = Utils.findRequiredViewAsType(source, R.id.xd, "field 'ts0723channel36'", TextView.class);
        target.ts0723channel64 = Utils.findRequiredViewAsType(source, R.id.xf, "field 'ts0723channel64'", TextView.class);
        target.ts0723channel128 = Utils.findRequiredViewAsType(source, R.id.xa, "field 'ts0723channel128'", TextView.class);
        target.ts0723llChannel = Utils.findRequiredViewAsType(source, R.id.a0j, "field 'ts0723llChannel'", LinearLayout.class);
        view7f09034b = Utils.findRequiredView(source, R.id.w3, "field 'ts0723btSave' and method 'onViewClicked'");
        target.ts0723btSave = Utils.castView(view7f09034b, R.id.w3, "field 'ts0723btSave'", Button.class);
        ((View) view7f09034b).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ts0723rlUname = Utils.findRequiredViewAsType(source, R.id.a3y, "field 'ts0723rlUname'", RelativeLayout.class);
        target.ts0723rlPwd = Utils.findRequiredViewAsType(source, R.id.a3t, "field 'ts0723rlPwd'", RelativeLayout.class);
        target.ts0723rlStream = Utils.findRequiredViewAsType(source, R.id.a3w, "field 'ts0723rlStream'", RelativeLayout.class);
        target.ts0723llIpPort = Utils.findRequiredViewAsType(source, R.id.a10, "field 'ts0723llIpPort'", LinearLayout.class);
        target.ts0723etIp = Utils.findRequiredViewAsType(source, R.id.yf, "field 'ts0723etIp'", EditText.class);
        target.ts0723etPort = Utils.findRequiredViewAsType(source, R.id.yj, "field 'ts0723etPort'", EditText.class);
        // The delete button is only a click target, so it is looked up but no field is assigned.
        view7f090354 = Utils.findRequiredView(source, R.id.wb, "method 'onViewClicked'");
        ((View) view7f090354).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        Fara419ModifyDeviceActivity target = this.target;
        // Clearing target first makes any repeat call fail here, before anything is touched twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity holds no views once bindings are cleared.
        target.ts0723etDevName = null;
        target.ts0723etUmid = null;
        target.ts0723llUmid = null;
        target.ts0723etUname = null;
        target.ts0723etPwd = null;
        target.ts0723tvStream = null;
        target.ts0723channel1 = null;
        target.ts0723channel4 = null;
        target.ts0723channel8 = null;
        target.ts0723channel9 = null;
        target.ts0723channel16 = null;
        target.ts0723channel25 = null;
        target.ts0723channel36 = null;
        target.ts0723channel64 = null;
        target.ts0723channel128 = null;
        target.ts0723llChannel = null;
        target.ts0723btSave = null;
        target.ts0723rlUname = null;
        target.ts0723rlPwd = null;
        target.ts0723rlStream = null;
        target.ts0723llIpPort = null;
        target.ts0723etIp = null;
        target.ts0723etPort = null;

        ((View) view7f0904e8).setOnClickListener(null);
        view7f0904e8 = null;
        ((View) view7f09034b).setOnClickListener(null);
        view7f09034b = null;
        ((View) view7f090354).setOnClickListener(null);
        view7f090354 = null;
    }
}
