/*
 * Serializable request holder pairing an event ID with a URL type code.
 */
package com.renvivio.custom;

import java.io.Serializable;

public class QueryVideoUrlRequest implements Serializable {
    public String event_id; //事件ID
    public int url_type; //地址类型
}
