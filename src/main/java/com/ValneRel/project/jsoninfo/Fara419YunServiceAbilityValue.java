/*
 * Public-field holder for an enable flag, a platform array and two feature flags.
 */
package com.ValneRel.project.jsoninfo;

import java.io.Serializable;

public class Fara419YunServiceAbilityValue implements Serializable {

    public int enable;
    public int[] platform;
    public int ena_file;
    public int ena_alarm;
}
