package com.ValneRel.project.mywidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ValneRel.project.jsoninfo.Fara419VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of the recording plan as a 24-hour bar: a grey track with hour marks every 6 hours and
 * their labels below, and each scheduled slot filled over its hours. Slots that record all the time
 * (ena_general) are blue; slots that record only on alarms (motion, input or analytics) are orange;
 * slots with nothing enabled are not drawn. Slot times are seconds from midnight, 0 to 86400.
 */
public class Fara419VideoPlanTimeView extends View {
    public static final int SECONDS_PER_DAY = 24 * 60 * 60;
    private static final int TRACK_COLOR = 0xFFE0E0E0;
    private static final int GENERAL_COLOR = 0xFF1565C0;
    private static final int ALARM_COLOR = 0xFFFF8F00;
    private static final int TEXT_COLOR = 0xFF757575;

    private final List<ScheduleBean> schedule = new ArrayList<>();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Fara419VideoPlanTimeView(Context context) {
        super(context);
        init();
    }

    public Fara419VideoPlanTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Fara419VideoPlanTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /** Shows the day's slots, replacing the ones shown before. Null clears the bar. */
    public void setSchedule(List<ScheduleBean> slots) {
        schedule.clear();
        if (slots != null) {
            for (ScheduleBean slot : slots) {
                if (slot != null) {
                    schedule.add(slot);
                }
            }
        }
        invalidate();
    }

    public List<ScheduleBean> getSchedule() {
        return new ArrayList<>(schedule);
    }

    /** Colour of a slot, or 0 for a slot that records nothing. */
    static int colorOf(ScheduleBean slot) {
        if (slot.getEna_general() == 1) {
            return GENERAL_COLOR;
        }
        if (slot.getEna_motion() == 1 || slot.getEna_inputalarm() == 1 || slot.getEna_analyalarm() == 1) {
            return ALARM_COLOR;
        }
        return 0;
    }

    private static int clampSeconds(int seconds) {
        return Math.max(0, Math.min(SECONDS_PER_DAY, seconds));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        int height = (int) Math.ceil(dp(12) + dp(4) + metrics.descent - metrics.ascent)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + dp(8);
        float right = getWidth() - getPaddingRight() - dp(8);
        float width = right - left;
        if (width <= 0) {
            return;
        }
        float top = getPaddingTop();
        float bottom = top + dp(12);

        fillPaint.setColor(TRACK_COLOR);
        canvas.drawRect(left, top, right, bottom, fillPaint);
        for (ScheduleBean slot : schedule) {
            int color = colorOf(slot);
            int start = clampSeconds(slot.getStart_time());
            int end = clampSeconds(slot.getEnd_time());
            if (color == 0 || end <= start) {
                continue;
            }
            fillPaint.setColor(color);
            canvas.drawRect(left + width * start / SECONDS_PER_DAY, top,
                    left + width * end / SECONDS_PER_DAY, bottom, fillPaint);
        }

        // Hour marks and labels at 0, 6, 12, 18 and 24.
        fillPaint.setColor(TEXT_COLOR);
        float textBaseline = bottom + dp(4) - textPaint.getFontMetrics().ascent;
        for (int hour = 0; hour <= 24; hour += 6) {
            float x = left + width * hour / 24f;
            canvas.drawRect(x - dp(0.5f), top, x + dp(0.5f), bottom, fillPaint);
            canvas.drawText(String.valueOf(hour), x, textBaseline, textPaint);
        }
    }
}
