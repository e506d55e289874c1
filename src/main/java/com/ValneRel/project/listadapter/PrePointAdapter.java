/*
 * Binds preset points into the fixed layout bf. Each row gets a label from the serial number, a
 * thumbnail from the image path, and a badge whose drawable shows the favourite state.
 */
package com.ValneRel.project.listadapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.farsi.valnerel.R;

import app.model.PrePoint;
import com.bumptech.glide.Glide;

public class PrePointAdapter extends BaseQuickAdapter<PrePoint, BaseViewHolder> {
    public PrePointAdapter() {
        super(R.layout.bf);
    }

    @Override
    public void convert(BaseViewHolder helper, PrePoint item) {
        // Serial 99 shows string hj alone; any other number shows p_ followed by it, e.g. 5 gives
        // p_ text plus "5". jt shows while there is no image path.
        helper.setText(R.id.a9d, item.getSerNum() == 99
                ? mContext.getString(R.string.hj)
                : mContext.getString(R.string.p_) + item.getSerNum())
                .setGone(R.id.jt, TextUtils.isEmpty(item.getImagePath()));
        ImageView ivFav = helper.getView(R.id.k0);
        // The badge needs both a pinned point and a non-empty image path; favourites use fw and
        // all others use h0.
        if (item.isPinned() && !TextUtils.isEmpty(item.getImagePath())) {
            ivFav.setVisibility(View.VISIBLE);
            if (item.isFavorite()){
                ivFav.setBackgroundResource(R.drawable.fw);
            }else{
                ivFav.setBackgroundResource(R.drawable.h0);
            }

        } else {
            ivFav.setVisibility(View.GONE);
        }
        ImageView ivImg = helper.getView(R.id.k1);
        // The load runs on every bind, so a recycled view gets this row's image. A load that fails
        // shows colour bi instead.
        Glide.with(mContext).load(item.getImagePath()).error(R.color.bi).into(ivImg);
    }
}
