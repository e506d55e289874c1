/*
 * Plain public-field request for a recording query. is_user, is_url and channel default to 1 and
 * uid to an empty string, while the time strings start null and the paging ints start at 0.
 */
package com.ValneRel.project.jsoninfo;

import java.io.Serializable;

/**
 * 查询录像文件用的json
 */

public class Fara419QueryFileRequest implements Serializable{


    /**
     * is_user:是否返回文件的用户id(0:不返回，1:返回)
     * is_url:是否返回文件的url(0:不返回，1:返回)
     * uid:从指定的纪录之后开始返回录像（字符串），不填则无条件返回
     * channel:通道号
     * start_time:查询条件里面的开始时间
     */

    public int is_user = 1;
    public int is_url = 1;
    public String uid = "";
    public int channel = 1;
    public String start_time;

    public String end_time;
    /**
     *  page_no          //查询的页码
     *  page_size        //每页显示的最大个数
     */
    public int page_no;
    public int page_size;
}
