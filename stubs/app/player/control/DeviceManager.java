// Stand-in for the camera SDK: transparent data from the app to a device.
package app.player.control;

import sim.Camera;
import sim.Cameras;

public class DeviceManager {
    private static DeviceManager instance;

    private DeviceManager() {
    }

    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    /**
     * Sends the JSON to the device with the umid (type 102 = call control; {"cmd":4,"op":2}
     * rejects its call). 0 = delivered, -111 = the device is not reachable, -1 = not JSON.
     */
    public int sendTransData(String umid, int type, String json) {
        Camera cam = Cameras.reach(umid, null, 0);
        if (cam == null) {
            return -111;
        }
        return cam.receiveTransData(type, json);
    }
}
