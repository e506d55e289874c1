/*
 * Binds each Fara419QueryFileResult into one row of the given layout. The row shows the start and
 * end time, the alarm type text, and a thumbnail that Glide loads from thumb_url.
 */
package com.ValneRel.project.listadapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ValneRel.project.jsoninfo.Fara419QueryFileResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.farsi.valnerel.R;

import com.bumptech.glide.Glide;

public class CloudFileAdapter extends BaseQuickAdapter<Fara419QueryFileResult, BaseViewHolder> {
    public CloudFileAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, Fara419QueryFileResult item) {
        TextView tvStartTime = helper.getView(R.id.a8n);
        TextView tvEndTime = helper.getView(R.id.a8l);
        TextView  tvFileType=helper.getView(R.id.a6g);
        ImageView ivThumb = helper.getView(R.id.k3);
        tvStartTime.setText(item.start_time);
        tvEndTime.setText(item.end_time);

        tvFileType.setText(item.getAlarmType());

        // A null or empty thumb_url hides the image. Visibility is set on both branches, so a
        // recycled row never keeps the state left by the previous item.
        if (!TextUtils.isEmpty(item.thumb_url)) {
            ivThumb.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(item.thumb_url).into(ivThumb);
        } else {
            ivThumb.setVisibility(View.GONE);
        }
    }
}
