/*
 * Settings record keyed by a string id, holding four boolean switches; CommonSettingAdapter writes
 * each field to a table column and reads it back through these getters and setters.
 */
package app.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Extends the DBFlow BaseModel, so storage of instances goes through CommonSettingAdapter.
 */
@Deprecated
public class CommonSetting extends BaseModel {

    /**
     * Primary key column; update, delete and exists all find the row by this value.
     */
    private String id;
    private boolean playDefaultAudio;
    private boolean playblackDefaultAudio;
    private boolean alarmVibration;
    private boolean alarmBell;

    public String getId() {
        return id;
    }

    public boolean isAlarmBell() {
        return alarmBell;
    }

    public boolean isAlarmVibration() {
        return alarmVibration;
    }

    public boolean isPlayDefaultAudio() {
        return playDefaultAudio;
    }

    public boolean isPlayblackDefaultAudio() {
        return playblackDefaultAudio;
    }

    public void setAlarmBell(boolean alarmBell) {
        this.alarmBell = alarmBell;
    }

    public void setAlarmVibration(boolean alarmVibration) {
        this.alarmVibration = alarmVibration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlayDefaultAudio(boolean playDefaultAudio) {
        this.playDefaultAudio = playDefaultAudio;
    }

    public void setPlayblackDefaultAudio(boolean playblackDefaultAudio) {
        this.playblackDefaultAudio = playblackDefaultAudio;
    }
}
