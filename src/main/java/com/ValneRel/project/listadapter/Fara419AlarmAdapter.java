/*
 * Fills one alarm row. The selection icon and the time colour come from isSelect, the row shows
 * the alarm time, the name and the type, and Glide loads a centre-cropped thumbnail from
 * getImgUrl. Every branch sets each view it changes, because the RecyclerView reuses rows.
 */
package com.ValneRel.project.listadapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ValneRel.project.entity.Fara419AlarmBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.farsi.valnerel.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.common.util.DebugLog;

public class Fara419AlarmAdapter extends BaseQuickAdapter<Fara419AlarmBean, BaseViewHolder> {

    public Fara419AlarmAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, Fara419AlarmBean item) {
        TextView tvTime = helper.getView(R.id.a6f);
        TextView tvContent = helper.getView(R.id.a6g);
        ImageView ivThumb = helper.getView(R.id.zw);
        ImageView ivSel = helper.getView(R.id.zt);
        // Selected rows get drawable kr and colour cd, all others get kq and bs. Both branches set
        // both values, so a recycled row never keeps the previous item's look.
        if (item.isSelect()) {
            ivSel.setImageResource(R.drawable.kr);
            tvTime.setTextColor(mContext.getResources().getColor(R.color.cd));
        } else {
            ivSel.setImageResource(R.drawable.kq);
            tvTime.setTextColor(mContext.getResources().getColor(R.color.bs));
        }
        tvTime.setText(item.getAlarmInfo().alarm_time);
        // Name and type are joined by two spaces; for example, "Door" and "Motion" give "Door
        // Motion".
        tvContent.setText(item.getName() + "  " + item.getAlarmType());
        DebugLog.log( item.getAlarmInfo().alarm_time+" alarm_small_img: " + item.getImgUrl());
        // Placeholder e_ shows while the image loads and also replaces an image that fails to
        // load.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            ivThumb.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getImgUrl())
                    .apply(new RequestOptions().centerCrop()
                            .placeholder(R.drawable.e_)
                            .error(R.drawable.e_)).into(ivThumb);
        } else {
            ivThumb.setVisibility(View.GONE);
            // Resets the hidden view to the placeholder, so a recycled view holds no earlier row's
            // picture if it is shown again.
            ivThumb.setImageResource(R.drawable.e_);
        }
    }
}
