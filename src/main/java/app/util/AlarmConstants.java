package app.util;

import android.content.Context;
import android.os.Environment;

import com.ValneRel.project.Fara419MyApplication;
import com.renvivio.custom.Fara419PlayNode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide names, folders and device-node helpers.
 */
public class AlarmConstants {
    /** The app's display name, set at SDK start-up. */
    public static String appName = "";
    /** Where the SDK writes device logs, set at SDK start-up. */
    public static String devLogPath = "";
    /** The notify parameter this app registers with a device's alarm settings. */
    public static final String NOTIFY_PARAM = "app_push";
    /** The arming mode sent when arming or disarming a device's alarms. */
    public static final String ARM_MODE = "all";
    /** Same as ARM_MODE (the disarm path's name). */
    public static final String ALARM_PARAM = ARM_MODE;
    /** The folder for the device trace logs. */
    public static final String LOG_DIR = root("log");

    private static String root(String name) {
        Context context = Fara419MyApplication.appContext;
        File base = context == null ? null : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null && context != null) {
            base = context.getFilesDir();
        }
        String dir = base == null ? name : new File(base, name).getAbsolutePath();
        return dir + "/";
    }

    public static String getImageDir() {
        return root("snapshot");
    }

    /** Same as getImageDir. */
    public static String getImageRoot() {
        return getImageDir();
    }

    public static String getRecordRoot() {
        return root("record");
    }

    /** The frames the player keeps for itself (connection thumbnails), apart from the album's snapshots. */
    public static String getSnapshotRoot() {
        return root("thumb");
    }

    public static String getVideoDir() {
        return root("record");
    }

    public static String getThumbDir() {
        return root("thumb");
    }

    /** A list of copies, so callers can change the nodes without touching the stored ones. */
    public static List<Fara419PlayNode> copyNodes(List<Fara419PlayNode> nodes) {
        List<Fara419PlayNode> copies = new ArrayList<>();
        if (nodes != null) {
            for (Fara419PlayNode node : nodes) {
                copies.add(node.clone());
            }
        }
        return copies;
    }

    public static Fara419PlayNode findNode(List<Fara419PlayNode> nodes, String nodeId) {
        if (nodes != null && nodeId != null) {
            for (Fara419PlayNode node : nodes) {
                if (nodeId.equals(node.getNodeId())) {
                    return node;
                }
            }
        }
        return null;
    }

    /** Same as findNode, under the names the screens use (either argument order). */
    public static Fara419PlayNode findNodeById(List<Fara419PlayNode> nodes, String nodeId) {
        return findNode(nodes, nodeId);
    }

    public static Fara419PlayNode findNodeById(String nodeId, List<Fara419PlayNode> nodes) {
        return findNode(nodes, nodeId);
    }

    /** Same as prepareNodes. */
    public static void prepare(List<Fara419PlayNode> nodes) {
        prepareNodes(nodes);
    }

    /**
     * Readies a freshly loaded device list: each node keeps the expanded states and the snapshot
     * that the node with the same id had in the list shown so far.
     */
    public static void prepareNodes(List<Fara419PlayNode> nodes) {
        Fara419MyApplication app = (Fara419MyApplication) Fara419MyApplication.appContext;
        List<Fara419PlayNode> shown = app == null ? null : app.getAllNodes();
        for (Fara419PlayNode node : nodes) {
            Fara419PlayNode old = findNode(shown, node.getNodeId());
            if (old != null) {
                node.isExanble = old.isExanble;
                node.isExanble2 = old.isExanble2;
                node.isExanble3 = old.isExanble3;
                node.thumbFile = old.thumbFile;
                node.setImgTime(old.getImgTime());
            }
        }
    }
}
