/*
 * Binds the AcRtmpSettings views into the activity's public fields and routes their clicks to
 * target.onViewClicked. The enable switch is both a field and a click source. The slot, channel,
 * stream and commit rows are only click sources, so they get no field. unbind clears the fields,
 * detaches all five listeners and drops the stored views. It throws if called a second time.
 */
package com.ValneRel.project.activity.config;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class AcRtmpSettings_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
     */
    private AcRtmpSettings target;

    /**
     * Each stored view exists only so unbind can remove the listener placed on it.
     */
    private View viewRtmpEnable;

    private View viewSerial;

    private View viewChannel;

    private View viewStream;

    private View viewCommit;

    @UiThread
    public AcRtmpSettings_ViewBinding(AcRtmpSettings target) {
        // Searches from the decor view, so ids anywhere in the activity's window resolve.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        AcRtmpSettings target = this.target;
        // A second unbind fails here, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scRtmpEnable = null;
        target.etAddress = null;
        target.tv_serial = null;
        target.tv_stream = null;
        target.tv_channel = null;

        // The listeners capture target, so they are removed to keep the views from holding the
        // activity.
        viewRtmpEnable.setOnClickListener(null);
        viewRtmpEnable = null;
        viewSerial.setOnClickListener(null);
        viewSerial = null;
        viewChannel.setOnClickListener(null);
        viewChannel = null;
        viewStream.setOnClickListener(null);
        viewStream = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }

    @UiThread
    public AcRtmpSettings_ViewBinding(final AcRtmpSettings target, View source) {
        this.target = target;

        View view;
        // Finds the switch once, uses it both as the field and as a click source, and castView
        // verifies it is a SwitchCompat.
        view = Utils.findRequiredView(source, R.id.rx, "field 'scRtmpEnable' and method 'onViewClicked'");
        target.scRtmpEnable = Utils.castView(view, R.id.rx, "field 'scRtmpEnable'", SwitchCompat.class);
        viewRtmpEnable = view;
        // The debouncing listener drops rapid repeat clicks before onViewClicked dispatches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.gz, "field 'etAddress'", EditText.class);
        target.tv_serial = Utils.findRequiredViewAsType(source, R.id.a9q, "field 'tv_serial'", TextView.class);
        target.tv_stream = Utils.findRequiredViewAsType(source, R.id.a_7, "field 'tv_stream'", TextView.class);
        target.tv_channel = Utils.findRequiredViewAsType(source, R.id.a8g, "field 'tv_channel'", TextView.class);
        // The slot, channel, stream and commit views are bound only for clicks, so the lookup is
        // not type-checked beyond View.
        view = Utils.findRequiredView(source, R.id.a18, "method 'onViewClicked'");
        viewSerial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a0j, "method 'onViewClicked'");
        viewChannel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a1j, "method 'onViewClicked'");
        viewStream = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The commit button is the last view bound; its click sends the settings through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.dc, "method 'onViewClicked'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
