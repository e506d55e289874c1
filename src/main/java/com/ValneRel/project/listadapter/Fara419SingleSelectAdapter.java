/*
 * Writes each option's text into a53 and does nothing else; it sets no checked state and registers
 * no child-click view.
 */
package com.ValneRel.project.listadapter;

import com.ValneRel.project.entity.Fara419SingleSelectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.farsi.valnerel.R;

public class Fara419SingleSelectAdapter extends BaseQuickAdapter<Fara419SingleSelectBean,BaseViewHolder>{

    public Fara419SingleSelectAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, Fara419SingleSelectBean item) {
        helper.setText(R.id.a53,item.getText());
    }
}
