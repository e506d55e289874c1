/*
 * A serializable record of a uid, channel, start and end time strings, and a state.
 */
package com.renvivio.entity;

import java.io.Serializable;

public class CloudOrder implements Serializable {
    public String uid;
    public int channel;
    public String start_time;
    public String end_time;
    public int state;
}
