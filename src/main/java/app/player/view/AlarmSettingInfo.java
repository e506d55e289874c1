package app.player.view;

/**
 * A device's alarm push setting as the account server reports it: whether this phone gets the
 * device's alarms.
 */
public class AlarmSettingInfo {
    private boolean alarmEnabled;

    public boolean isAlarmEnabled() {
        return alarmEnabled;
    }

    public void setAlarmEnabled(boolean alarmEnabled) {
        this.alarmEnabled = alarmEnabled;
    }
}
