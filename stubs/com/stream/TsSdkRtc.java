// Stand-in for the camera SDK: the switch between the SDK's own transport and WebRTC.
package com.stream;

public class TsSdkRtc {
    /** true = play over WebRTC; the stand-in player only has the SDK transport and ignores it */
    public static boolean rtcMode;

    private TsSdkRtc() {
    }
}
