package app.alarm2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseShareList;
import com.Player.web.response.ShareDeviceBean;
import com.farsi.valnerel.R;
import com.renvivio.custom.Fara419PlayNode;

import app.player.cloud.client.ApiClient;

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

    /** The nodes this account has shared with others. */
    public static void queryShareList(int type, AlarmCallbacks.Callback<List<ShareDeviceBean>, Integer> callback) {
        ApiClient.getInstance().queryShareList(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                ResponseShareList response = (ResponseShareList) msg.obj;
                if (response == null || response.h.e != 200) {
                    callback.onError(R.string.u4);
                } else {
                    callback.onSuccess(response.shares);
                }
            }
        });
    }

    /** Takes the nodes back from the account they were shared with. */
    public static void cancelShare(ArrayList<String> nodeIds, String shareTo, AlarmCallbacks.Callback<Integer, Integer> callback) {
        ApiClient.getInstance().cancelShare(nodeIds, shareTo, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;
                if (response == null || response.h.e != 200) {
                    callback.onError(R.string.u4);
                } else {
                    callback.onSuccess(R.string.share_revoked);
                }
            }
        });
    }
}
