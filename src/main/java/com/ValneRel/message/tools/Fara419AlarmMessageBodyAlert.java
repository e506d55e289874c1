/*
 * Serializable alert part of an alarm payload, holding the title and body shown to the user.
 */
package com.ValneRel.message.tools;

import java.io.Serializable;

public class Fara419AlarmMessageBodyAlert implements Serializable {
    private static final long serialVersionUID = 338345599901643267L;
    public String title;
    public String body;
}
