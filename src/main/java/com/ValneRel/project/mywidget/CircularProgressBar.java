/*
 * Draws a ring indicator in the largest square that fits inside the padding. setMax and
 * setProgress clamp their values and redraw, and onDraw turns progress/max into a sweep angle over
 * the full background ring.
 */
package com.ValneRel.project.mywidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring-shaped progress bar: a grey ring with the done part drawn over it clockwise from 12
 * o'clock. Progress is kept within 0..max.
 */
public class CircularProgressBar extends View {
    private static final int RING_COLOR = 0xFFE0E0E0;
    private static final int PROGRESS_COLOR = 0xFF1565C0;

    private int max = 100;
    private int progress;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircularProgressBar(Context context) {
        super(context);
        init();
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A 4 dp stroke in pixels, shared by both paints so the progress arc lies exactly over the
        // ring.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(RING_COLOR);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // Only the progress arc gets round caps, so its two ends are rounded.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(PROGRESS_COLOR);
    }

    public int getMax() {
        return max;
    }

    /** The value that fills the whole ring; below 1 counts as 1. */
    public void setMax(int max) {
        this.max = Math.max(1, max);
        // Lowering max pulls progress down with it: progress 80 followed by setMax(50) leaves
        // progress at 50.
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamps to 0..max: with max 100, setProgress(150) stores 100 and setProgress(-5) stores
        // 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so the oval is inset by half the stroke to
        // keep the whole stroke inside the view.
        float inset = ringPaint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        // Drawing is skipped when the square is no wider than the stroke, because the oval would
        // be empty or inverted.
        if (size <= 2 * inset) {
            return;
        }
        // Centres the square in the padded area: a 200×100 content area gives size 100 and shifts
        // the square 50 to the right.
        float left = getPaddingLeft() + (width - size) / 2 + inset;
        float top = getPaddingTop() + (height - size) / 2 + inset;
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        if (progress > 0) {
            // The arc starts at -90 degrees, which is 12 o'clock. Float math keeps fractions: with
            // max 3 and progress 1 the sweep is 120 degrees.
            canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
        }
    }
}
