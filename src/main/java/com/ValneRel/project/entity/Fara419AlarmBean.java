/*
 * A serializable holder for one alarm entry: its display name, device identifiers, alarm type,
 * image URL and the AlarmInfo it came from, plus first, last and select flags. It has only plain
 * getters and setters.
 */
package com.ValneRel.project.entity;

import com.Player.web.response.AlarmInfo;

import java.io.Serializable;

public class Fara419AlarmBean implements Serializable {

    /**
     * Fixing the UID keeps previously serialized instances readable after the class is recompiled,
     * as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 633550967968406202L;

    /**
     * Plain flags. Nothing in this class sets or reads them except the accessors.
     */
    private boolean first;
    private boolean last;
    private boolean select;
    private String name;
    private String connParms;
    private String devIds;
    private String alarmType;
    private String imgUrl;
    /**
     * Java serialization of this bean fails with NotSerializableException unless this field is
     * null or its runtime class is Serializable.
     */
    private AlarmInfo alarmInfo;

    public AlarmInfo getAlarmInfo() {
        return alarmInfo;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getConnParms() {
        return connParms;
    }

    public String getDevIds() {
        return devIds;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAlarmInfo(AlarmInfo alarmInfo) {
        this.alarmInfo = alarmInfo;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setConnParms(String connParms) {
        this.connParms = connParms;
    }

    public void setDevIds(String devIds) {
        this.devIds = devIds;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
