package com.ValneRel.project.mywidget.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.media.player.StreamPlayer;
import app.remote.gesture.GestureDetector;
import app.remote.gesture.RemoteGestureListener;

/**
 * Mouse overlay laid over a live picture, for controlling the device's own screen. In control mode
 * it draws a mouse pointer at cursorPosition and turns touches into mouse gestures (through
 * RemoteGestureListener): a drag moves the pointer, taps, double taps, long presses and long-press
 * drags are sent to the device through the player, at the pointer's position. Out of control mode
 * it draws nothing and lets touches through to the picture below.
 * <p>
 * Positions go to the device scaled to 0..8192 across the view's width and height, the range the
 * app uses for device picture coordinates.
 */
public class RemoteControlView extends View {
    public static final int DEVICE_RANGE = 8192;

    /** Where the pointer is, in view pixels. */
    public Point cursorPosition = new Point(-1, -1);

    private boolean control;
    private boolean xInverted;
    private StreamPlayer playerCore;
    private GestureDetector gestureDetector;
    private ExecutorService sender;

    private final Path cursorPath = new Path();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RemoteControlView(Context context) {
        super(context);
        init(context);
    }

    public RemoteControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RemoteControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new RemoteGestureListener(context, this));
        fillPaint.setColor(0xFFFFFFFF);
        fillPaint.setStyle(Paint.Style.FILL);
        outlinePaint.setColor(0xFF000000);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        // A classic arrow pointer with its tip at (0,0), 20dp tall.
        float d = getResources().getDisplayMetrics().density;
        cursorPath.moveTo(0, 0);
        cursorPath.lineTo(0, 20 * d);
        cursorPath.lineTo(5 * d, 15 * d);
        cursorPath.lineTo(9 * d, 23 * d);
        cursorPath.lineTo(12 * d, 22 * d);
        cursorPath.lineTo(8 * d, 14 * d);
        cursorPath.lineTo(14 * d, 14 * d);
        cursorPath.close();
    }

    /** The player of the picture under this overlay; the gestures go to its device. */
    public void setPlayerCore(StreamPlayer playerCore) {
        this.playerCore = playerCore;
    }

    public boolean isControl() {
        return control;
    }

    /**
     * Turns control mode on or off. Turning it on puts the pointer in the middle when it is not yet
     * inside the view.
     */
    public void setControl(boolean control) {
        this.control = control;
        if (control && !isInside(cursorPosition) && getWidth() > 0 && getHeight() > 0) {
            // Before layout the view has no size; onSizeChanged centres the pointer then.
            cursorPosition = new Point(getWidth() / 2, getHeight() / 2);
        }
        invalidate();
    }

    /** True when horizontal drags move the pointer the other way (a mirrored picture). */
    public boolean isXInverted() {
        return xInverted;
    }

    public void setXInverted(boolean xInverted) {
        this.xInverted = xInverted;
    }

    private boolean isInside(Point point) {
        return point.x >= 0 && point.y >= 0 && point.x < getWidth() && point.y < getHeight();
    }

    /** Moves the pointer to point, kept inside the view. Safe from any thread. */
    public void moveCursor(Point point) {
        int x = Math.max(0, Math.min(point.x, Math.max(0, getWidth() - 1)));
        int y = Math.max(0, Math.min(point.y, Math.max(0, getHeight() - 1)));
        cursorPosition = new Point(x, y);
        postInvalidate();
    }

    /**
     * Sends a gesture at a view position to the device, in the background and in call order.
     * Returns false when nothing was sent: control is off, there is no player or the view has no
     * size yet.
     */
    public boolean sendMouseEvent(MouseEvent event, Point point) {
        final StreamPlayer player = playerCore;
        int width = getWidth();
        int height = getHeight();
        if (!control || player == null || event == null || point == null || width <= 0 || height <= 0) {
            return false;
        }
        final int code = event.getCode();
        final int x = toDevice(point.x, width);
        final int y = toDevice(point.y, height);
        synchronized (this) {
            if (sender == null) {
                sender = Executors.newSingleThreadExecutor();
            }
            sender.execute(new Runnable() {
                @Override
                public void run() {
                    player.sendMouseEvent(code, x, y);
                }
            });
        }
        return true;
    }

    /** Scales a view pixel to 0..8192, e.g. x 480 in a 1920-wide view is 2048. */
    static int toDevice(int pixel, int size) {
        int clamped = Math.max(0, Math.min(pixel, size));
        return (int) ((long) clamped * DEVICE_RANGE / size);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!control) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (control && !isInside(cursorPosition)) {
            cursorPosition = new Point(w / 2, h / 2);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (this) {
            if (sender != null) {
                sender.shutdown();
                sender = null;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!control || !isInside(cursorPosition)) {
            return;
        }
        canvas.save();
        canvas.translate(cursorPosition.x, cursorPosition.y);
        canvas.drawPath(cursorPath, fillPaint);
        canvas.drawPath(cursorPath, outlinePaint);
        canvas.restore();
    }
}
