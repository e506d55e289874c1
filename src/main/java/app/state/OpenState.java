/*
 * Subclass of StateHolder with no added members; the constructor only forwards the value.
 */
package app.state;

public class OpenState extends StateHolder{

    public OpenState(int value) {
        super(value);
    }

}
