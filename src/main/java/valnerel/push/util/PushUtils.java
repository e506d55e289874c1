/*
 * Fetches the Firebase Cloud Messaging registration token and sends it to the backend.
 * requestPushToken and getPushToken fetch the token asynchronously and store it in the shared
 * static pushToken. setUserPush then reads that field, submits it through ApiClient and logs
 * whether the reply header carried code 200. Because the fetch completes later, a fetch must
 * finish before setUserPush does anything. isAppInForeground is a separate check of this app's
 * process importance.
 */
package valnerel.push.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ValneRel.project.activity.Fara419LaunchActivity;
import com.Player.web.response.ResponseCommon;
import com.renvivio.custom.Fara419NativeConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import app.player.cloud.client.ApiClient;
import app.utils.NetworkUtils;
import app.player.stream.Logger;

import java.util.List;

public class PushUtils {
    private static final String TAG = "Fara419AlarmUtils";
    public static boolean enabled = true;
    /**
     * Shared cache written by the completion listeners of getPushToken and requestPushToken and
     * read by setUserPush; it stays empty until a fetch succeeds, and a failed fetch leaves it
     * unchanged.
     */
    public static String pushToken = "";

    public static void configure(Context context, Fara419NativeConfig config) {
    }

    /**
     * Returns true unconditionally, which selects the FCM branch in getPushToken, requestPushToken
     * and setUserPush.
     */
    public static boolean useFcm() {
        return true;
    }

    public static String getPushToken() {
        // A fetch starts only when no token is cached, but the method returns at once; the
        // listener sets pushToken later, so this call returns the value cached before it, an empty
        // string on the first call.
        if (useFcm() && TextUtils.isEmpty(pushToken)) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        Logger.error(TAG, "Fetching FCM registration token failed\uff1a" + task.getException());
                        return;
                    }
                    pushToken = task.getResult();
                    Logger.info("pushToken", "pushToken=" + pushToken);
                }
            });
        }
        return pushToken;
    }

    public static boolean isAppInForeground(Context context) {
        // Looks for a running process whose name equals the package name and whose importance is
        // IMPORTANCE_FOREGROUND; a process of this app under another name does not match, and a
        // null process list counts as not in foreground.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(packageName)
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;  // app is in foreground
            }
        }
        return false;
    }

    public static void requestPushToken(Context context) {
        // Unlike getPushToken, this fetches even when a token is already cached and overwrites
        // pushToken with the new result; context is not used.
        if (useFcm()) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        Logger.debug(TAG, "Fetching FCM registration token failed:" + task.getException());
                        return;
                    }
                    pushToken = task.getResult();
                    Logger.debug(TAG, "Token ID:" + pushToken);
                }
            });
        }
    }

    /**
     * Each request's Handler is created without arguments, so it binds to the calling thread's
     * Looper; this method must run on a thread that has a Looper, such as the main thread.
     */
    @SuppressLint("HandlerLeak")
    public static void setUserPush(Context context) {
        // With no token there is nothing to register, so the method logs and returns;
        // requestPushToken must have completed successfully beforehand.
        if (TextUtils.isEmpty(pushToken)) {
            Logger.info("setUserPush", "pushToken=null");
            return;
        }

        if (useFcm()) {
            context.getPackageName();
            Logger.debug("setUserPush", "setUserPush intent----->" + Fara419LaunchActivity.class.getName());
            // The second argument is 2 when NetworkUtils.isChinese(context) is true and 1
            // otherwise; the reply arrives as a Message whose obj is read as a ResponseCommon.
            ApiClient.getInstance().setUserPushWithIntent(1, (NetworkUtils.isChinese(context)) ? 2 : 1, pushToken, 1, 0,
                    "intent", "", "fcm", 0, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            // The do-while(false) lets break jump to the failure log, so a null
                            // result, a null header and any code other than 200 are all logged as
                            // failed.
                            do {
                                ResponseCommon result = (ResponseCommon) msg.obj;
                                if (result == null) {
                                    break;
                                }
                                if (result.header == null) {
                                    break;
                                }

                                if (result.header.code == 200) {
                                    Logger.debug("setUserPush", "setUserPush success");
                                    return;
                                }
                            } while (false);

                            Logger.debug("setUserPush", "setUserPush failed");
                        }
                    });
        } else {
            // Same registration without the intent arguments, tagged "jpush" instead of "fcm"; its
            // handler applies the same test for code 200.
            ApiClient.getInstance().setUserPush(1, (NetworkUtils.isChinese(context)) ? 2 : 1, pushToken, 1, 0, "jpush", 0,
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            do {
                                ResponseCommon result = (ResponseCommon) msg.obj;
                                if (result == null) {
                                    break;
                                }
                                if (result.header == null) {
                                    break;
                                }

                                if (result.header.code == 200) {
                                    Logger.debug("setUserPush", "设置用户推送成功");
                                    return;
                                }
                            } while (false);

                            Logger.debug("setUserPush", "设置用户推送失败");
                        }
                    });
        }
    }
}
