/*
 * Contract for wheel item sources: the item count, the label at an index (null outside the range
 * in both adapters here) and the widest label length.
 */
package app.wheel;

public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();
}
