// Stand-in for the camera SDK: record file found by a search on the device.
package com.Player.Source;

import java.io.Serializable;
import java.util.Calendar;

public class TVideoFile implements Serializable {
    private static final long serialVersionUID = 1L;

    /** iCreateMode values: recorded on the schedule, on an alarm, or by hand. */
    public static final int MODE_SCHEDULE = 1;
    public static final int MODE_ALARM = 2;
    public static final int MODE_MANUAL = 3;

    public short syear;
    public short smonth;
    public byte sday;
    public byte shour;
    public byte sminute;
    public byte ssecond;
    public short eyear;
    public short emonth;
    public byte eday;
    public byte ehour;
    public byte eminute;
    public byte esecond;
    public int iCreateMode;
    /** the alarm that started the file, 0 for none */
    public int iAlarmEvent;
    /** the channel the file belongs to */
    public int iChannel;
    /** size in bytes */
    public int iFileSize;

    public TVideoFile() {
    }

    public void setStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        syear = (short) c.get(Calendar.YEAR);
        smonth = (short) (c.get(Calendar.MONTH) + 1);
        sday = (byte) c.get(Calendar.DAY_OF_MONTH);
        shour = (byte) c.get(Calendar.HOUR_OF_DAY);
        sminute = (byte) c.get(Calendar.MINUTE);
        ssecond = (byte) c.get(Calendar.SECOND);
    }

    public void setEnd(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        eyear = (short) c.get(Calendar.YEAR);
        emonth = (short) (c.get(Calendar.MONTH) + 1);
        eday = (byte) c.get(Calendar.DAY_OF_MONTH);
        ehour = (byte) c.get(Calendar.HOUR_OF_DAY);
        eminute = (byte) c.get(Calendar.MINUTE);
        esecond = (byte) c.get(Calendar.SECOND);
    }

    public long startMillis() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(syear, smonth - 1, sday, shour, sminute, ssecond);
        return c.getTimeInMillis();
    }

    public long endMillis() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(eyear, emonth - 1, eday, ehour, eminute, esecond);
        return c.getTimeInMillis();
    }

    @Override
    public String toString() {
        return String.format("%04d-%02d-%02d %02d:%02d:%02d - %04d-%02d-%02d %02d:%02d:%02d mode=%d alarm=%d ch=%d",
                syear, smonth, sday, shour, sminute, ssecond, eyear, emonth, eday, ehour, eminute, esecond,
                iCreateMode, iAlarmEvent, iChannel);
    }
}
