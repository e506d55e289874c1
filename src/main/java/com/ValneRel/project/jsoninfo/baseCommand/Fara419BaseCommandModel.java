/*
 * Subclasses inherit a JSON form: toString writes their runtime fields with Gson, unescaped, and
 * toBytes encodes that text in the default charset.
 */
package com.ValneRel.project.jsoninfo.baseCommand;

import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class Fara419BaseCommandModel  implements Serializable {

    public byte[] toBytes(){
       return toString().getBytes();
    }

    public String toString(){
        return new GsonBuilder().disableHtmlEscaping().create().toJson(this);
    }

}
