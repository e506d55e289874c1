package app.ui.widget.picker;

/**
 * Home of the date-and-time picker's listener type, which Fara419TimePickerView reports to.
 */
public final class DateTimePicker {
    private DateTimePicker() {
    }

    /**
     * A date and time picked on the wheels: month 1-12, day 1-31, hour 0-23, minute 0-59.
     */
    public interface OnDateSetListener {
        void onDateSet(int year, int month, int day, int hour, int minute);
    }
}
