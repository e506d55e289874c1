/*
 * Wheel adapter over the inclusive integer range minValue to maxValue, formatting each value with
 * a format string, which is "%02d" unless another is given.
 */
package app.wheel;

public class NumericWheelAdapter implements WheelAdapter {

    public static final int DEFAULT_MAX_VALUE = 9;

    private static final int DEFAULT_MIN_VALUE = 0;

    private int minValue;

    private int maxValue;

    private String format;

    public NumericWheelAdapter() {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, "%02d");
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        // The count is inclusive; for example, 1 to 31 gives 31 items and 2000 to 2100 gives 101.
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            // With the default format, index 0 of 1 to 31 gives "01" while 2024 stays "2024". A
            // null format falls back to Integer.toString.
            return format != null ? String.format(format, value)
                    : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getMaximumLength() {
        // Measures the wider of the two bounds; for example, -5 to 10 gives "10", two characters,
        // and then three with the sign.
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int maxLen = Integer.toString(max).length();
        // leave room for the minus sign
        if (minValue < 0) {
            maxLen++;
        }
        return maxLen;
    }
}
