/*
 * Serializable plain data holder of public int and String fields with no logic besides toString.
 */
package com.renvivio.custom;

import java.io.Serializable;

public class QueryToken  implements Serializable {
    public int category;
    public int node_type;
    public int ch_num;
    public String uid;
    public String name;
    public String img;
    public String category_name;

    public String user_id;
    public String user_password="";
    public String ver;
    public String pk;
    public String dk;
    public String capacity;
    public String attr;
    public int dev_type;
    public int pk_limit;

    /**
     * Lists every field except dev_type and pk_limit, wrapping each String in single quotes, so an
     * unset one prints as 'null'; user_password starts as an empty string and so prints as ''
     * until assigned.
     */
    @Override
    public String toString() {
        return "QueryToken{" +
                "category=" + category +
                ", node_type=" + node_type +
                ", ch_num=" + ch_num +
                ", uid='" + uid + '\'' +
                ", name='" + name + '\'' +
                ", img='" + img + '\'' +
                ", category_name='" + category_name + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_password='" + user_password + '\'' +
                ", ver='" + ver + '\'' +
                ", pk='" + pk + '\'' +
                ", dk='" + dk + '\'' +
                ", capacity='" + capacity + '\'' +
                ", attr='" + attr + '\'' +
                '}';
    }
}
