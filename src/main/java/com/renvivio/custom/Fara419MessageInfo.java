/*
 * Holds one alarm message for the alarm list and the message store; the constructor fills it from
 * a cloud alarm record, and each field has a plain getter and setter.
 */
package com.renvivio.custom;

import java.io.Serializable;

/**
 * One alarm message as the alarm list shows it and the message store keeps it.
 */
public class Fara419MessageInfo implements Serializable {
    /**
     * The id of the device that raised the alarm, copied from the record's dev_id.
     */
    private String id;
    private String alarmId;
    private String name;
    /**
     * The alarm's event code, copied from the record's alarm_event.
     */
    private int type;
    private String message;
    private String time;
    /**
     * Read state: the cloud constructor starts it true, and setNew changes it afterwards.
     */
    private boolean isNew;
    private String link_img_id;
    /**
     * The constructor leaves this null, so only setAlarm_small_image fills it.
     */
    private String alarm_small_image;

    public Fara419MessageInfo() {
    }

    /** The message for one alarm the cloud listed: new (unread), named after its device until the caller renames it. */
    public Fara419MessageInfo(android.content.Context context, com.Player.web.response.AlarmInfo alarm) {
        id = alarm.dev_id;
        alarmId = alarm.alarm_id;
        name = alarm.dev_name;
        type = alarm.alarm_event;
        message = alarm.alarm_info;
        time = alarm.alarm_time;
        // Every alarm taken from the cloud list starts out unread.
        isNew = true;
        link_img_id = alarm.link_img_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Takes the same name as the isNew getter, so the field keeps its unread flag meaning.
     */
    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getLink_img_id() {
        return link_img_id;
    }

    public void setLink_img_id(String link_img_id) {
        this.link_img_id = link_img_id;
    }

    public String getAlarm_small_image() {
        return alarm_small_image;
    }

    public void setAlarm_small_image(String alarm_small_image) {
        this.alarm_small_image = alarm_small_image;
    }
}
