package com.ValneRel.project.mywidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.ValneRel.project.mywidget.wheelview.Fara419WheelView;

import java.util.Calendar;

import app.ui.widget.picker.DateTimePicker;
import app.wheel.NumericWheelAdapter;
import app.wheel.OnWheelChangedListener;

/**
 * Date and time picker: five wheels side by side for year, month, day, hour and minute, starting at
 * the current time. Every turn of a wheel reports the whole picked value to the callback, so the
 * screen's start or end time follows the wheels as they move. The day wheel always has the days of
 * the picked month (28 to 31).
 */
public class Fara419TimePickerView extends LinearLayout {
    /** First and last selectable years, around the current year. */
    private static final int YEARS_BACK = 10;
    private static final int YEARS_AHEAD = 10;

    private Fara419WheelView yearWheel;
    private Fara419WheelView monthWheel;
    private Fara419WheelView dayWheel;
    private Fara419WheelView hourWheel;
    private Fara419WheelView minuteWheel;
    private int minYear;
    private DateTimePicker.OnDateSetListener mCallBack;

    public Fara419TimePickerView(Context context) {
        super(context);
        init(context);
    }

    public Fara419TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Fara419TimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        minYear = year - YEARS_BACK;

        yearWheel = addWheel(context, new NumericWheelAdapter(minYear, year + YEARS_AHEAD, "%04d"), 1.4f);
        monthWheel = addWheel(context, new NumericWheelAdapter(1, 12), 1f);
        dayWheel = addWheel(context, new NumericWheelAdapter(1, daysInMonth(year, now.get(Calendar.MONTH) + 1)), 1f);
        hourWheel = addWheel(context, new NumericWheelAdapter(0, 23), 1f);
        minuteWheel = addWheel(context, new NumericWheelAdapter(0, 59), 1f);
        yearWheel.setCyclic(false);

        yearWheel.setCurrentItem(year - minYear);
        monthWheel.setCurrentItem(now.get(Calendar.MONTH));
        dayWheel.setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1);
        hourWheel.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
        minuteWheel.setCurrentItem(now.get(Calendar.MINUTE));

        // Added after the start values are set, so setting them reports nothing.
        OnWheelChangedListener dateListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(Fara419WheelView wheel, int oldValue, int newValue) {
                // A new month or year can change the day count; setAdapter keeps the day within it,
                // and a day moved that way has already been reported by the day wheel.
                int day = dayWheel.getCurrentItem();
                dayWheel.setAdapter(new NumericWheelAdapter(1, daysInMonth(getYear(), getMonth())));
                if (dayWheel.getCurrentItem() == day) {
                    notifyDateSet();
                }
            }
        };
        OnWheelChangedListener timeListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(Fara419WheelView wheel, int oldValue, int newValue) {
                notifyDateSet();
            }
        };
        yearWheel.addChangingListener(dateListener);
        monthWheel.addChangingListener(dateListener);
        dayWheel.addChangingListener(timeListener);
        hourWheel.addChangingListener(timeListener);
        minuteWheel.addChangingListener(timeListener);
    }

    private Fara419WheelView addWheel(Context context, NumericWheelAdapter adapter, float weight) {
        Fara419WheelView wheel = new Fara419WheelView(context);
        wheel.setAdapter(adapter);
        wheel.setCyclic(true);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return wheel;
    }

    static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int getYear() {
        return minYear + yearWheel.getCurrentItem();
    }

    private int getMonth() {
        return monthWheel.getCurrentItem() + 1;
    }

    private void notifyDateSet() {
        if (mCallBack != null) {
            mCallBack.onDateSet(getYear(), getMonth(), dayWheel.getCurrentItem() + 1,
                    hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
        }
    }

    /** Receives the picked date and time after each wheel change. */
    public void setmCallBack(DateTimePicker.OnDateSetListener callBack) {
        this.mCallBack = callBack;
    }
}
