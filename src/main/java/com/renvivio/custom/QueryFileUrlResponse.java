/*
 * Serializable data holder for one file entry: string IDs, integer lifecycle, type, code, size and
 * time values, plus path, URL and start and end times kept as strings.
 */
package com.renvivio.custom;

import java.io.Serializable;

public class QueryFileUrlResponse implements Serializable {
    public String id;                   //文件id
    public String event_id;             //事件ID
    public int lifecycle;            //存储时间
    public int file_type;           //文件类型
    public int file_code;
    public int file_size;           // 文件大小
    public int file_time;           // 文件时间
    public String file_path;            // 文件路径
    public String file_url;              //文件地址
    public String start_time;           //开始时间
    public String end_time;             //结束时间
}
