package app.player.util;

import android.os.Handler;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.farsi.valnerel.R;

import app.alarm2.AlarmCallbacks;
import app.media.player.StreamPlayer;
import common.sdk.client.DeviceClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the UI thread; device commands answer back through the caller's Handler.
 */
public class AsyncExecutor {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "AsyncExecutor");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable work) {
        POOL.execute(work);
    }

    /** The shared device client. */
    public static DeviceClient getDeviceClient() {
        return DeviceClient.getSdk();
    }

    /**
     * Sends a JSON command to the device behind the conn params; onSuccess gets the reply,
     * onError the text id of the message to show when the device did not answer.
     */
    public static void execute(DeviceClient client, String connParams, byte[] json, Handler handler,
                               AlarmCallbacks.Callback<DevResponse, Integer> callback) {
        POOL.execute(() -> deliver(client.callCustomFunc(connParams, 66051, json), handler, callback));
    }

    public static void sendRequest(DeviceClient client, String connParams, byte[] json, Handler handler,
                                   AlarmCallbacks.Callback<DevResponse, Integer> callback) {
        execute(client, connParams, json, handler, callback);
    }

    public static void sendCustomRequest(DeviceClient client, String connParams, byte[] json, Handler handler,
                                         AlarmCallbacks.Callback<DevResponse, Integer> callback) {
        execute(client, connParams, json, handler, callback);
    }

    /** The same over a player's live session. */
    public static void send(StreamPlayer player, byte[] json, Handler handler,
                            AlarmCallbacks.Callback<DevResponse, Integer> callback) {
        POOL.execute(() -> deliver(player.callCustomFunc(json), handler, callback));
    }

    public static void request(StreamPlayer player, byte[] json, Handler handler,
                               AlarmCallbacks.Callback<DevResponse, Integer> callback) {
        send(player, json, handler, callback);
    }

    private static void deliver(DevResponse response, Handler handler, AlarmCallbacks.Callback<DevResponse, Integer> callback) {
        handler.post(() -> {
            if (response == null || response.ret == -1) {
                callback.onError(R.string.q2);
            } else {
                callback.onSuccess(response);
            }
        });
    }
}
