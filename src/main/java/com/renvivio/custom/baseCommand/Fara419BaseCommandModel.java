/*
 * Base for commands whose toString is the Gson JSON of the runtime object, subclass fields
 * included.
 */
package com.renvivio.custom.baseCommand;

import com.google.gson.Gson;

import java.io.Serializable;

public class Fara419BaseCommandModel implements Serializable {
    @Override
    public String toString() {
        Gson serializer = new Gson();

        return serializer.toJson(this);
    }
    /**
     * getBytes() uses the platform default charset.
     */
    public byte[] toBytes(){
        return this.toString().getBytes();
    }
}
