/*
 * Serializable alarm push payload: sound name, badge count and the nested alert text.
 */
package com.ValneRel.message.tools;

import java.io.Serializable;

public class Fara419AlarmMessageBody implements Serializable {
    private static final long serialVersionUID = 7911065643097681072L;
    public String sound;
    public int badge;
    public Fara419AlarmMessageBodyAlert alert;
}
