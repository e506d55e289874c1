/*
 * Serializable data holder with the same file fields as QueryFileUrlResponse plus an array of
 * sub-file entries and a thumbnail URL.
 */
package com.renvivio.custom;

import java.io.Serializable;

public class QueryVideoUrlResponse implements Serializable {
    public String  id;                   //文件id
    public String  event_id;             //事件ID
    public int lifecycle;            //存储时间
    public  int file_type;           //文件类型
    public  int file_code;
    public  int file_size;           // 文件大小
    public  int file_time;           // 文件时间
    public  String file_path;            // 文件路径
    public  String file_url;              //文件地址
    public  String start_time;           //开始时间
    public  String end_time;             //结束时间

    public SubFile[] sub_files;    //子文件数组
    public String thumb_url;           //缩略图地址
    /**
     * Static nested, so it is created without an outer instance; each entry is a bare label, key
     * and value of strings.
     */
    public static class SubFile{
        public String label;        //标签名称
        public String key;             //键
        public String value;                 //值
    }
}
