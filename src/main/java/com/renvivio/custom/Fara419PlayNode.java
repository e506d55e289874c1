package com.renvivio.custom;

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
    /** expanded state of a DVR in the device list (0), the playback picker (1) and the cloud picker (2) */
    public boolean isExanble;
    public boolean isExanble2;
    public boolean isExanble3;
    public boolean parentIsDvr;

    /** The tree fields of a node. */
    public static class NodeInfo implements Serializable {
        public String dwNodeId = "";
        public String dwParentNodeId = "";
        public String sNodeName = "";
        public String sDevId = "";
        public int iConnMode;
        public int usVendorId;
        public int ucDevState;
        public int ucIfArming;
    }

    public NodeInfo getNode() {
        return node;
    }

    public String getParentId() {
        return node.dwParentNodeId;
    }

    public boolean IsDvr() {
        return node_type == TYPE_DVR;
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
