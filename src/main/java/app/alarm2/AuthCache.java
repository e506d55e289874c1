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
import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.entity.AuthResponse;
import com.renvivio.entity.CloudOrder;
import com.renvivio.entity.FlowInfo;
import com.Player.web.response.ResponseLogin;
import com.Player.web.response.UserInfo;
import com.farsi.valnerel.R;

import app.player.cloud.client.ApiClient;
import app.player.cloud.client.CloudServer.CodePurpose;

import java.util.ArrayList;
import java.util.List;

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
    /** PTZ speed of the live view's pan/tilt buttons (1..10). */
    public static int ptzSpeed = 5;
    /** Whether a cloud account is logged in (settings that need the account are enabled). */
    public static boolean authorized;
    /** The cloud's storage credentials for uploads; null until the server hands them out. */
    public static AuthResponse authResponse;
    /** The player's play model: true for the smooth (buffered) model, false for real time. */
    public static boolean playModeFlag;
    /** The stream type the live view opens with: 0 main, 1 sub. */
    public static int defaultStreamMode = 1;
    /** Whether live video fills its cell (passed as fitScreen to the play layout). */
    public static final boolean DEFAULT_PLAY_TYPE = false;
    public static boolean playMode = DEFAULT_PLAY_TYPE;
    public static boolean current = DEFAULT_PLAY_TYPE;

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
        ptzSpeed = sp.getInt("ptzSpeed", 5);
        authorized = autoLogin && !TextUtils.isEmpty(authToken);
    }

    /** Keeps the player preferences. */
    public static void saveConfig(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("autoPlay", autoPlay)
                .putBoolean("autoAudio", autoAudio)
                .putInt("ptzSpeed", ptzSpeed)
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
        authorized = false;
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
                        authorized = true;
                        authResponse = new AuthResponse();
                        authResponse.token = response.b.access_token;
                        authResponse.oss_cfg = response.b.oss_cfg;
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

    /**
     * The 4G data plan of the device with this uid; onError gets the server's status (404 when it
     * has none) or -1 when the server could not be reached.
     */
    public static void queryFlowInfo(Context context, String umid, AlarmCallbacks.Callback<FlowInfo, Integer> callback) {
        JSONObject body = new JSONObject();
        body.put("uid", umid);
        ApiClient.getInstance().sendCloudRequest("1.0.1", "/iot/flow/query", body.toJSONString(),
                new DataHandler(callback) {
                    @Override
                    void onData(String data) {
                        callback.onSuccess(JSON.parseObject(data, FlowInfo.class));
                    }
                });
    }

    /** The cloud-storage orders of the nodes' device channels (an empty list when none has one). */
    public static void queryCloudOrders(List<Fara419PlayNode> nodes, AlarmCallbacks.Callback<List<CloudOrder>, Integer> callback) {
        JSONArray channels = new JSONArray();
        for (Fara419PlayNode node : nodes == null ? new ArrayList<Fara419PlayNode>() : nodes) {
            JSONObject channel = new JSONObject();
            channel.put("uid", node.umid);
            channel.put("channel", node.dev_ch_no);
            channels.add(channel);
        }
        JSONObject body = new JSONObject();
        body.put("channels", channels);
        ApiClient.getInstance().sendCloudRequest("1.0.2", "/oss/order/query", body.toJSONString(),
                new DataHandler(callback) {
                    @Override
                    void onData(String data) {
                        callback.onSuccess(JSON.parseArray(data, CloudOrder.class));
                    }
                });
    }

    /**
     * Reads a JSON API reply: its data on code 200, else onError gets the code (-1 when the server
     * could not be reached).
     */
    private abstract static class DataHandler extends Handler {
        private final AlarmCallbacks.Callback<?, Integer> callback;

        DataHandler(AlarmCallbacks.Callback<?, Integer> callback) {
            super(Looper.getMainLooper());
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            ResponseNewBaseDictionary response = (ResponseNewBaseDictionary) msg.obj;
            if (response == null || response.code != 200 || response.data == null) {
                callback.onError(response == null ? -1 : response.code);
                return;
            }
            onData(String.valueOf(response.data));
        }

        abstract void onData(String data);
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
