/*
 * Receives Firebase Cloud Messaging pushes, turns them into local notifications, and stores each
 * new push token in PushUtils. onMessageReceived builds a Fara419AlarmMessage from the data map
 * and passes it through handleAlarmMessage and notifyAlarm to showNotification. showNotification
 * draws a custom view and posts it, first downloading an optional thumbnail on a worker thread.
 * Every call shares the static notificationId and notificationManager: notifyAlarm advances the id
 * and creates the manager, so showNotification must be reached through it. Event 75 also opens the
 * video-call screen at once.
 */
package com.ValneRel.message.tools;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.ValneRel.project.activity.Fara419LaunchActivity;
import com.ValneRel.project.activity.VideoCallNotificationActivity;
import com.farsi.valnerel.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import valnerel.push.util.PushUtils;
import app.player.stream.Logger;
import app.utils.StreamData;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 静态消息推送
 */
public class FcmMessageService extends FirebaseMessagingService {
    public final static String TAG = "MessageService";
    /**
     * Serves as both the notification id and the PendingIntent request code. notifyAlarm keeps it
     * in 1 to 19, so the twentieth alarm reuses id 1 and replaces that notification.
     */
    public static int notificationId = 0;

    public int counter = 0;

    private Context context = null;

    /**
     * Stays null until notifyAlarm first creates it from the context it is given.
     */
    public static NotificationManagerCompat notificationManager;

    public FcmMessageService() {
        // The service is its own Context, and the instance methods pass it to the static helpers.
        context = this;
    }
    /**
     * 默认震动
     */
    public static void vibrate2(Context context, long millisecond) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(millisecond);
    }

    /**
     * The image thread posts back here, so the view update and notify run on the looper of the
     * thread that initialized this class.
     */
    private static Handler mainHandler = new Handler();

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Blocks on the network, so showNotification calls it off the main thread. It returns null for
     * an empty URL, when StreamData.streamEnabled is false, or on any exception, which is printed
     * and swallowed. The connection is disconnected in finally on every path.
     */
    public static Bitmap downloadBitmap(String url) {
        if (TextUtils.isEmpty(url)) return null;
        if (!StreamData.streamEnabled) return null;
        HttpURLConnection conn = null;
        try {
            URL uri = new URL(url);
            conn = (HttpURLConnection) uri.openConnection();
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            // Asks for an uncompressed body, so BitmapFactory reads the raw image bytes.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setUseCaches(false);
            InputStream inputStream = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            Bitmap bitmap = BitmapFactory.decodeStream(bis);
            inputStream.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * Reads notificationManager without creating it, so notifyAlarm must run first. AlarmTime is
     * only logged.
     */
    public static void showNotification(final Context context, String title, String message, String img_url, String AlarmTime, Fara419AlarmMessage alarm) {
        Logger.log(TAG, "title: " + title + "   message: " + message + " time:" + AlarmTime);
        // The tap opens the app; a doorbell call (event 75) goes with it, which the launch screen
        // hands on to home for the call screen.
        Intent intent = new Intent(context, Fara419LaunchActivity.class);
        if (alarm != null && alarm.AlarmEvent == 75) {
            alarm.notificationId = notificationId;
            intent.putExtra("message", alarm);
        }

        int smallIcon = R.drawable.icon;

        // Each id slot keeps its own PendingIntent; when a slot is reused, FLAG_UPDATE_CURRENT
        // replaces its extras. Android 12 and up requires a mutability flag, which FLAG_IMMUTABLE
        // supplies.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);


        NotificationCompat.Builder builder;
        // Oreo notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a notification needs a channel. This one has high importance,
            // vibration, lights and the default notification sound, and is registered on every
            // call once the manager exists.
            String channelId = "MessageId";
            String channelName = "Alarm";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300});
            notificationChannel.enableLights(true);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            notificationChannel.setSound(alarmSound, audioAttributes);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            // Before Android 8 there are no channels, so the builder takes no channel id.
            builder = new NotificationCompat.Builder(context);
        }

        // The image slot in this layout is filled only if a downloaded bitmap arrives later.
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ef);
        remoteViews.setImageViewResource(R.id.z1, R.drawable.icon);
        remoteViews.setTextViewText(R.id.a56, title);
        // Full-width punctuation becomes ASCII, e.g. "【Door】：open！" becomes "[Door]:open!". None
        // of these characters are regex metacharacters, so replaceAll matches them literally. A
        // null message throws here, and onMessageReceived catches it.
        message = message.replaceAll("【", "[");
        message = message.replaceAll("：", ":");
        message = message.replaceAll("，", ",");
        message = message.replaceAll("。", ".");
        message = message.replaceAll("】", "]");
        message = message.replaceAll("！", "!");
        remoteViews.setTextViewText(R.id.f_, message);

        // 1 is PRIORITY_HIGH, which sets urgency on devices before Android 8, where channel
        // importance does not exist.
        builder.setPriority(1);
        builder.setTicker(title).setSmallIcon(smallIcon).setContentText(message).setContentIntent(pendingIntent).setColor(ContextCompat.getColor(context, R.color.aw))
                .setCustomContentView(remoteViews);
        final NotificationCompat.Builder capturedBuilder = builder;

        // With an image URL, posting waits for the download on a worker thread, and a null bitmap
        // posts without the image.
        if (!TextUtils.isEmpty(img_url)) {
            final int postId = notificationId;
            new Thread() {
                @Override
                public void run() {
                    // Runs on this thread because downloadBitmap blocks.
                    final Bitmap bitmap = downloadBitmap(img_url);
                    getMainHandler().post(() -> {
                        if (bitmap != null) {
                            remoteViews.setImageViewBitmap(R.id.zn, bitmap);
                        }
                        // The id is taken when this alarm is shown, so a newer alarm cannot change
                        // it.
                        notificationManager.notify(postId, capturedBuilder.build());
                    });
                    super.run();
                }
            }.start();
        } else {
            notificationManager.notify(notificationId, builder.build());
        }
    }

    public static void notifyAlarm(final Context context, String title, String message, String img_url, String AlarmTime, Fara419AlarmMessage alarm) {
        notificationId++;
        // Wraps after 19: the id goes 19 → 20 → 1, so ids stay in 1 to 19.
        if (notificationId == 20) {
            notificationId = 1;
        }
        if (notificationManager == null) {
            notificationManager = NotificationManagerCompat.from(context);
        }
        showNotification(context, title, message, img_url, AlarmTime, alarm);
    }

    /**
     * Uses the camera name, not the push title, as the notification title. AlarmSmallImg supplies
     * the thumbnail URL, and the alarm itself goes along for the tap intent.
     */
    public void handleAlarmMessage(Fara419AlarmMessage fara419AlarmMessage) {
        final int AlarmEvent = fara419AlarmMessage.AlarmEvent;
        final String CameraName = fara419AlarmMessage.CameraName;
        final String message = fara419AlarmMessage.body;
        notifyAlarm(context, CameraName, message, fara419AlarmMessage.AlarmSmallImg, fara419AlarmMessage.AlarmTime, fara419AlarmMessage);
    }

    /**
     * Broadcasts a custom action with no extras, reaching only receivers registered for this
     * action string.
     */
    public void sendModifyScreenBroadcast() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MODIFYSCREEN");
        sendBroadcast(intent);  //发送更新屏幕显示的广播

    }

    /**
     * Same shape as sendModifyScreenBroadcast, with the PLAY action.
     */
    public void sendPlayBroadcast() {
        Intent intent2 = new Intent();
        intent2.setAction("android.intent.action.PLAY");
        sendBroadcast(intent2);
    }

    /**
     * 消息接收
     *
     * @param remoteMessage Object containing the message data and notification payload.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Logger.log(TAG, "RemoteMessage onMessageReceived ");
        try {
            Map<String, String> data = remoteMessage.getData();
            // A data payload is an alarm. AlarmEvent and DevChNo must be integer strings, because
            // Integer.parseInt throws on a missing or malformed value and the catch below then
            // drops the whole message.
            if (data.size() > 0) {
                Fara419AlarmMessage fara419AlarmMessage = new Fara419AlarmMessage();
                fara419AlarmMessage.DevUmid = data.get("DevUmid");
                fara419AlarmMessage.CameraId = data.get("CameraId");
                fara419AlarmMessage.CameraName = data.get("CameraName");
                fara419AlarmMessage.AlarmId = data.get("AlarmId");
                fara419AlarmMessage.AlarmEvent = Integer.parseInt(data.get("AlarmEvent"));
                fara419AlarmMessage.AlarmTime = data.get("AlarmTime");
                fara419AlarmMessage.DevChNo = Integer.parseInt(data.get("DevChNo"));
                fara419AlarmMessage.AlarmSmallImg = data.get("AlarmSmallImg");

                RemoteMessage.Notification notification = remoteMessage.getNotification();

                // The alarm is shown only when the push also carries a notification part, which
                // supplies its title and body.
                if (notification != null) {
                    Logger.log(TAG, "Notification getBody: " + notification.getBody());
                    fara419AlarmMessage.title = notification.getTitle();
                    fara419AlarmMessage.body = notification.getBody();
                    handleAlarmMessage(fara419AlarmMessage);
                }
                Logger.log(TAG, "Message Data Body: " + fara419AlarmMessage.toString());

                // A doorbell call opens the call screen even without a notification part. It is
                // started from a service, so FLAG_ACTIVITY_NEW_TASK is needed, and it returns
                // before the sender is logged.
                if (fara419AlarmMessage.AlarmEvent == 75) {
                    context.startActivity(new Intent(context, VideoCallNotificationActivity.class).putExtra("message", fara419AlarmMessage).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                }

            } else {
                Logger.log(TAG, " remoteMessage.getData()=null");
                // A notification-only push is shown as is, with no image and no alarm attached.
                if (remoteMessage.getNotification() != null) {
                    String title = remoteMessage.getNotification().getTitle();
                    String body = remoteMessage.getNotification().getBody();
                    Logger.log(TAG, "getTitle(): " + title);
                    notifyAlarm(context, title, body, "", "", null);
                }
            }

            String from = remoteMessage.getFrom();
            if (from != null) {
                Logger.log(TAG, "From: " + from);
            }

        } catch (Exception e) {
            // Every failure here is only logged. getMessage() may be null, and appending "" turns
            // that into the text "null".
            Logger.log(TAG, e.getMessage() + "");
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.log(TAG, "Token ID received");
        // Keeps the token in a static field for other code to read.
        PushUtils.pushToken=token;
    }

}
