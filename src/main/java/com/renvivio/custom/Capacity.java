package com.renvivio.custom;

/**
 * What a device can do, as the cloud reports it with the device's bind token (the "capacity" JSON
 * of a token query). Parsed with fastjson.
 */
public class Capacity {
    /**
     * 1 = the device's password can be changed from the app.
     */
    public int modify_pwd;
}
