package com.Player.web.response;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the camera SDK's logged-in user record, kept in SharedPreferences. */
public class UserInfo {
    private static final String PREFS = "sdk_user_info";

    public String userName;
    public String fullName;
    public boolean localMode;

    public UserInfo(String userName, String fullName, boolean localMode) {
        this.userName = userName;
        this.fullName = fullName;
        this.localMode = localMode;
    }

    /** The stored user, or null when nobody is logged in. */
    public static UserInfo getUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String name = sp.getString("userName", null);
        if (name == null) {
            return null;
        }
        return new UserInfo(name, sp.getString("fullName", name), sp.getBoolean("localMode", false));
    }

    /** Stores the user; null clears it. */
    public static void setUserInfo(Context context, UserInfo info) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        if (info == null) {
            editor.clear();
        } else {
            editor.putString("userName", info.userName).putString("fullName", info.fullName)
                    .putBoolean("localMode", info.localMode);
        }
        editor.commit();
    }

    public String getFullName() {
        return fullName;
    }

    public boolean isLocalMode() {
        return localMode;
    }
}
