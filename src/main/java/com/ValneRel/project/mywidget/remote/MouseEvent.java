package com.ValneRel.project.mywidget.remote;

/**
 * Mouse gestures sent to the device's screen, each with the code the player sends for it.
 */
public enum MouseEvent {
    MouseGes_LeftTap(1),
    MouseGes_RightTap(2),
    MouseGes_LeftDoubleTap(3),
    MouseGes_LongPressDragStart(4),
    MouseGes_LongPressDragMove(5),
    MouseGes_LongPressDragEnd(6);

    private final int code;

    MouseEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
