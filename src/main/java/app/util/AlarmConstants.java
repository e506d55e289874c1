package app.util;

import com.renvivio.custom.Fara419PlayNode;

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
}
