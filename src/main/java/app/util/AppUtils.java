package app.util;

import android.content.Context;

import com.farsi.valnerel.R;

/**
 * App settings that change what the screens offer.
 */
public class AppUtils {

    /** Whether accounts can be made and reset by phone number (SMS), as the app's settings say. */
    public static boolean isPhoneLoginEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.phone_login_enabled);
    }
}
