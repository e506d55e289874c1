package app.utils;

import android.content.Context;

import com.farsi.valnerel.R;

/**
 * The privacy-policy summary the consent dialog shows.
 */
public class PolicyHelper {

    public static String getPolicyText(Context context) {
        return context.getString(R.string.policy_summary, context.getString(R.string.by));
    }
}
