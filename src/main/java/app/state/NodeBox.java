/*
 * Mutable holder for one Fara419PlayNode reference, read and replaced through a getter and setter;
 * the constructor accepts null.
 */
package app.state;

import com.renvivio.custom.Fara419PlayNode;

public class NodeBox {

    private Fara419PlayNode node;

    public NodeBox(Fara419PlayNode node) {
        this.node = node;
    }

    public Fara419PlayNode getNode() {
        return this.node;
    }

    public void setNode(Fara419PlayNode node) {
        this.node = node;
    }

}
