/*
 * Edits a weekly recording schedule in memory and sends it whole. initView makes sure the plan's
 * week list holds a WeekSectBean for each weekday 0 to 6, adding empty ones, and keeps those
 * objects in days. DayAdapter shows each day's slots with two checkboxes whose changes call
 * setFlag, which edits that day's slots and redraws. save serialises the whole plan with Gson,
 * re-parses it as a fastjson object and sends it as a set of command 106. Only an accepted reply
 * closes the screen with RESULT_OK.
 */
package com.ValneRel.project.activity.config.netconfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.activity.config.DevCommand;
import com.ValneRel.project.jsoninfo.Fara419VideoPlanInfo;
import com.ValneRel.project.jsoninfo.Fara419VideoPlanInfo.ValueBean.PlanBean.WeekSectBean;
import com.ValneRel.project.jsoninfo.Fara419VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.farsi.valnerel.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.player.util.AsyncExecutor;
import common.kit.util.DateUtil;

/**
 * Edits a channel's weekly recording plan (command 106). Each weekday shows its time slots and two
 * switches: continuous recording and recording on motion. A switch applies to every slot of the
 * day; switching one on for a day without slots adds an all-day slot, and switching both off
 * clears the day. "Save" sends the plan to the device and returns RESULT_OK.
 * Extras: "plan" (Fara419VideoPlanInfo.ValueBean), "connParams".
 */
public class Fara419EditVideoPlanActivity extends Fara419WithBackActivity {
    public static final int OP_RECORD_PLAN = 106;
    /**
     * 86399 is the last second of a day (24 * 3600 - 1), so an all-day slot runs from 0 to 86399.
     */
    private static final int DAY_END = 86399;

    private Fara419VideoPlanInfo.ValueBean plan;
    private String connParams;
    /**
     * These are the same objects as in the plan's week list, so edits made through days are what
     * save sends.
     */
    private final List<WeekSectBean> days = new ArrayList<>();
    private DayAdapter adapter;

    public static void startForResult(Activity activity, int requestCode, Fara419VideoPlanInfo.ValueBean plan, String connParams) {
        activity.startActivityForResult(new Intent(activity, Fara419EditVideoPlanActivity.class)
                .putExtra("plan", (Parcelable) plan).putExtra("connParams", connParams), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cn_activity_list;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        plan = intent.getParcelableExtra("plan");
        connParams = intent.getStringExtra("connParams");
        // All three extras must be present. A plan whose week_sect is null is still accepted;
        // initView fills it in.
        return plan != null && plan.getPlan() != null && connParams != null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.cn_list_title)).setText(R.string.cn_plan_title);
        TextView save = findViewById(R.id.cn_list_action);
        save.setText(R.string.cn_save);
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(v -> save());
        List<WeekSectBean> weeks = plan.getPlan().getWeek_sect();
        // A missing week list is created and attached to the plan, so the days added below are
        // saved too.
        if (weeks == null) {
            weeks = new ArrayList<>();
            plan.getPlan().setWeek_sect(weeks);
        }
        for (int d = 0; d < 7; d++) {
            WeekSectBean day = null;
            // Weekdays are matched on getWeek 0 to 6. If a weekday appears twice, the last match
            // is used.
            for (WeekSectBean w : weeks) {
                if (w.getWeek() == d) {
                    day = w;
                }
            }
            // A missing weekday is added to the plan's week list with no slots.
            if (day == null) {
                day = new WeekSectBean();
                day.setWeek(d);
                day.setSchedule(new ArrayList<>());
                weeks.add(day);
            } else if (day.getSchedule() == null) {
                day.setSchedule(new ArrayList<>());
            }
            days.add(day);
        }
        adapter = new DayAdapter();
        ((ListView) findViewById(R.id.cn_list)).setAdapter(adapter);
    }

    /** Switches continuous (general) or motion recording for every slot of the day. */
    void setFlag(WeekSectBean day, boolean general, boolean on) {
        List<ScheduleBean> slots = day.getSchedule();
        // Switching a flag on for an empty day first adds one all-day slot from 0 to 86399, so the
        // flag has a slot to apply to.
        if (on && slots.isEmpty()) {
            ScheduleBean slot = new ScheduleBean();
            slot.setStart_time(0);
            slot.setEnd_time(DAY_END);
            slots.add(slot);
        }
        for (ScheduleBean slot : slots) {
            if (general) {
                slot.setEna_general(on ? 1 : 0);
            } else {
                slot.setEna_motion(on ? 1 : 0);
            }
        }
        // The day keeps its slots only while some slot has any of the four enable flags at 1:
        // general, motion, analyalarm or inputalarm.
        boolean any = false;
        for (ScheduleBean slot : slots) {
            any |= slot.getEna_general() == 1 || slot.getEna_motion() == 1 || slot.getEna_analyalarm() == 1
                    || slot.getEna_inputalarm() == 1;
        }
        // For example, take a day with one slot that has only motion on. Turning motion off leaves
        // all four flags at 0, so the slot is removed and the day shows no slots.
        if (!any) {
            slots.clear();
        }
        // The redraw updates both checkboxes and the slot text, including a slot just added or
        // cleared.
        adapter.notifyDataSetChanged();
    }

    private void save() {
        // Gson turns the bean's fields into JSON keys, and fastjson parses that text into the
        // JSONObject that DevCommand sends as Value.
        JSONObject value = JSON.parseObject(new Gson().toJson(plan));
        showLoading();
        AsyncExecutor.execute(() -> {
            JSONObject reply = DevCommand.call(this, connParams, OP_RECORD_PLAN, 1, value);
            runOnUiThread(() -> {
                hideLoading();
                if (reply == null) {
                    showToast(R.string.cn_plan_failed);
                    return;
                }
                showToast(R.string.cn_plan_saved);
                // RESULT_OK is set only after the device accepted. On failure the screen stays
                // open with the edits kept.
                setResult(RESULT_OK);
                finish();
            });
        });
    }

    private static boolean all(List<ScheduleBean> slots, boolean general) {
        // An empty day counts as off for both checkboxes.
        if (slots.isEmpty()) {
            return false;
        }
        for (ScheduleBean slot : slots) {
            // A single slot without the flag leaves the box unchecked, even if other slots have
            // it.
            if ((general ? slot.getEna_general() : slot.getEna_motion()) != 1) {
                return false;
            }
        }
        return true;
    }

    private class DayAdapter extends BaseAdapter {
        private final String[] names = getResources().getStringArray(R.array.cn_weekdays);

        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public Object getItem(int position) {
            return days.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.cn_item_plan_day, parent, false);
            WeekSectBean day = days.get(position);
            ((TextView) row.findViewById(R.id.cn_plan_day)).setText(names[day.getWeek() % 7]);
            StringBuilder text = new StringBuilder();
            for (ScheduleBean slot : day.getSchedule()) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                // Slot times are seconds of the day and the end is inclusive, so one is added
                // before dividing. A slot from 0 to 86399 passes 0 and 1440 minutes to formatTime.
                text.append(DateUtil.formatTime(slot.getStart_time() / 60)).append('-')
                        .append(DateUtil.formatTime((slot.getEnd_time() + 1) / 60));
            }
            ((TextView) row.findViewById(R.id.cn_plan_slots)).setText(text.length() == 0
                    ? getString(R.string.cn_plan_no_slots) : text.toString());
            CheckBox general = row.findViewById(R.id.cn_plan_general);
            CheckBox motion = row.findViewById(R.id.cn_plan_motion);
            // Listeners are detached before setChecked, so refreshing a recycled row does not call
            // setFlag for the day it showed before.
            general.setOnCheckedChangeListener(null);
            motion.setOnCheckedChangeListener(null);
            general.setChecked(all(day.getSchedule(), true));
            motion.setChecked(all(day.getSchedule(), false));
            // Each new listener captures this row's day, so a recycled view edits the day it now
            // shows.
            general.setOnCheckedChangeListener((b, on) -> setFlag(day, true, on));
            motion.setOnCheckedChangeListener((b, on) -> setFlag(day, false, on));
            return row;
        }
    }
}
