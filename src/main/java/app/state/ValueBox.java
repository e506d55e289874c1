/*
 * Mutable wrapper for a single int, kept private behind a getter and setter.
 */
package app.state;

public class ValueBox {
    private int value;

    public ValueBox(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
