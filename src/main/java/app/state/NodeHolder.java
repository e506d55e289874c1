/*
 * Holds a Fara419PlayNode in a public field; the no-argument constructor leaves it null.
 */
package app.state;

import com.renvivio.custom.Fara419PlayNode;

public class NodeHolder {
    public Fara419PlayNode node;
    public NodeHolder(Fara419PlayNode node) {
        this.node = node;
    }
    public NodeHolder(){

    }

    public Fara419PlayNode getNode() {
        return node;
    }

}
