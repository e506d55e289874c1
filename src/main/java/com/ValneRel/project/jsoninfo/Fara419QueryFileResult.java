package com.ValneRel.project.jsoninfo;

import java.io.Serializable;

/**
 * 查询云平台录像文件的结果类
 *
 *   'id'          //录像文件ID
 *   'user_id'     //用户唯一id
 *   'create_time' //创建时间
 *   'start_time'  //开始时间
 *   'end_time'    //结束时间
 *   'type'        //状态
 *   'lifecycle'   //录像生命周期状态
 *   'alarmType'   //报警类型
 *   'thumb_url'   //图片的地址
 *   'thumb_id'    //微缩图
 */

public class Fara419QueryFileResult implements Serializable{
    public String id;
    public String user_id;
    /**
     * All time fields are kept as strings as received. Nothing here parses or orders them.
     */
    public String create_time;
    public String start_time;
    public String end_time;
    public int type;
    public int lifecycle;
    public String thumb_url;
    public String thumb_id;

    /**
     * alarmType is public and also has accessors, and both paths read and write the same field.
     */
    public String alarmType;

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }
}
