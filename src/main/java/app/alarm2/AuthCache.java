package app.alarm2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.Player.web.response.ResponseLogin;
import com.Player.web.response.UserInfo;
import com.farsi.valnerel.R;

import app.player.cloud.client.ApiClient;

/**
 * The account session: who is logged in, cached so the next start can log in again, and the
 * account requests to the cloud server. Callback integers are string resources to show.
 */
public class AuthCache {
    private static final String PREFS = "auth_cache";

    /** 0 = phone, 2 = e-mail. */
    public static int loginType;
    public static String userName = "";
    public static String password = "";
    public static String authId = "";
    public static String authToken = "";
    public static boolean autoLogin;

    /** Loads the cached session. */
    public static void init(Application app) {
        SharedPreferences sp = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        loginType = sp.getInt("loginType", 0);
        userName = sp.getString("userName", "");
        password = sp.getString("password", "");
        authId = sp.getString("authId", "");
        authToken = sp.getString("authToken", "");
        autoLogin = sp.getBoolean("autoLogin", false);
    }

    private static void save(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("loginType", loginType)
                .putString("userName", userName)
                .putString("password", password)
                .putString("authId", authId)
                .putString("authToken", authToken)
                .putBoolean("autoLogin", autoLogin)
                .commit();
    }

    /** Forgets the session; the account name stays to prefill the login screen. */
    public static void clearLogin(Context context) {
        password = "";
        authId = "";
        authToken = "";
        autoLogin = false;
        save(context);
    }

    /**
     * Logs the account in. On success the session is cached for the next start and onSuccess gets
     * 0; on failure onError gets the message to show.
     */
    public static void login(Activity activity, int type, String user, String pwd, String id, String token,
                             String server, String pushToken, AlarmCallbacks.Callback<Integer, Integer> callback) {
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
            callback.onError(R.string.login_empty);
            return;
        }
        Context app = activity.getApplicationContext();
        ApiClient.getInstance().login(user, pwd, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                ResponseLogin response = (ResponseLogin) msg.obj;
                if (response == null) {
                    callback.onError(R.string.u4);
                    return;
                }
                switch (response.h.e) {
                    case 200:
                        loginType = type;
                        userName = user;
                        password = pwd;
                        authId = response.b.user_id;
                        authToken = response.b.access_token;
                        autoLogin = true;
                        save(app);
                        UserInfo.setUserInfo(app, new UserInfo(user, response.b.full_name, false));
                        callback.onSuccess(0);
                        break;
                    case 404:
                        callback.onError(R.string.login_unknown_account);
                        break;
                    default:
                        callback.onError(R.string.login_wrong_password);
                        break;
                }
            }
        });
    }
}
