/*
 * Shows each DevShareInfo's to_userid and share_time, and registers jv for child clicks so the
 * adapter's listener receives taps on it along with the row position.
 */
package com.ValneRel.project.listadapter;

import com.Player.web.response.DevShareInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.farsi.valnerel.R;

public class ShareAdapter extends BaseQuickAdapter<DevShareInfo, BaseViewHolder> {

    public ShareAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, DevShareInfo item) {
        helper.setText(R.id.a__, item.to_userid)
                .setText(R.id.a9r, item.share_time)
                .addOnClickListener(R.id.jv);
    }
}
