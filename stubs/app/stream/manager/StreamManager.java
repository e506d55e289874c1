// Stand-in for the camera SDK: the global callback for data the devices push to the app.
package app.stream.manager;

import android.os.Handler;
import android.os.Looper;

import app.player.stream.FrameDataCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One callback (the last registered) receives what devices push over the players' open
 * sessions, on the main thread: onFrame(session handle, 0, JSON bytes, length), the handle
 * being the player's getChannelId().
 */
public class StreamManager {
    private static FrameDataCallback callback;
    /** open sessions: handle -> device umid */
    private static final Map<Long, String> sessions = new HashMap<>();
    private static Handler main;

    private StreamManager() {
    }

    public static synchronized void registerFrameCallback(FrameDataCallback cb) {
        callback = cb;
    }

    /** A player opened a session with the device (called by the player). */
    public static synchronized void openSession(long handle, String umid) {
        if (umid != null && !umid.isEmpty()) {
            sessions.put(handle, umid);
        }
    }

    public static synchronized void closeSession(long handle) {
        sessions.remove(handle);
    }

    /**
     * The device pushes a message: every open session with it delivers it to the callback. The
     * number of sessions it went to.
     */
    public static int pushFromDevice(String umid, String json) {
        List<Long> handles = new ArrayList<>();
        FrameDataCallback cb;
        synchronized (StreamManager.class) {
            cb = callback;
            for (Map.Entry<Long, String> e : sessions.entrySet()) {
                if (e.getValue().equals(umid)) {
                    handles.add(e.getKey());
                }
            }
            if (main == null) {
                main = new Handler(Looper.getMainLooper());
            }
        }
        if (cb == null) {
            return 0;
        }
        final byte[] data = json.getBytes(StandardCharsets.UTF_8);
        for (final long handle : handles) {
            main.post(() -> cb.onFrame(handle, 0, data, data.length));
        }
        return handles.size();
    }
}
