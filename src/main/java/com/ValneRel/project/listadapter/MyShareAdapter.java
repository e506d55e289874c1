/*
 * Shows each ShareDeviceBean's share_to and node_name, and registers jv for child clicks so the
 * adapter's listener receives taps on it along with the row position.
 */
package com.ValneRel.project.listadapter;

import com.Player.web.response.ShareDeviceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.farsi.valnerel.R;

public class MyShareAdapter extends BaseQuickAdapter<ShareDeviceBean, BaseViewHolder> {
    public MyShareAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareDeviceBean item) {
        helper.setText(R.id.a__, item.share_to)
                .setText(R.id.a8o, item.node_name)
                .addOnClickListener(R.id.jv);
    }
}
