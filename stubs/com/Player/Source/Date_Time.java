// Stand-in for the camera SDK: date and time of a record search (local time, month 1-12).
package com.Player.Source;

import java.io.Serializable;
import java.util.Calendar;

public class Date_Time implements Serializable {
    private static final long serialVersionUID = 1L;

    public short year;
    public short month;
    public byte day;
    public byte hour;
    public byte minute;
    public byte second;

    public Date_Time() {
    }

    /** The time in this zone, as epoch milliseconds. */
    public long toMillis() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return c.getTimeInMillis();
    }

    @Override
    public String toString() {
        return String.format("%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
    }
}
