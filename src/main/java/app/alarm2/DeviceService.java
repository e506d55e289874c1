/*
 * Holds the account's device nodes as last loaded, in two static lists that the setters replace
 * whole and getPlayNodes joins into a new list. The other methods send device requests (add,
 * remove, save, share, revoke) through the ApiClient singleton. Each passes a handler on the main
 * looper that turns the server's reply into a string resource for the callback; statusHandler
 * holds the common mapping for plain status replies. searchLocalDevices runs the network search on
 * the given executor and checks what it finds against a snapshot of the stored nodes.
 */
package app.alarm2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.Player.Source.TSearchDev;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.DevShareInfo;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseDevShareList;
import com.Player.web.response.ResponseShareList;
import com.Player.web.response.ShareDeviceBean;
import com.farsi.valnerel.R;
import com.renvivio.custom.Fara419LocalDevBean;
import com.renvivio.custom.Fara419PlayNode;

import app.base.util.check.ValidationUtils;
import app.player.cloud.client.ApiClient;
import app.player.view.DeviceRequest;
import common.sdk.client.DeviceClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Device management on the account server, and the account's device nodes as last loaded.
 */
public class DeviceService {
    /**
     * The setters store the caller's list itself, not a copy. The synchronized methods guard only
     * the swap and the join, not changes made to the lists' contents.
     */
    private static List<Fara419PlayNode> dvrNodes = new ArrayList<>();
    private static List<Fara419PlayNode> cameraNodes = new ArrayList<>();

    public static synchronized void setDvrNodes(List<Fara419PlayNode> nodes) {
        dvrNodes = nodes;
    }

    public static synchronized void setCameraNodes(List<Fara419PlayNode> nodes) {
        cameraNodes = nodes;
    }

    /** The nodes last loaded: devices and stand-alone cameras, then channels. */
    public static synchronized List<Fara419PlayNode> getPlayNodes() {
        // The result is a new list with DVR nodes first, then camera nodes. Adding to it or
        // removing from it leaves the stored lists as they are, but the node objects are shared.
        List<Fara419PlayNode> all = new ArrayList<>(dvrNodes);
        all.addAll(cameraNodes);
        return all;
    }

    /**
     * Checks what the user typed to add a device (type 2 by cloud id, 1 by address); on a problem
     * the callback hears the message and this returns false.
     */
    public static boolean checkDeviceInput(int type, String name, String user, String password, String uid,
                                           String ip, String port, AlarmCallbacks.Callback<Integer, Integer> callback) {
        // Zero means no problem found. The checks run in order and the first failure wins: for
        // type 1 with an empty name, the name message is reported even when the address is also
        // bad. A type other than 1 or 2 skips both the uid and the address checks.
        int error = 0;
        if (TextUtils.isEmpty(name)) {
            error = R.string.device_name_empty;
        } else if (type == 2 && TextUtils.isEmpty(uid)) {
            error = R.string.device_uid_empty;
        } else if (type == 1 && (!ValidationUtils.isValidIp(ip) || TextUtils.isEmpty(port))) {
            error = R.string.device_address_invalid;
        } else if (TextUtils.isEmpty(user)) {
            error = R.string.device_user_empty;
        }
        if (error != 0) {
            callback.onError(error);
            return false;
        }
        return true;
    }

    /** Adds a device that was set up over Wi-Fi and bound through its cloud token. */
    public static void addDevice(Activity activity, DeviceRequest request, AlarmCallbacks.Callback<Integer, Integer> callback) {
        addUidDevice(activity, request, callback);
    }

    /** Adds a device by its cloud id. */
    public static void addUidDevice(Activity activity, DeviceRequest request, AlarmCallbacks.Callback<Integer, Integer> callback) {
        add(request, 2, callback);
    }

    /** Adds a device by its address on the network. */
    public static void addIpDevice(Activity activity, DeviceRequest request, AlarmCallbacks.Callback<Integer, Integer> callback) {
        add(request, 0, callback);
    }

    /**
     * connMode 2 sends the uid and connMode 0 sends the address. The field for the other mode is
     * sent as an empty string, while the port is sent in both modes.
     */
    private static void add(DeviceRequest request, int connMode, AlarmCallbacks.Callback<Integer, Integer> callback) {
        DevItemInfo device = new DevItemInfo();
        device.node_name = request.name;
        device.dev_id = connMode == 2 ? request.uid : "";
        device.ip = connMode == 0 ? request.ip : "";
        device.port = request.port;
        device.vendor_id = 1009;
        device.dev_user = request.user;
        device.dev_passaword = request.password;
        device.dev_ch_num = request.chNum;
        device.dev_stream_no = request.streamNo;
        device.dev_type = request.devType;
        device.modify_pwd = request.modifyPwd;
        device.conn_mode = connMode;
        // A 409 or 404 reply reports device_exists; any other failure, including no reply, reports
        // u4.
        ApiClient.getInstance().addNode(device, statusHandler(callback, R.string.device_added, R.string.device_exists));
    }

    public static void removeDevice(Fara419PlayNode node, AlarmCallbacks.Callback<Integer, Integer> callback) {
        // The node is removed by its node id. Since the refusal message is u4, every failure shows
        // the same text.
        ApiClient.getInstance().deleteNode(node.getNodeId(), statusHandler(callback, R.string.device_removed, R.string.u4));
    }

    /** Saves the node's name, login and stream on the server. */
    public static void updateDevice(DeviceRequest request, AlarmCallbacks.Callback<Integer, Integer> callback) {
        Fara419PlayNode node = request.node;
        DevItemInfo changed = new DevItemInfo();
        changed.node_id = node.getNodeId();
        // When the request has no name, the node's current name is kept. The login and stream come
        // from the node, not the request, so they must already be set on the node before this
        // call.
        changed.node_name = request.name != null ? request.name : node.getName();
        changed.dev_user = node.getDev_user();
        changed.dev_passaword = node.getDev_passaword();
        changed.dev_stream_no = node.getDev_stream_no();
        ApiClient.getInstance().modifyNode(changed, statusHandler(callback, R.string.device_saved, R.string.u4));
    }

    public static void modifyName(DeviceRequest request, AlarmCallbacks.Callback<Integer, Integer> callback) {
        updateDevice(request, callback);
    }

    /** Looks for cameras on the phone's network; marks those the account has already. */
    public static void searchLocalDevices(Context context, ExecutorService executor,
                                          AlarmCallbacks.Callback<List<Fara419LocalDevBean>, Integer> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        // The snapshot is taken on the calling thread before the search starts. Nodes loaded while
        // the search runs are not used to mark results.
        List<Fara419PlayNode> known = getPlayNodes();
        executor.execute(() -> {
            DeviceClient client = DeviceClient.getSdk();
            // The returned count bounds the index loop below; a count of zero or less yields an
            // empty list.
            int count = client.searchDevices(1);
            List<Fara419LocalDevBean> found = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                TSearchDev dev = client.getSearchDevice(i);
                boolean added = false;
                for (Fara419PlayNode node : known) {
                    // The loop does not stop at the first match: added ends true when any stored
                    // node has the same umid.
                    added |= dev.sDevId.equals(node.getUmid());
                }
                found.add(new Fara419LocalDevBean(dev.sDevId, dev.sDevModel, dev.sIpaddr_1, dev.sAdapterMac_1,
                        dev.iDevPort, dev.usChNum, added));
            }
            // The search is stopped after every result is read. The callback then runs on the main
            // thread, even when the list is empty; this path never calls onError.
            client.stopSearch();
            main.post(() -> callback.onSuccess(found));
        });
    }

    /** Shares the nodes with the account. */
    public static void shareDevices(ArrayList<String> nodeIds, String account, AlarmCallbacks.Callback<Integer, Integer> callback) {
        // A 409 or 404 reply reports login_unknown_account, the message for an unknown account.
        ApiClient.getInstance().shareNodes(nodeIds, account, statusHandler(callback, R.string.device_shared, R.string.login_unknown_account));
    }

    /** The accounts the device (by uid) is shared with. */
    public static void getShares(String devId, AlarmCallbacks.Callback<List<DevShareInfo>, Integer> callback) {
        ApiClient.getInstance().queryDevShares(devId, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                ResponseDevShareList response = (ResponseDevShareList) msg.obj;
                // A missing reply and every status other than 200 give the same u4 message; the
                // status itself is not passed on.
                if (response == null || response.h.e != 200) {
                    callback.onError(R.string.u4);
                } else {
                    callback.onSuccess(response.shares);
                }
            }
        });
    }

    public static void queryShareUsers(String devId, AlarmCallbacks.Callback<List<DevShareInfo>, Integer> callback) {
        getShares(devId, callback);
    }

    public static void getDevShareList(String devId, AlarmCallbacks.Callback<List<DevShareInfo>, Integer> callback) {
        getShares(devId, callback);
    }

    public static void unshare(ArrayList<String> nodeIds, String to, AlarmCallbacks.Callback<Integer, Integer> callback) {
        cancelShare(nodeIds, to, callback);
    }

    /** Reads a status reply: 200 → done, 409/404 → the given refusal, else a server error. */
    private static Handler statusHandler(AlarmCallbacks.Callback<Integer, Integer> callback, int done, int refused) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;
                // A null reply counts as status -1. For example, done is reported on 200, refused
                // on 409 or 404, and u4 on 500 or -1.
                int status = response == null ? -1 : response.h.e;
                if (status == 200) {
                    callback.onSuccess(done);
                } else {
                    callback.onError(status == 409 || status == 404 ? refused : R.string.u4);
                }
            }
        };
    }

    /** The nodes this account has shared with others. */
    public static void queryShareList(int type, AlarmCallbacks.Callback<List<ShareDeviceBean>, Integer> callback) {
        ApiClient.getInstance().queryShareList(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                ResponseShareList response = (ResponseShareList) msg.obj;
                // This is the same reply rule as getShares: no reply or a non-200 status gives u4,
                // otherwise the server's share list.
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
        // The refusal passed is u4, so every failure here reports the same message.
        ApiClient.getInstance().cancelShare(nodeIds, shareTo, statusHandler(callback, R.string.share_revoked, R.string.u4));
    }
}
