package app.alarm2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseLogin;
import com.Player.web.response.UserInfo;
import com.farsi.valnerel.R;

import app.player.cloud.client.ApiClient;
import app.player.cloud.client.CloudServer.CodePurpose;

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
    /** player preferences: start video and sound as soon as a camera opens */
    public static boolean autoPlay = true;
    public static boolean autoAudio;

    /** Loads the cached session. */
    public static void init(Application app) {
        SharedPreferences sp = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        loginType = sp.getInt("loginType", 0);
        userName = sp.getString("userName", "");
        password = sp.getString("password", "");
        authId = sp.getString("authId", "");
        authToken = sp.getString("authToken", "");
        autoLogin = sp.getBoolean("autoLogin", false);
        autoPlay = sp.getBoolean("autoPlay", true);
        autoAudio = sp.getBoolean("autoAudio", false);
    }

    /** Keeps the player preferences. */
    public static void saveConfig(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("autoPlay", autoPlay)
                .putBoolean("autoAudio", autoAudio)
                .commit();
    }

    /** Caches the session for the next start. */
    public static void saveUserInfo(Context context) {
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
        saveUserInfo(context);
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
                        saveUserInfo(app);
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

    /** Sends a code to the e-mail address: kind 1 to register, 2 to reset the password. */
    public static void sendVerifyCode(Activity activity, int kind, String email,
                                      AlarmCallbacks.Callback<Integer, Integer> callback) {
        sendCode(email, kind == 1 ? CodePurpose.REGISTER : CodePurpose.RESET, callback);
    }

    /** Sends a code by SMS to the phone: kind 2 to register, 1 to reset the password. */
    public static void sendVerifyCode(int kind, String phone, String areaCode,
                                      AlarmCallbacks.Callback<Integer, Integer> callback) {
        sendCode(areaCode + phone, kind == 2 ? CodePurpose.REGISTER : CodePurpose.RESET, callback);
    }

    private static void sendCode(String account, CodePurpose purpose, AlarmCallbacks.Callback<Integer, Integer> callback) {
        ApiClient.getInstance().sendVerifyCode(account, purpose, new StatusHandler() {
            @Override
            void onStatus(int status) {
                if (status == 200) {
                    callback.onSuccess(R.string.code_sent);
                } else {
                    callback.onError(status == 409 ? R.string.account_exists
                            : status == 404 ? R.string.login_unknown_account : R.string.u4);
                }
            }
        });
    }

    public static void registerByEmail(String email, String pwd, String code,
                                       AlarmCallbacks.Callback<Integer, Integer> callback) {
        register(email, pwd, code, callback);
    }

    public static void register(String areaCode, String phone, String pwd, String code,
                                AlarmCallbacks.Callback<Integer, Integer> callback) {
        register(areaCode + phone, pwd, code, callback);
    }

    private static void register(String account, String pwd, String code,
                                 AlarmCallbacks.Callback<Integer, Integer> callback) {
        ApiClient.getInstance().register(account, pwd, code, new StatusHandler() {
            @Override
            void onStatus(int status) {
                if (status == 200) {
                    callback.onSuccess(R.string.register_done);
                } else {
                    callback.onError(status == 514 ? R.string.w_ : status == 409 ? R.string.account_exists : R.string.u4);
                }
            }
        });
    }

    /**
     * Sets a new password with a code sent to the account (type 2 e-mail, 1 phone). onError gets
     * the server's status: 514 for a wrong code.
     */
    public static void resetPassword(String account, String code, String pwd, int type,
                                     AlarmCallbacks.Callback<Integer, Integer> callback) {
        ApiClient.getInstance().resetPassword(account, code, pwd, new StatusHandler() {
            @Override
            void onStatus(int status) {
                if (status == 200) {
                    callback.onSuccess(R.string.reset_done);
                } else {
                    callback.onError(status);
                }
            }
        });
    }

    public static void modifyPassword(String oldPwd, String newPwd, AlarmCallbacks.Callback<Integer, Integer> callback) {
        ApiClient.getInstance().modifyPassword(oldPwd, newPwd, new StatusHandler() {
            @Override
            void onStatus(int status) {
                if (status == 200) {
                    callback.onSuccess(R.string.password_changed);
                } else {
                    callback.onError(status == 403 ? R.string.login_wrong_password : R.string.u4);
                }
            }
        });
    }

    /** Deletes the logged-in account on the server and forgets its session here. */
    public static void logoutAccount(Context context, AlarmCallbacks.Callback<Integer, Integer> callback) {
        Context app = context.getApplicationContext();
        ApiClient.getInstance().deleteAccount(new StatusHandler() {
            @Override
            void onStatus(int status) {
                if (status == 200) {
                    userName = "";
                    clearLogin(app);
                    UserInfo.setUserInfo(app, null);
                    callback.onSuccess(R.string.account_deleted);
                } else {
                    callback.onError(R.string.u4);
                }
            }
        });
    }

    /** True for a phone number of 5 to 13 digits that with its area code makes at most 15. */
    public static boolean checkPhoneNumber(String areaCode, String phone) {
        String area = areaCode.replace("+", "");
        return phone.matches("\\d{5,13}") && area.length() + phone.length() <= 15;
    }

    /** Reads a plain status reply: -1 when the server could not be reached. */
    private abstract static class StatusHandler extends Handler {
        StatusHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            ResponseCommon response = (ResponseCommon) msg.obj;
            onStatus(response == null ? -1 : response.h.e);
        }

        abstract void onStatus(int status);
    }
}
