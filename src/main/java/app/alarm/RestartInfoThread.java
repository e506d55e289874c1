/*
 * Background thread that sends one custom JSON request to a device through the SDK's DeviceClient
 * and posts the outcome to a Handler. The device is addressed by serial number, or, when
 * useLocalPort is true, by device id and channel on port 1009, so the constructor used has to
 * match that flag. The reply is parsed as Fara419RestartInfoRet, and each completed run sends one
 * message: MSG_OK carrying the parsed result, MSG_ERROR or MSG_FAILED.
 */
package app.alarm;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.jsoninfo.Fara419RestartInfoRet;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import common.sdk.client.DeviceClient;
import app.player.cloud.client.ApiClient;

public class RestartInfoThread extends Thread {


    /**
     * Sent as msg.what: 1 when the reply's Result is 1, -1 when it is -1, and 0 for any other
     * Result, an unparsable reply or no reply.
     */
    public static final int MSG_OK = 1;
    public static final int MSG_FAILED = 0;
    public static final int MSG_ERROR = -1;
    private static final int DEFAULT_PORT = 1009;


    private Context context;
    public Handler handler;

    private Fara419MyApplication app;

    private String serialNumber;
    private String userName;
    private String password;
    private String deviceId;
    private int channel;

    private boolean useLocalPort;

    public RestartInfoThread() {
    }

    /**
     * Serial-number form, used when useLocalPort is false; deviceId and channel stay unset.
     */
    public RestartInfoThread(Context context, boolean useLocalPort, String serialNumber, String userName, String password, Handler handler) {
        this.context = context;
        this.serialNumber = serialNumber;
        this.userName = userName;
        this.password = password;
        this.useLocalPort = useLocalPort;
        this.handler = handler;
        app = (Fara419MyApplication) context.getApplicationContext();
    }

    /**
     * Device-id and channel form, used when useLocalPort is true; serialNumber stays null.
     */
    public RestartInfoThread(Context context, boolean useLocalPort, String deviceId, int channel, String userName, String password, Handler handler) {
        this.context = context;
        this.deviceId = deviceId;
        this.channel = channel;
        this.userName = userName;
        this.password = password;
        this.useLocalPort = useLocalPort;
        this.handler = handler;
        app = (Fara419MyApplication) context.getApplicationContext();
    }

    @Override
    public void run() {
        DeviceClient deviceManager = app.getSdkConfig();

        // Builds the request {"Operation":11,"Request_Type":1,"Value":{"Child":1}}, whose string
        // bytes are sent below.
        JSONObject GetPlayRequest = new JSONObject();
        GetPlayRequest.put("Operation", 11);
        GetPlayRequest.put("Request_Type", 1);
        JSONObject value = new JSONObject();
        value.put("Child", 1);
        GetPlayRequest.put("Value", value);
        String inputJson = GetPlayRequest.toString();
        System.out.print("inputJson:" + inputJson);

        int iProtType = 0x00010203;
        byte[] bytes;
        // A null result from either call is treated as failure below.
        if (!useLocalPort) {
            bytes = deviceManager.callCustomFunc(serialNumber, userName, password, iProtType, inputJson.getBytes());
        } else {
            bytes = deviceManager.callCustomFuncByPort(DEFAULT_PORT, deviceId, channel, userName, password, iProtType, inputJson.getBytes());
        }
        // The ApiClient state is set after the call whatever its outcome, before the reply is
        // examined.
        ApiClient.getInstance().setState(ApiClient.STATE_TYPE, ApiClient.STATE_VALUE);
        if (bytes != null) {
            // The bytes are decoded with the platform charset and trimmed before parsing. A
            // JSONException yields a null result, which falls through to MSG_FAILED.
            String check = new String(bytes).trim();
            System.out.print("CallCustomFunc:" + check);
            Fara419RestartInfoRet result;
            try {
                result = JSON.parseObject(check, Fara419RestartInfoRet.class);
            } catch (JSONException e) {
                result = null;
            }
            if (result != null && result.Result == 1) {
                handler.sendMessage(Message.obtain(handler, MSG_OK, result));
            } else if (result != null && result.Result == -1) {
                handler.sendEmptyMessage(MSG_ERROR);
            } else {
                handler.sendEmptyMessage(MSG_FAILED);
            }
        } else {
            handler.sendEmptyMessage(MSG_FAILED);
        }
        // This thread was created without a Runnable, so Thread.run() does nothing here.
        super.run();
    }
}
