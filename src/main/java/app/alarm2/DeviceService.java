package app.alarm2;

import com.renvivio.custom.Fara419PlayNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Device management on the account server, and the account's device nodes as last loaded.
 */
public class DeviceService {
    private static List<Fara419PlayNode> dvrNodes = new ArrayList<>();
    private static List<Fara419PlayNode> cameraNodes = new ArrayList<>();

    public static synchronized void setDvrNodes(List<Fara419PlayNode> nodes) {
        dvrNodes = nodes;
    }

    public static synchronized void setCameraNodes(List<Fara419PlayNode> nodes) {
        cameraNodes = nodes;
    }
}
