/*
 * Lists devices by name, coloured b8 when online and bt when offline, and shows the zt mark only
 * for online devices.
 */
package com.ValneRel.project.listadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.farsi.valnerel.R;

import app.model.DeviceEntry;

public class Fara419SelectDevAdapter extends BaseQuickAdapter<DeviceEntry, BaseViewHolder> {

    public Fara419SelectDevAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceEntry item) {
        // setVisible makes zt invisible rather than gone, so offline rows keep its space and the
        // names stay aligned.
        helper.setText(R.id.a6w, item.getName())
                .setTextColor(R.id.a6w, item.isOnline()
                        ? mContext.getResources().getColor(R.color.b8)
                        : mContext.getResources().getColor(R.color.bt))
                .setVisible(R.id.zt, item.isOnline());
    }
}
