/*
 * Serializable holder for one public int Child, which toString prints as RestartValueChild
 * [Child=n].
 */
package com.ValneRel.project.jsoninfo;

import java.io.Serializable;

public class Fara419RestartValueChild implements Serializable{

    public int Child;

    @Override
    public String toString() {
        return "RestartValueChild [Child=" + Child + "]";
    }
}
