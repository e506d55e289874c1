package app.ui.alarm;

/**
 * The alarm list page's contract with the code that loads alarms for it
 * (app.alarm.AlarmListManager).
 */
public final class AlarmListPage {
    private AlarmListPage() {
    }

    /**
     * Told when a load of the alarm list has finished.
     */
    public interface AlarmListListener {
        /**
         * code is 0 when the load is done (the manager reports 0 whether or not the server
         * answered); unread is how many of the loaded alarms are not yet read.
         */
        void onAlarmsLoaded(int code, int unread);
    }
}
