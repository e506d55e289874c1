/*
 * Wheel adapter over a fixed array, showing each element's toString() as its label.
 */
package app.wheel;

public class ArrayWheelAdapter<T> implements WheelAdapter {

    /**
     * Returned by getMaximumLength() when no length was given.
     */
    public static final int DEFAULT_LENGTH = -1;

    private T[] items;

    private int maxLength;

    public ArrayWheelAdapter(T[] items) {
        this(items, DEFAULT_LENGTH);
    }

    public ArrayWheelAdapter(T[] items, int maxLength) {
        this.items = items;
        this.maxLength = maxLength;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public String getItem(int index) {
        // Indexes outside 0 to length-1 give null; for example, index 12 of a 12-element array.
        if (index >= 0 && index < items.length) {
            return items[index].toString();
        }
        return null;
    }

    @Override
    public int getMaximumLength() {
        return maxLength;
    }
}
