package app.base.util.check;

import android.app.Activity;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks of what the user types on the account screens.
 */
public class ValidationUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /** The dialling code of the phone's country, without "+": from the SIM, else from the locale. */
    public static String getCountryCode(Activity activity) {
        TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
        String country = telephony != null ? telephony.getSimCountryIso() : null;
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        switch (country.toUpperCase(Locale.US)) {
            case "CN": return "86";
            case "GB": return "44";
            case "DE": return "49";
            case "FR": return "33";
            case "JP": return "81";
            case "IN": return "91";
            case "IR": return "98";
            default: return "1";
        }
    }

    /** A dotted IPv4 address. */
    public static boolean isValidIp(String text) {
        if (text == null || !text.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            return false;
        }
        for (String part : text.split("\\.")) {
            if (Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    /** A mainland China mobile number: 11 digits starting with 1. */
    public static boolean isMainlandPhone(String text) {
        return text != null && text.matches("1\\d{10}");
    }

    /** A Hong Kong number: 8 digits starting with 5, 6 or 9. */
    public static boolean isHongKongPhone(String text) {
        return text != null && text.matches("[569]\\d{7}");
    }
}
