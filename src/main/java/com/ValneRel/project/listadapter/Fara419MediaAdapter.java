/*
 * Shows a mixed list of two row kinds, picked by each bean's getItemType. Image rows carry a Glide
 * thumbnail, a checkbox and a video badge, and text rows show a date. The two constants tie each
 * kind to its layout.
 */
package com.ValneRel.project.listadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvivio.custom.Fara419MultiMediaBean;
import com.farsi.valnerel.R;

import com.bumptech.glide.Glide;
import app.common.util.DebugLog;

import java.util.List;

public class Fara419MediaAdapter extends BaseMultiItemQuickAdapter<Fara419MultiMediaBean, BaseViewHolder> {

    public static final int ITEM_TYPE_IMAGE = 1;
    public static final int ITEM_TYPE_TEXT = 2;

    public Fara419MediaAdapter(List<Fara419MultiMediaBean> data) {
        super(data);
        // A bean's getItemType must return one of these two constants for its row to get one of
        // these layouts.
        addItemType(ITEM_TYPE_IMAGE, R.layout.dn);
        addItemType(ITEM_TYPE_TEXT, R.layout.dj);
    }

    @Override
    public void convert(BaseViewHolder helper, Fara419MultiMediaBean item) {
        if (item.getItemType() == ITEM_TYPE_IMAGE) {
            ImageView ivImg = helper.getView(R.id.zm);

            if (item.isVideo()){
                DebugLog.log("item.getPath(): "+item.getPath());
                // Videos load their frame bitmap and other items load from their path; the path is
                // logged in both cases.
                Glide.with(mContext).load(item.getVideoBitmap()).into(ivImg);
            }else{
                DebugLog.log("item.getPath(): "+item.getPath());
                Glide.with(mContext).load(item.getPath()).into(ivImg);
            }
            // With this helper, setGone shows the view when the flag is true. So checkbox xi
            // appears only in edit mode, and badge zx appears only on video items.
            helper.setGone(R.id.xi, item.isEdit())
                    .setGone(R.id.zx,item.isVideo())
                    .setChecked(R.id.xi, item.isCheck())
                    .addOnClickListener(R.id.xi);
        } else if (item.getItemType() == ITEM_TYPE_TEXT) {
            helper.setText(R.id.a6f, item.getDate());
        }
    }
}
