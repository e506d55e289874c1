package com.ValneRel.project.jsoninfo;

import java.io.Serializable;

/**
 * The device's reply to the restart/child request (Operation 11, Value {"Child":1}) that
 * app.alarm.RestartInfoThread sends. Parsed with fastjson; the fields are named as in the JSON.
 */
public class Fara419RestartInfoRet implements Serializable {
    public int Operation;
    public int Request_Type;
    /**
     * 1 = done, -1 = the device refused; anything else counts as no answer.
     */
    public int Result;
    public Fara419RestartValueChild Value;
}
