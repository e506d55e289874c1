package common.kit.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats the screens show.
 */
public class DateUtil {
    /** The day as the date pickers and lists show it. */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final SimpleDateFormat DISPLAY_DATE_FORMAT = DATE_FORMAT;
    public static final SimpleDateFormat DEFAULT_FORMAT = DATE_FORMAT;

    public static String format(Date date, SimpleDateFormat format) {
        synchronized (format) {
            return format.format(date);
        }
    }

    /** Minutes of the day as "HH:mm". */
    public static String formatTime(int minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
