/*
 * Serializable request holder listing the file IDs to look up.
 */
package com.renvivio.custom;

import java.io.Serializable;

public class QueryFileUrlRequest implements Serializable {
    public String[] file_ids; //文件id
}
