/*
 * Sends an alarm command for one device through the ApiClient singleton and reports the outcome to
 * the caller's Handler: message 0 on success, 1 otherwise. connect() first turns the play node's
 * connection parameters into a single P2pConnectInfo and registers it with ApiClient. It then
 * sends the command with connectMode, the user name and AlarmConstants.ALARM_PARAM. On success, it
 * also clears ucIfArming on every node in the application's list whose sDevId equals deviceId.
 */
package app.alarm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ValneRel.project.Fara419MyApplication;
import com.Player.Source.TDevNodeInfor;
import com.Player.web.request.P2pConnectInfo;
import com.Player.web.response.ResponseCommon;
import com.renvivio.custom.Fara419PlayNode;

import app.player.cloud.client.ApiClient;
import app.util.AlarmConstants;

import java.util.List;

public class DeviceConnector {

    public Fara419PlayNode playNode;

    public Fara419MyApplication app;

    public Handler handler;

    /**
     * Passed as the first argument of sendAlarmCommand. setConnectMode() returns this, so it can
     * be chained before connect().
     */
    public int connectMode = 2;

    public String userName;
    public String deviceId;

    public DeviceConnector(Context context, String deviceId, String userName, Fara419PlayNode playNode, Handler handler) {
        this.app = (Fara419MyApplication) context.getApplicationContext();
        this.deviceId = deviceId;
        this.handler = handler;
        this.userName = userName;
        this.playNode = playNode;
    }

    /**
     * Returns an empty P2pConnectInfo, never null, when playNode is null or its parameters cannot
     * be converted. Otherwise it copies the id, user, password, name and channel, and asks
     * apiClient to build dev_id from the node id, device id and channel.
     */
    public P2pConnectInfo buildConnectInfo(ApiClient apiClient, Fara419PlayNode playNode) {
        P2pConnectInfo connectInfo = new P2pConnectInfo();
        if (playNode != null) {
            TDevNodeInfor nodeInfor = TDevNodeInfor.changeToTDevNodeInfor(playNode.getConnParams(), playNode.node.iConnMode);
            if (nodeInfor != null) {
                connectInfo = new P2pConnectInfo();
                connectInfo.umid = nodeInfor.pDevId;
                connectInfo.user = nodeInfor.pDevUser;
                connectInfo.passwd = nodeInfor.pDevPwd;
                connectInfo.dev_name = playNode.getName();
                connectInfo.dev_id = apiClient.buildDeviceId(playNode.node.dwNodeId, nodeInfor.pDevId, nodeInfor.iChNo);
                connectInfo.channel = nodeInfor.iChNo;
            }
        }
        return connectInfo;
    }

    public int getConnectMode() {
        return connectMode;
    }

    public DeviceConnector setConnectMode(int connectMode) {
        this.connectMode = connectMode;
        return this;
    }

    @SuppressLint("HandlerLeak")
    public void connect() {
        String[] mArrDevIdOrNO = new String[1];
        mArrDevIdOrNO[0] = deviceId;
        ApiClient mApiPlayLib = ApiClient.getInstance();

        P2pConnectInfo[] infors = new P2pConnectInfo[1];
        infors[0] = buildConnectInfo(mApiPlayLib, playNode);
        mApiPlayLib.setConnectInfos(infors);

        // The no-argument Handler binds to the calling thread's Looper, so connect() must be
        // called on a thread that has one, and the reply is handled on that thread.
        mApiPlayLib.sendAlarmCommand(connectMode, userName, AlarmConstants.ALARM_PARAM, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon rpd = (ResponseCommon) msg.obj;
                // Success is taken only when a response arrived and rpd.h.e equals 200; a null
                // msg.obj counts as failure.
                if (rpd != null && rpd.h.e == 200) {
                    // clear the arming flag on the matching local node
                    List<Fara419PlayNode> listNode = app.getAllNodes();
                    for (int i = 0; i < listNode.size(); i++) {
                        Fara419PlayNode tNode = listNode.get(i);
                        if (deviceId.equals(listNode.get(i).node.sDevId)) {
                            tNode.node.ucIfArming = 0;
                        }
                    }

                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        }, mArrDevIdOrNO);
    }


}
