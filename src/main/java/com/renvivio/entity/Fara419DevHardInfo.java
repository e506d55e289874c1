/*
 * A serializable, publicly mutable holder of device hardware, firmware and network details, with a
 * toString for readable output. Every field is public and set directly, with no validation.
 */
package com.renvivio.entity;

import java.io.Serializable;

public class Fara419DevHardInfo implements Serializable {
    public String Dev_Type;
    public String Dev_Serial;
    public String Dev_Model;
    /**
     * P2P_Version and P2p_Version, like SYS_Version and Sys_Version, are separate fields that
     * differ only in letter case, so each pair can hold different values.
     */
    public String P2P_Version;

    public int VerNum;
    public int Channel_Num;
    public String SYS_Version;
    public int Cloud_State;
    public int Cloud_Fail;
    public String SYS_Build;
    public String Dev_Name;
    public String Sys_Version;
    public String Extern_Version;
    public String Publish_Date;
    public int HDChannel_num;
    public int IPChannel_num;
    public String P2p_Version;
    public String P2p_Serial;
    public String Codec_Version;
    public String Mac_Address;

    public String Dk;


    /**
     * The string lists every field except VerNum and Dk, in declaration order. String values are
     * single-quoted, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "DevHardInfo{" + "Dev_Type='" + Dev_Type + '\'' + ", Dev_Serial='" + Dev_Serial + '\''
                + ", Dev_Model='" + Dev_Model + '\'' + ", P2P_Version='" + P2P_Version + '\'' + ", Channel_Num="
                + Channel_Num + ", SYS_Version='" + SYS_Version + '\'' + ", Cloud_State=" + Cloud_State + ", Cloud_Fail="
                + Cloud_Fail + ", SYS_Build='" + SYS_Build + '\'' + ", Dev_Name='" + Dev_Name + '\'' + ", Sys_Version='"
                + Sys_Version + '\'' + ", Extern_Version='" + Extern_Version + '\'' + ", Publish_Date='" + Publish_Date
                + '\'' + ", HDChannel_num=" + HDChannel_num + ", IPChannel_num=" + IPChannel_num + ", P2p_Version='" + P2p_Version + '\''
                + ", P2p_Serial='" + P2p_Serial + '\'' + ", Codec_Version='" + Codec_Version + '\'' + ", Mac_Address='" + Mac_Address + '\'' + '}';
    }

}
