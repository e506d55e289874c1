package app.widget.draw.model;

import android.graphics.PointF;

/**
 * One trip-wire line slot: its index on the device, its two end points in view pixels (both null
 * while the slot has no line) and the crossing direction that raises the alarm.
 */
public class DrawLine {
    public int id;
    public PointF start;
    public PointF end;
    public int direction;

    public DrawLine() {
    }

    /** A copy with its own points, so changing one never changes the other. */
    public DrawLine copy() {
        DrawLine copy = new DrawLine();
        copy.id = id;
        copy.direction = direction;
        copy.start = start == null ? null : new PointF(start.x, start.y);
        copy.end = end == null ? null : new PointF(end.x, end.y);
        return copy;
    }

    /** True while the slot has no line. */
    public boolean isEmpty() {
        return start == null || end == null;
    }
}
