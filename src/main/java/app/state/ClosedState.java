/*
 * Subclass of StateHolder that adds nothing; its constructor only passes the value up.
 */
package app.state;

public class ClosedState extends StateHolder {

    public ClosedState(int value) {
        super(value);
    }

}
