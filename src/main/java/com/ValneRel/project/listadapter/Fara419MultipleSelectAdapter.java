/*
 * Shows each option's text with a checkbox xi whose checked state comes from isCheck. xi is
 * registered for child clicks, so the adapter's listener decides what a tap changes.
 */
package com.ValneRel.project.listadapter;

import com.ValneRel.project.entity.Fara419MultipleSelectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.farsi.valnerel.R;

public class Fara419MultipleSelectAdapter extends BaseQuickAdapter<Fara419MultipleSelectBean, BaseViewHolder> {

    public Fara419MultipleSelectAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, Fara419MultipleSelectBean item) {
        helper.setText(R.id.a53, item.getText())
                .addOnClickListener(R.id.xi)
                .setChecked(R.id.xi, item.isCheck());
    }
}
