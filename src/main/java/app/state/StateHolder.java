/*
 * Mutable int state in a public field with accessors; the constants 0 and 1 exist, but nothing
 * restricts value to them.
 */
package app.state;

public class StateHolder {
    public static final int STATE_IDLE = 0;

    public static final int STATE_ACTIVE = 1;

    public int value;

    public StateHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
