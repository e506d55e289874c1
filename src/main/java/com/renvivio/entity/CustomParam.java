/*
 * A serializable set of three int flags that fastjson turns into a JSON string. The constructors
 * fill a leading subset of the flags and leave the rest at 0.
 */
package com.renvivio.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.Serializable;

public class CustomParam implements Serializable {
    private int oss;
    private int deviceChangePwd = 0;
    private int isWKSDeviceType = 0;

    /**
     * The accessor names use ChangeDevicePwd while the field is deviceChangePwd. Fastjson finds
     * these private fields through their getters, so the JSON key follows the getter name.
     */
    public int getChangeDevicePwd() {
        return deviceChangePwd;
    }

    public int getIsWKSDeviceType() {
        return isWKSDeviceType;
    }

    public int getOss() {
        return oss;
    }

    public void setChangeDevicePwd(int deviceChangePwd) {
        this.deviceChangePwd = deviceChangePwd;
    }

    public void setIsWKSDeviceType(int isWKSDeviceType) {
        this.isWKSDeviceType = isWKSDeviceType;
    }

    public void setOss(int oss) {
        this.oss = oss;
    }

    /**
     * Any JSONException is printed and turned into a null return, so callers must handle null.
     */
    public String toJsonString() {
        try {
            return JSON.toJSONString(this);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
    public CustomParam() {
    }

    public CustomParam(int oss) {
        this.oss = oss;
    }

    public CustomParam(int oss, int deviceChangePwd) {
        this.oss = oss;
        this.deviceChangePwd = deviceChangePwd;
    }

    public CustomParam(int oss, int deviceChangePwd, int isWKSDeviceType) {
        this.oss = oss;
        this.deviceChangePwd = deviceChangePwd;
        this.isWKSDeviceType = isWKSDeviceType;
    }
}
