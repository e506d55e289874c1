package com.renvivio.custom;

import java.io.Serializable;

public class QueryUidInfo implements Serializable {
    /**
     * Ids here are long, while the device fields in QueryToken are int.
     */
    public long id;             // ID
    public long comp_id;        // 所属公司ID
    public long comp_top_id;    // 最高级公司ID
    public String uid;            // 设备的uid
    public String ver;            // 设备硬件版本号
    public String mac;            // MAC
    public int pk_limit;        // 是否加入白名单
    /**
     * The times are kept as strings; no format is parsed or checked here.
     */
    public String active_time;    // 激活时间
    public String create_time;    // 数据产生时间
    public String update_time;    // 数据更新时间
    public String sys;            // 系统变量
    public String zone;            // 时区
    public int dev_type;    // 设备类型
    public int state;    // 设备状态
    public String ip;    // IP
    public String pk;    // pk参数
    public String dk;    // dk参数
    public String attr;    // 参数标记
}
