/*
 * Connects the add-device screen's layout to its activity. The constructor finds each required
 * view under a root view, stores most of them in the activity's fields, and attaches debounced
 * click listeners to five views that all forward to the activity's onViewClicked. unbind later
 * reverses this. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content must be set before it runs. This object keeps its own references to the five
 * clickable views because the add and local search buttons have no field on the activity, and
 * unbind needs every one of them to detach its listener.
 */
package com.ValneRel.project.activity.config.devicelist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class Fara419AddDeviceActivity_ViewBinding implements Unbinder {
    /**
     * The constructor sets this and unbind clears it. A null value marks the bindings as already
     * released.
     */
    private Fara419AddDeviceActivity target;

    private View viewBtAdd;

    private View viewRbP2p;

    private View viewRbIpAddress;

    private View viewBtLocalSearch;

    private View viewBtScan;

    @UiThread
    public Fara419AddDeviceActivity_ViewBinding(Fara419AddDeviceActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public Fara419AddDeviceActivity_ViewBinding(final Fara419AddDeviceActivity target, View source) {
        this.target=target;
        View view;
        // Each findRequired call throws if the id is absent from the layout, and the quoted
        // description goes into the error. A renamed or removed view in the XML therefore fails
        // here at bind time rather than later as a null field.
        target.etDevNamefarf419= Utils.findRequiredViewAsType(source,R.id.tsid0723_et_dev_name,"field 'etDevNamefarf419'", EditText.class);
        target.rg_connect_mode=Utils.findRequiredView(source,R.id.rg_connect_mode,"field 'rg_connect_mode'");
        // The P2P and IP-address radio buttons are each looked up once as a plain view, cast for
        // the activity's field, and kept here so that the same instance that gets the listener is
        // the one unbind detaches it from.
        view= Utils.findRequiredView(source,R.id.tsid0723_rb_p2p,"field 'farf419rbP2p' and method 'onViewClicked'");
        target.farf419rbP2p=Utils.castView(view,R.id.tsid0723_rb_p2p,"field 'farf419rbP2p'",RadioButton.class);
        viewRbP2p=view;
        // The debounced listener drops repeat taps that arrive too close together, so
        // onViewClicked runs once per burst and receives the tapped view unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view=Utils.findRequiredView(source,R.id.tsid0723_rb_ip_address,"field 'farf419rbIpAddress' and method 'onViewClicked'");
        target.farf419rbIpAddress=Utils.castView(view,R.id.tsid0723_rb_ip_address,"field 'farf419rbIpAddress'", RadioButton.class);
        viewRbIpAddress=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etUmidfarf419= Utils.findRequiredViewAsType(source, R.id.tsid0723_et_umid,"field 'etUmidfarf419'", EditText.class);
        target.llUmidfarf419= Utils.findRequiredViewAsType(source, R.id.tsid0723_ll_umid,"field 'llUmidfarf419'", LinearLayout.class);
        target.etIpAddressfarf419= Utils.findRequiredViewAsType(source, R.id.tsid0723_et_ip_address,"field 'etIpAddressfarf419'", EditText.class);
        target.etPortfarf419= Utils.findRequiredViewAsType(source, R.id.tsid0723_et_port,"field 'etPortfarf419'", EditText.class);
        target.llIpPortfarf419= Utils.findRequiredViewAsType(source, R.id.tsid0723_ll_ip_port,"field 'llIpPortfarf419'", LinearLayout.class);
        target.etUnamefarf419= Utils.findRequiredViewAsType(source, R.id.tsid0723_et_uname,"field 'etUnamefarf419'", EditText.class);
        target.etPwdfarf419= Utils.findRequiredViewAsType(source, R.id.tsid0723_et_pwd,"field 'etPwdfarf419'", EditText.class);
        target.tvStreamfarf419= Utils.findRequiredViewAsType(source, R.id.tsid0723_tv_stream,"field 'tvStreamfarf419'", TextView.class);
        target.tsid0723_default_password= Utils.findRequiredViewAsType(source, R.id.tsid0723_default_password,"field 'tsid0723_default_password'", TextView.class);
        view= Utils.findRequiredView(source, R.id.tsid0723_bt_scan,"field 'btScanfarf419' and method 'onViewClicked'");
        target.btScanfarf419= Utils.castView(view, R.id.tsid0723_bt_scan,"field 'btScanfarf419'", ImageView.class);
        viewBtScan=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView= Utils.findRequiredViewAsType(source, R.id.recyclerView,"field 'recyclerView'", RecyclerView.class);
        // The add and local search buttons are bound only for their clicks. The activity gets no
        // field for them, so these fields are the only references unbind can use to detach them.
        view=Utils.findRequiredView(source,R.id.tsid0723_bt_add,"method 'onViewClicked'");
        viewBtAdd=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view=Utils.findRequiredView(source,R.id.tsid0723_bt_local_search,"method 'onViewClicked'");
        viewBtLocalSearch=view;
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
        // The target is copied to a local first so the activity's fields can still be nulled after
        // this.target is reset. A second call finds null and throws.
        Fara419AddDeviceActivity target=this.target;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        // Dropping every view reference means the activity no longer holds on to the released view
        // tree.
        target.etDevNamefarf419=null;
        target.rg_connect_mode=null;
        target.farf419rbP2p=null;
        target.farf419rbIpAddress=null;
        target.etUmidfarf419=null;
        target.llUmidfarf419=null;
        target.etIpAddressfarf419=null;
        target.etPortfarf419=null;
        target.llIpPortfarf419=null;
        target.etUnamefarf419=null;
        target.etPwdfarf419=null;
        target.tvStreamfarf419=null;
        target.tsid0723_default_password=null;
        target.btScanfarf419=null;
        target.recyclerView=null;
        // Listeners are removed before the references are dropped. The constructor set all five of
        // these fields, so none is null on a first unbind.
        viewRbP2p.setOnClickListener(null);
        viewRbP2p=null;
        viewRbIpAddress.setOnClickListener(null);
        viewRbIpAddress=null;
        viewBtScan.setOnClickListener(null);
        viewBtScan=null;
        viewBtAdd.setOnClickListener(null);
        viewBtAdd=null;
        viewBtLocalSearch.setOnClickListener(null);
        viewBtLocalSearch=null;
    }
}
