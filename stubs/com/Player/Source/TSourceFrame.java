// Stand-in for the camera SDK: buffered audio or video frame.
package com.Player.Source;

import java.io.Serializable;

public class TSourceFrame implements Serializable {
    private static final long serialVersionUID = 1L;

    /** presentation time in ms */
    public int iPTS;
    public int iLen;
    /** 1 = key frame */
    public int Framekind;
    public byte[] data;

    public TSourceFrame() {
    }
}
