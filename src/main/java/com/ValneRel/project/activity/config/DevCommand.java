package com.ValneRel.project.activity.config;

import android.content.Context;

import com.ValneRel.project.Fara419MyApplication;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

import common.sdk.client.DeviceClient;

/**
 * One custom JSON command (protocol 0x10203) to a device, for the small device screens:
 * {"Operation":op,"Request_Type":0 get|1 set,"Value":value}. Blocking: call it off the UI thread.
 */
public final class DevCommand {
    public static final int PROTOCOL = 0x10203;
    /** Device clock (see sim.DeviceCommands.TIME). */
    public static final int OP_TIME = 127;
    /** A login's password (see sim.DeviceCommands.PASSWORD). */
    public static final int OP_PASSWORD = 128;
    /** Alarm detectors. */
    public static final int OP_ALARM = 112;

    private DevCommand() {
    }

    /** The reply's Value (an empty object when it has none), or null when the device refused or did not answer. */
    public static JSONObject call(Context context, String connParams, int op, int requestType, JSONObject value) {
        JSONObject req = new JSONObject(true);
        req.put("Operation", op);
        req.put("Request_Type", requestType);
        req.put("Value", value == null ? new JSONObject() : value);
        DeviceClient client = ((Fara419MyApplication) context.getApplicationContext()).getSdkConfig();
        if (client == null) {
            client = DeviceClient.getSdk();
        }
        DevResponse response = client.callCustomFunc(connParams, PROTOCOL, req.toJSONString().getBytes(StandardCharsets.UTF_8));
        if (response == null || response.ret == -1 || response.responseJson == null) {
            return null;
        }
        try {
            JSONObject reply = JSON.parseObject(response.responseJson);
            if (reply == null || reply.getIntValue("Result") != 1) {
                return null;
            }
            JSONObject v = reply.getJSONObject("Value");
            return v == null ? new JSONObject() : v;
        } catch (JSONException | ClassCastException e) {
            return null;
        }
    }
}
