// Stand-in for the camera SDK: the search for record files on a device.
package app.sdk.search;

import android.content.Context;

import com.Player.Source.Date_Time;
import com.Player.Source.TVideoFile;
import com.Player.web.request.ConnectInfo;

import java.util.ArrayList;
import java.util.List;

import sim.Camera;
import sim.Cameras;

/**
 * A search is started by device id or by conn params and then read file by file until null.
 * A start returns the number of files found (> 0), or -112 none, -111 device unreachable,
 * -144 login refused, -1 bad request. The app's alias names (ALIASES.txt) are this class; member
 * synonyms: searchByConnParams = startConnSearch = startSearch(7 args); searchByDevId =
 * startSearch(4 args); every next*File reads the same list; release = stopSearch.
 */
public class VideoSearchClient {
    public static final int NO_RECORD = -112;
    public static final int OFFLINE = -111;
    public static final int NO_PERMISSION = -144;
    public static final int BAD_REQUEST = -1;
    /** the record-type mask for every kind */
    public static final int TYPE_ALL = 0xff;

    private final Context context;
    private final List<TVideoFile> files = new ArrayList<>();
    private int next;

    public VideoSearchClient(Context context) {
        this.context = context;
    }

    /** Searches the device (by conn params, with its login) on the conn params' channel. */
    public synchronized long searchByConnParams(String connParams, Date_Time start, Date_Time end, int streamType,
                                                int a, int b, int c) {
        reset();
        ConnectInfo ci = ConnectInfo.changetoConnectInfo(connParams);
        if (ci == null || start == null || end == null) {
            return BAD_REQUEST;
        }
        Camera cam = Cameras.reach(ci.DevId, ci.DevIp, ci.DevPort);
        if (cam == null) {
            return OFFLINE;
        }
        if (cam.checkLogin(ci.DevUserName, ci.DevUserPwd, Cameras.atHotspot(ci.DevIp, ci.DevPort)) != 0) {
            return NO_PERMISSION;
        }
        return collect(cam, ci.DevChNo, start, end, TYPE_ALL);
    }

    public long startConnSearch(String connParams, Date_Time start, Date_Time end, int streamType, int a, int b, int c) {
        return searchByConnParams(connParams, start, end, streamType, a, b, c);
    }

    public long startSearch(String connParams, Date_Time start, Date_Time end, int streamType, int a, int b, int c) {
        return searchByConnParams(connParams, start, end, streamType, a, b, c);
    }

    /**
     * Searches every channel of the device with the umid through the cloud account (no device
     * login); type is a mask of 1 schedule, 2 alarm, 4 manual (0xff = all).
     */
    public synchronized int searchByDevId(String devId, Date_Time start, Date_Time end, int type) {
        reset();
        if (devId == null || devId.isEmpty() || start == null || end == null) {
            return BAD_REQUEST;
        }
        Camera cam = Cameras.reach(devId, null, 0);
        if (cam == null) {
            return OFFLINE;
        }
        return collect(cam, -1, start, end, type);
    }

    public int startSearch(String devId, Date_Time start, Date_Time end, int type) {
        return searchByDevId(devId, start, end, type);
    }

    private int collect(Camera cam, int channel, Date_Time start, Date_Time end, int type) {
        long from = start.toMillis();
        long to = end.toMillis();
        if (to <= from) {
            return BAD_REQUEST;
        }
        for (int ch = 0; ch < cam.channels; ch++) {
            if (channel >= 0 && ch != channel) {
                continue;
            }
            for (TVideoFile f : cam.recordings(ch, from, to)) {
                if ((type & (1 << (f.iCreateMode - 1))) != 0) {
                    files.add(f);
                }
            }
        }
        files.sort((x, y) -> Long.compare(x.startMillis(), y.startMillis()));
        cam.log("record search " + start + " - " + end + ": " + files.size() + " files");
        return files.isEmpty() ? NO_RECORD : files.size();
    }

    /** The next file of the search, or null at the end. */
    public synchronized TVideoFile nextFile() {
        return next < files.size() ? files.get(next++) : null;
    }

    public TVideoFile nextConnParamsFile() {
        return nextFile();
    }

    public TVideoFile nextConnSearchFile() {
        return nextFile();
    }

    public TVideoFile nextDevIdFile() {
        return nextFile();
    }

    public TVideoFile nextSearchFile() {
        return nextFile();
    }

    public synchronized void stopSearch() {
        reset();
    }

    public void release() {
        stopSearch();
    }

    private void reset() {
        files.clear();
        next = 0;
    }
}
