/*
 * Subclass of StateHolder with no added members; the constructor forwards its value unchanged.
 */
package app.state;

public class PendingState extends StateHolder{

    public PendingState(int value) {
        super(value);
    }

}
