/*
 * Holds a token, an expiry value and a nested storage configuration. OssCfg is a non-static inner
 * class, so each instance belongs to an enclosing AuthResponse.
 */
package com.renvivio.entity;

import java.io.Serializable;

public class AuthResponse implements Serializable {
    public String token;
    public long gmt_expired;
    public OssCfg oss_cfg;

    public class OssCfg implements Serializable {
    public int id;
    public int platform_type;
    public String platform_id;
    public String net_addr;
    public String net_port;
    public String bucket;
    public String end_point;
    public String file_prefix;
    public String lifecycle;
    public String zone;
}

    @Override
    public String toString() {
        // The token is single-quoted and oss_cfg uses OssCfg's default toString, so the output
        // only resembles JSON.
        return "{\"token\":'" + token + '\'' + ", \"gmt_expired\":" + gmt_expired + ", \"oss_cfg\":" + oss_cfg + '}';
    }
}
