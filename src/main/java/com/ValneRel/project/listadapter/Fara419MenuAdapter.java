/*
 * Binds each menu bean to a row with its icon, its text and a selected state. The selected flag on
 * the ImageView lets a state-list icon mark the chosen entry, and a1w is registered for child
 * clicks.
 */
package com.ValneRel.project.listadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvivio.custom.Fara419MenuBean;
import com.farsi.valnerel.R;

public class Fara419MenuAdapter extends BaseQuickAdapter<Fara419MenuBean, BaseViewHolder> {

    public Fara419MenuAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, Fara419MenuBean item) {
        helper.addOnClickListener(R.id.a1w);
        ImageView imageView = helper.getView(R.id.cl);
        imageView.setImageResource(item.iconRes);
        imageView.setSelected(item.isSelected());
        helper.setText(R.id.a6w, item.text);
    }
}
