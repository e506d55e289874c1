// Stand-in for the camera SDK: date and time of a playback position (local time, month 1-12).
package com.Player.Source;

import java.io.Serializable;
import java.util.Calendar;

public class TDateTime implements Serializable {
    private static final long serialVersionUID = 1L;

    public int iYear;
    public int iMonth;
    public int iDay;
    public int iHour;
    public int iMinute;
    public int iSecond;

    public TDateTime() {
    }

    /** The time in this zone, as epoch milliseconds. */
    public long toMillis() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(iYear, iMonth - 1, iDay, iHour, iMinute, iSecond);
        return c.getTimeInMillis();
    }

    /** The local time of the epoch milliseconds. */
    public static TDateTime fromMillis(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        TDateTime t = new TDateTime();
        t.iYear = c.get(Calendar.YEAR);
        t.iMonth = c.get(Calendar.MONTH) + 1;
        t.iDay = c.get(Calendar.DAY_OF_MONTH);
        t.iHour = c.get(Calendar.HOUR_OF_DAY);
        t.iMinute = c.get(Calendar.MINUTE);
        t.iSecond = c.get(Calendar.SECOND);
        return t;
    }

    @Override
    public String toString() {
        return String.format("%04d-%02d-%02d %02d:%02d:%02d", iYear, iMonth, iDay, iHour, iMinute, iSecond);
    }
}
