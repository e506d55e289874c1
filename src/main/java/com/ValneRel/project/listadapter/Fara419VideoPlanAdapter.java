/*
 * Shows one schedule entry per row of a recording plan. Each row has a 1-based index, a start-end
 * time formatted by DateUtil, and four switches for the enable flags. Those switches and a1l are
 * registered for child clicks.
 */
package com.ValneRel.project.listadapter;

import com.ValneRel.project.jsoninfo.Fara419VideoPlanInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.farsi.valnerel.R;

import common.kit.util.DateUtil;

public class Fara419VideoPlanAdapter extends BaseQuickAdapter<Fara419VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean, BaseViewHolder> {

    public Fara419VideoPlanAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, Fara419VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean item) {
        // A flag of -1 hides its switch, 1 checks it, and any other value shows it unchecked; for
        // example, ena_motion 0 gives a visible, unchecked x4. getAdapterPosition counts from 0,
        // so the first row reads 1.
        helper.setText(R.id.a72, String.valueOf(helper.getAdapterPosition()+1))
                .setText(R.id.a7a, DateUtil.formatTime(item.getStart_time()) + "-" + DateUtil.formatTime(item.getEnd_time()))
                .setGone(R.id.x3, item.getEna_general() != -1)//普通录像
                .setGone(R.id.wy, item.getEna_inputalarm() != -1)//外部报警
                .setGone(R.id.x4, item.getEna_motion() != -1)//整体移动
                .setGone(R.id.wz, item.getEna_analyalarm() != -1)//摄像机报警
                .setChecked(R.id.x3, item.getEna_general() == 1)
                .setChecked(R.id.wy, item.getEna_inputalarm() == 1)
                .setChecked(R.id.x4, item.getEna_motion() == 1)
                .setChecked(R.id.wz, item.getEna_analyalarm() == 1)
                .addOnClickListener(R.id.x3)
                .addOnClickListener(R.id.wy)
                .addOnClickListener(R.id.x4)
                .addOnClickListener(R.id.wz)
                .addOnClickListener(R.id.a1l);
    }
}
