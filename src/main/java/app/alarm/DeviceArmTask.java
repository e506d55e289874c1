/*
 * Sends an arming request for one device to the cloud API and reports the result to a
 * caller-supplied Handler as an empty message: what is 0 on success and 1 on failure. armDevice
 * first builds P2P connection info from the node and sets it on the ApiClient singleton, then
 * calls setArmingStatus. On a 200 reply it sets ucIfArming to 1 on every application node whose
 * sDevId equals devId.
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

public class DeviceArmTask {
    public Fara419MyApplication app;
    public String devId;
    public String cloudId;
    public Handler handler;
    public Fara419PlayNode node;
    public DeviceArmTask(Context context, String devId, String cloudId, Fara419PlayNode node, Handler handler){
        this.app = (Fara419MyApplication)context.getApplicationContext();
        this.devId = devId;
        this.handler = handler;
        this.cloudId = cloudId;
        this.node = node;
    }
    /**
     * Returns an empty P2pConnectInfo when node is null or the conversion yields null. Otherwise
     * the info is filled from the converted node data, and dev_id is derived by ApiClient from the
     * node id, device id and channel.
     */
    public P2pConnectInfo buildConnectInfo(ApiClient apiClient, Fara419PlayNode node)
    {
        P2pConnectInfo info = new P2pConnectInfo();
        if(node!=null) {
            TDevNodeInfor nodeInfo = TDevNodeInfor.changeToTDevNodeInfor(node.getConnParams(), node.node.iConnMode);
            if (nodeInfo != null) {
                info = new P2pConnectInfo();
                info.umid = nodeInfo.pDevId;
                info.user = nodeInfo.pDevUser;
                info.passwd = nodeInfo.pDevPwd;
                info.dev_name = node.getName();
                info.dev_id = apiClient.getDevId(node.node.dwNodeId, nodeInfo.pDevId, nodeInfo.iChNo);
                info.channel =  nodeInfo.iChNo;

            }
        }
        return info;
    }
    @SuppressLint("HandlerLeak")
    public void armDevice()
    {
        String[] devds = {devId};
        ApiClient apiClient = ApiClient.getInstance();
        P2pConnectInfo info = buildConnectInfo(apiClient,node);
        P2pConnectInfo[] infos = new  P2pConnectInfo[1];
        infos[0] = info;
        // The one-element array is set on the shared singleton before the arming request is sent.
        apiClient.setConnectInfo(infos);
        apiClient.setArmingStatus(1, cloudId, AlarmConstants.ARM_MODE, new Handler(){

            @Override
            public void handleMessage(Message msg) {
                ResponseCommon obj = (ResponseCommon)msg.obj;
                // A non-null response is expected to carry a header, and only code 200 counts as
                // success.
                if(obj!=null && obj.h.e == 200)
                {

                    List<Fara419PlayNode> listNodes = app.getAllNodes();
                    // The loop continues after a match, so every node with this device id is
                    // marked as armed.
                    for (int i=0;i<listNodes.size();i++) {
                        Fara419PlayNode listNode = listNodes.get(i);
                        if(devId.equals(listNodes.get(i).node.sDevId))
                        {
                            listNode.node.ucIfArming = 1;
                        }
                    }
                    handler.sendEmptyMessage(0);
                }
                else
                {
                    handler.sendEmptyMessage(1);
                }
            }
        }, devds);
    }
}
