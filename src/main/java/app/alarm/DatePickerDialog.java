/*
 * Shows a dialog anchored at the bottom with three wheels for year, month and day, and reports the
 * chosen date to an OnDateSetListener when the submit button is pressed. Each wheel works on item
 * indexes: the year index is the year minus minYear, the month index is the 0-based month, and the
 * day index is the day minus 1. notifyDateSelected() converts these back to calendar values. The
 * wheels start on today's date from Calendar. The month and year change listeners rebuild the day
 * wheel's adapter with 31, 30, 29 or 28 entries, so the day range matches the month and the leap
 * year.
 */
package app.alarm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ValneRel.project.mywidget.wheelview.Fara419WheelView;
import com.farsi.valnerel.R;

import app.wheel.ArrayWheelAdapter;
import app.wheel.NumericWheelAdapter;
import app.wheel.OnWheelChangedListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DatePickerDialog extends Dialog implements View.OnClickListener {


    public LayoutInflater inflater;
    public View contentView;
    public Fara419WheelView yearWheel;
    public Fara419WheelView monthWheel;
    public Fara419WheelView dayWheel;

    public int minYear = 2000;
    public int maxYear = 2100;

    public int themeRes;

    public int startYear;
    public int startMonth;
    /**
     * Month numbers are kept as strings because membership is tested with String.valueOf(month).
     * February is in neither list and falls to the leap-year branch.
     */
    public String[] LONG_MONTHS = {"1", "3", "5", "7", "8", "10", "12"};
    public String[] SHORT_MONTHS = {"4", "6", "9", "11"};

    private int selectedYear;
    private int pendingYear;
    private int selectedMonth;
    private int pendingMonth;
    private int selectedDay;
    public final List<String> longMonthList;
    public final List<String> shortMonthList;
    public Context context;

    private final Calendar calendar;
    private final OnDateSetListener listener;

    /**
     * minYear and maxYear bound the year wheel inclusively; for example, 2000 and 2100 give 101
     * items. title goes to the layout's title view, while setTitle sets the dialog's own title.
     */
    public DatePickerDialog(Context context,
                            int themeResId,
                            int minYear,
                            int maxYear,
                            String title,
                            OnDateSetListener listener) {
        super(context, themeResId);
        this.context = context;
        this.minYear = minYear;
        calendar = java.util.Calendar.getInstance();
        int calendarYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, which matches the month wheel index directly, so the lists
        // below are tested with calendarMonth + 1.
        int calendarMonth = calendar.get(Calendar.MONTH);
        int calendarDay = calendar.get(Calendar.DATE);

        this.maxYear = maxYear;
        this.listener = listener;
        longMonthList = Arrays.asList(LONG_MONTHS);
        shortMonthList = Arrays.asList(SHORT_MONTHS);
        setTitle("日期选择");
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.eq, null);
        setTitleText(title);
        Button btnSubmit = (Button) contentView.findViewById(R.id.wq);
        Button btnCancel = (Button) contentView.findViewById(R.id.w_);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        int textSize = (int) context.getResources().getDimension(R.dimen.sa);

        yearWheel = (Fara419WheelView) contentView.findViewById(R.id.a7w);
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(this.minYear, this.maxYear);

        yearWheel.setAdapter(numericWheelAdapter1);
        yearWheel.setCyclic(true);
        yearWheel.setLabel(context.getString(R.string.x5));
        // Index of today's year; for example, 2024 with minYear 2000 gives item 24.
        yearWheel.setCurrentItem(calendarYear - this.minYear);

        monthWheel = (Fara419WheelView) contentView.findViewById(R.id.a29);
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(
                context.getResources().getStringArray(R.array.h));
        monthWheel.setAdapter(arrayWheelAdapter);
        monthWheel.setCyclic(true);
        monthWheel.setLabel(context.getString(R.string.l_));
        monthWheel.setCurrentItem(calendarMonth);

        // the day range depends on the month and on leap years
        dayWheel = (Fara419WheelView) contentView.findViewById(R.id.xl);
        dayWheel.setCyclic(true);
        // Example: in May calendarMonth is 4, so "5" is looked up, found in LONG_MONTHS, and gives
        // 31 days.
        if (longMonthList.contains(String.valueOf(calendarMonth + 1)))
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        else if (shortMonthList.contains(String.valueOf(calendarMonth + 1)))
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        else {
            // Worked cases: 2024 gives 29 days, 2100 (divisible by 100 but not by 400) gives 28,
            // and 2000 (divisible by 400) gives 29.
            if ((calendarYear % 4 == 0 && calendarYear % 100 != 0)
                    || calendarYear % 400 == 0)
                dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            else
                dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
        }
        dayWheel.setLabel(context.getString(R.string.en));
        // The day wheel index is 0-based, so day 15 becomes item 14.
        dayWheel.setCurrentItem(calendarDay - 1);
        OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
            @Override
            public void onChanged(Fara419WheelView wheel, int oldValue, int newValue) {
                // The year wheel reports an index, so minYear is added back. The month is read
                // from the month wheel's current item, since only the year changed.
                int year_num = newValue + minYear;
                if (longMonthList.contains(String.valueOf(monthWheel
                        .getCurrentItem() + 1)))
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                else if (shortMonthList.contains(String.valueOf(monthWheel
                        .getCurrentItem() + 1)))
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                else {
                    if ((year_num % 4 == 0 && year_num % 100 != 0)
                            || year_num % 400 == 0)
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                    else
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }

        };
        OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
            @Override
            public void onChanged(Fara419WheelView wheel, int oldValue, int newValue) {
                // The month index is 0-based. For February, the year is taken from the year
                // wheel's current item plus minYear.
                int month_num = newValue + 1;
                if (longMonthList.contains(String.valueOf(month_num)))
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                else if (shortMonthList.contains(String.valueOf(month_num)))
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                else {
                    if (((yearWheel.getCurrentItem() + minYear) % 4 == 0 && (yearWheel
                            .getCurrentItem() + minYear) % 100 != 0)
                            || (yearWheel.getCurrentItem() + minYear) % 400 == 0)
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                    else
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }
        };
        // Both listeners only replace the day wheel's adapter; the day wheel itself gets no
        // listener.
        yearWheel.addChangingListener(wheelListener_year);
        monthWheel.addChangingListener(wheelListener_month);
        // getDimension returns the size in pixels, and it is applied to all three wheels by
        // setting their field directly.
        dayWheel.textSize = textSize;
        monthWheel.textSize = textSize;
        yearWheel.textSize = textSize;
    }

    /**
     * Converts the wheel indexes back to calendar values; for example, year item 24, month item 1
     * and day item 28 with minYear 2000 give 2024-02-29. The two trailing arguments are always 0.
     */
    public void notifyDateSelected() {
        selectedYear = yearWheel.getCurrentItem() + minYear;
        selectedMonth = monthWheel.getCurrentItem() + 1;
        selectedDay = dayWheel.getCurrentItem() + 1;
        if (listener != null) {
            listener.onDateSet(selectedYear, selectedMonth, selectedDay, 0, 0);
        }
    }

    public void setTitleText(String text) {
        TextView title = (TextView) contentView.findViewById(R.id.a56);
        title.setText(text);
    }

    public interface OnDateSetListener {

        /**
         * Receives the month and day 1-based; endYear and endMonth are filled with 0 by
         * notifyDateSelected().
         */
        void onDateSet(int startYear, int startMonth, int startDay, int endYear, int endMonth);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button reports a date, but both it and the cancel button dismiss the
        // dialog.
        if (v.getId() == R.id.wq) {
            notifyDateSelected();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog window gets the inflated view here, anchored at the bottom with the offsets
        // set below, and a touch outside it cancels the dialog.
        if (contentView != null) {
            setContentView(contentView);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.x = 0;
            layoutParams.y = -1000;
            layoutParams.gravity = Gravity.BOTTOM;
            onWindowAttributesChanged(layoutParams);
            setCanceledOnTouchOutside(true);
        }
    }
}
