package com.renvivio.custom.baseCommand;

import f.n.f.e_2;

import java.io.Serializable;

public class Fara419BaseCommandModel implements Serializable {
    @Override
    public String toString() {
        // A new serializer is made on every call, so no state is shared between calls.
        e_2 serializer = new e_2();

        return serializer.z(this);
    }
    public byte[] toBytes(){
        // Uses the platform default charset; the bytes are exactly the toString text.
        return this.toString().getBytes();
    }
}
