package com.renvivio.custom;

import com.Player.web.response.DevItemInfo;

import java.io.Serializable;

/**
 * One node of the account's device tree: a device (DVR) with its camera channels below it, or a
 * camera that stands alone at the top.
 */
public class Fara419PlayNode implements Serializable, Cloneable {
    /** node types of the device tree */
    public static final int TYPE_DVR = 1;
    public static final int TYPE_CAMERA = 2;

    public NodeInfo node = new NodeInfo();
    public int node_type;
    public int dev_type;
    public int dev_ch_no;
    public int dev_ch_num;
    public int dev_stream_no;
    public String umid = "";
    public String ip = "";
    public int port;
    public String dev_user = "";
    public String dev_passaword = "";
    public String connParams = "";
    /** who shared the node with this account, and with whom this account shared it */
    public String share_sou = "";
    public String share_to = "";
    /** 2 = the device's user name and password are not shown or changed */
    public int changeDevicePwd;
    public boolean supportOss;
    /** selection in the device list (0 none, 1 selected, 2 all channels) and in the playback picker */
    public int selectState;
    public int selectState3;
    /** expanded state of a DVR in the device list (0), the playback picker (1) and the cloud picker (2) */
    public boolean isExanble;
    public boolean isExanble2;
    public boolean isExanble3;
    public boolean parentIsDvr;
    /** 1 = a channel of a multi-channel recorder (its channels can be played together), else 0. */
    public int isWKSDeviceType;
    /** the latest snapshot of the camera, and when it was taken */
    public String thumbFile;
    private long imgTime;
    private String route;

    /** The tree fields of a node. */
    public static class NodeInfo implements Serializable {
        public String dwNodeId = "";
        public String dwParentNodeId = "";
        public String sNodeName = "";
        public String sDevId = "";
        public int iConnMode;
        public int usVendorId;
        /** 1 = online */
        public int ucDevState;
        public int ucIfArming;
    }

    /** A node from the server's device list. */
    public static Fara419PlayNode ChangeData(DevItemInfo info) {
        Fara419PlayNode playNode = new Fara419PlayNode();
        playNode.node.dwNodeId = info.node_id;
        playNode.node.dwParentNodeId = info.parent_node_id;
        playNode.node.sNodeName = info.node_name;
        playNode.node.sDevId = info.dev_id;
        playNode.node.iConnMode = info.conn_mode;
        playNode.node.usVendorId = info.vendor_id;
        playNode.node_type = info.node_type;
        playNode.dev_type = info.dev_type;
        playNode.dev_ch_no = info.dev_ch_no;
        playNode.dev_ch_num = info.dev_ch_num;
        playNode.dev_stream_no = info.dev_stream_no;
        playNode.umid = info.dev_id;
        playNode.ip = info.ip;
        playNode.port = info.port;
        playNode.dev_user = info.dev_user;
        playNode.dev_passaword = info.dev_passaword;
        playNode.connParams = info.conn_params;
        playNode.share_sou = info.share_sou;
        playNode.changeDevicePwd = info.modify_pwd;
        playNode.supportOss = info.is_support_oss == 1;
        playNode.isWKSDeviceType = info.dev_ch_num > 1 ? 1 : 0;
        // the folder its snapshots and recordings go to
        playNode.route = info.node_name;
        return playNode;
    }

    public NodeInfo getNode() {
        return node;
    }

    public String getNodeId() {
        return node.dwNodeId;
    }

    public String getParentId() {
        return node.dwParentNodeId;
    }

    public String getName() {
        return node.sNodeName;
    }

    public void setName(String name) {
        node.sNodeName = name;
    }

    public String getDevId() {
        return node.sDevId;
    }

    public String getUmid() {
        return umid;
    }

    public String getConnParams() {
        return connParams;
    }

    public int getConnMode() {
        return node.iConnMode;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public int getDev_ch_no() {
        return dev_ch_no;
    }

    public void setDev_ch_no(int dev_ch_no) {
        this.dev_ch_no = dev_ch_no;
    }

    public int getDev_ch_num() {
        return dev_ch_num;
    }

    public int getDev_stream_no() {
        return dev_stream_no;
    }

    public void setDev_stream_no(int dev_stream_no) {
        this.dev_stream_no = dev_stream_no;
    }

    public String getDev_user() {
        return dev_user;
    }

    public void setDev_user(String dev_user) {
        this.dev_user = dev_user;
    }

    public String getDev_passaword() {
        return dev_passaword;
    }

    public void setDev_passaword(String dev_passaword) {
        this.dev_passaword = dev_passaword;
    }

    public long getImgTime() {
        return imgTime;
    }

    public void setImgTime(long imgTime) {
        this.imgTime = imgTime;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public boolean isSupportOss() {
        return supportOss;
    }

    public boolean isOnline() {
        return node.ucDevState == 1;
    }

    public boolean IsDvr() {
        return node_type == TYPE_DVR;
    }

    public boolean isDvr() {
        return IsDvr();
    }

    /** A camera with no device above it, which carries its own connection. */
    public boolean isFullCamera() {
        return isCamera() && (node.dwParentNodeId == null || node.dwParentNodeId.isEmpty()
                || "0".equals(node.dwParentNodeId));
    }

    public boolean isCamera() {
        return node_type == TYPE_CAMERA;
    }

    @Override
    public Fara419PlayNode clone() {
        try {
            Fara419PlayNode copy = (Fara419PlayNode) super.clone();
            copy.node = copyOf(node);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    private static NodeInfo copyOf(NodeInfo info) {
        NodeInfo copy = new NodeInfo();
        copy.dwNodeId = info.dwNodeId;
        copy.dwParentNodeId = info.dwParentNodeId;
        copy.sNodeName = info.sNodeName;
        copy.sDevId = info.sDevId;
        copy.iConnMode = info.iConnMode;
        copy.usVendorId = info.usVendorId;
        copy.ucDevState = info.ucDevState;
        copy.ucIfArming = info.ucIfArming;
        return copy;
    }
}
