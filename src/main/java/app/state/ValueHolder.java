/*
 * Mutable wrapper around one private int, exposed only through a getter and a setter.
 */
package app.state;

public class ValueHolder {
    private int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
