/*
 * Shows one Fara419LocalDevBean per row with its device id, first IP address and model. Taps on
 * the yv button reach the hosting screen through the adapter's child-click listener.
 */
package com.ValneRel.project.listadapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvivio.custom.Fara419LocalDevBean;
import com.farsi.valnerel.R;

public class Fara419LocalDevAdapter extends BaseQuickAdapter<Fara419LocalDevBean, BaseViewHolder> {

    public Fara419LocalDevAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, Fara419LocalDevBean item) {
        helper.setText(R.id.a7d, item.getsDevId());
        helper.setText(R.id.a6o, item.getsIpaddr_1());
        helper.setText(R.id.a6h, item.getsDevModel());
        // Registers yv for child clicks, so the listener set on this adapter receives the tap
        // along with the row position.
        helper.addOnClickListener(R.id.yv);
        TextView tvAdded = helper.getView(R.id.a62);
        ImageButton addDev = helper.getView(R.id.yv);
        // Devices marked as added show the a62 label and hide the yv button, so they offer no add
        // tap.
        if (item.isAdd()) {
            tvAdded.setVisibility(View.VISIBLE);
            addDev.setVisibility(View.GONE);
        } else {
            tvAdded.setVisibility(View.GONE);
            addDev.setVisibility(View.VISIBLE);
        }
    }
}
