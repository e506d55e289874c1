/*
 * Holds one camera alarm in public fields that callers fill and read directly; the int fields stay
 * 0 when nothing sets them.
 */
package com.ValneRel.message.tools;

import java.io.Serializable;

/**
 * An alarm pushed by a camera, as the notification and the call screen use it.
 */
public class Fara419AlarmMessage implements Serializable {
    public String DevUmid;
    public String CameraId;
    public String CameraName;
    public String AlarmId;
    public String AlarmTime;
    public String AlarmSmallImg;
    public String title;
    public String body;
    public int AlarmEvent;
    public int DevChNo;
    public int notificationId;

    @Override
    public String toString() {
        // Leaves out AlarmSmallImg and notificationId; unset strings print as null.
        return "Fara419AlarmMessage{DevUmid=" + DevUmid + ", CameraId=" + CameraId + ", CameraName=" + CameraName
                + ", AlarmId=" + AlarmId + ", AlarmTime=" + AlarmTime + ", AlarmEvent=" + AlarmEvent
                + ", DevChNo=" + DevChNo + ", title=" + title + ", body=" + body + "}";
    }
}
