/*
 * A serializable holder for client identification and version fields, converted to a JSON string
 * with fastjson through toJsonString.
 */
package com.renvivio.entity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class AuthInfo implements Serializable {
    public String client_id;
    public String client_package;
    public int client_type;
    public int oss_type;
    public String ver;

    public String getClient_id() {
        return client_id;
    }

    public String getClient_package() {
        return client_package;
    }

    public int getClient_type() {
        return client_type;
    }

    public int getOss_type() {
        return oss_type;
    }

    public String getVer() {
        return ver;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_package(String client_package) {
        this.client_package = client_package;
    }

    public void setClient_type(int client_type) {
        this.client_type = client_type;
    }

    public void setOss_type(int oss_type) {
        this.oss_type = oss_type;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * Serializes this object with fastjson; unset String fields stay null and unset int fields are
     * 0.
     */
    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
