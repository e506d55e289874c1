// Stand-in for the camera SDK: one alarm a device raised, as the cloud lists it.
package com.Player.web.response;

import java.io.Serializable;

public class AlarmInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String alarm_id;
    public String dev_id;
    public String dev_name;
    public int channel;
    /** the alarm's kind, as the app labels it: 1 device offline, 3 motion, 10 person, ... */
    public int alarm_event;
    /** local time "yyyy-MM-dd HH:mm:ss" */
    public String alarm_time;
    public String alarm_info;
    public String link_video_id;
    public String link_img_id;
    /** 1 = the linked image is in cloud storage */
    public int file_source_type;

    public AlarmInfo() {
    }

    @Override
    public String toString() {
        return "AlarmInfo{" + alarm_id + " dev=" + dev_id + " ch=" + channel + " event=" + alarm_event
                + " at " + alarm_time + " img=" + link_img_id + " video=" + link_video_id + "}";
    }
}
