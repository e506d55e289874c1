package com.ValneRel.project.mywidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.widget.draw.model.DrawLine;

/**
 * Trip-wire line editor over a snapshot. It holds a fixed set of line slots and edits the selected
 * one: touching near one of its ends drags that end, touching anywhere else draws the line anew
 * from the touch point. Each finished stroke and each direction change is a step that undo takes
 * back; undo never removes the state set by setLines or resetLines.
 * <p>
 * Each line shows its slot number (id + 1) at its start and an arrow at its middle for the
 * crossing direction: 1 points to the left of start→end, 2 to the right, 3 both ways.
 */
public class DrawLinesView extends View {
    private static final int SELECTED_COLOR = 0xFFFF8F00;
    private static final int LINE_COLOR = 0xFF00C853;

    private List<DrawLine> lines = new ArrayList<>();
    /** Snapshots of lines; the last one is always the current state. */
    private final List<List<DrawLine>> records = new ArrayList<>();
    private int selectedNum;

    private PointF dragPoint;
    private boolean drawingNew;
    private DrawLine beforeTouch;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawLinesView(Context context) {
        super(context);
        init();
    }

    public DrawLinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawLinesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(dp(3));
        textPaint.setTextSize(dp(14));
        textPaint.setFakeBoldText(true);
        records.add(copyOf(lines));
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    private static List<DrawLine> copyOf(List<DrawLine> source) {
        List<DrawLine> copy = new ArrayList<>();
        for (DrawLine line : source) {
            copy.add(line == null ? new DrawLine() : line.copy());
        }
        return copy;
    }

    private void saveRecord() {
        records.add(copyOf(lines));
    }

    private void restartHistory() {
        records.clear();
        saveRecord();
    }

    /** Shows these slots (copied) and starts the undo history from them. */
    public void setLines(List<DrawLine> newLines) {
        lines = copyOf(newLines == null ? new ArrayList<DrawLine>() : newLines);
        if (selectedNum >= lines.size()) {
            selectedNum = 0;
        }
        restartHistory();
        invalidate();
    }

    /** Copies of the slots as they are now, in slot order. */
    public List<DrawLine> getLines() {
        return copyOf(lines);
    }

    /** Chooses the slot that touches and direction changes edit. */
    public void setSelectedNum(int num) {
        if (num >= 0 && num < lines.size()) {
            selectedNum = num;
            invalidate();
        }
    }

    public int getSelectedNum() {
        return selectedNum;
    }

    private DrawLine selectedLine() {
        return selectedNum < lines.size() ? lines.get(selectedNum) : null;
    }

    /** The selected slot's direction, 0 when none is set or there is no slot. */
    public int getSelectedDirection() {
        DrawLine line = selectedLine();
        return line == null ? 0 : line.direction;
    }

    public void setSelectedDirection(int direction) {
        DrawLine line = selectedLine();
        if (line != null && line.direction != direction) {
            line.direction = direction;
            saveRecord();
            invalidate();
        }
    }

    /** Takes back the last stroke or direction change. */
    public void undo() {
        if (records.size() > 1) {
            records.remove(records.size() - 1);
            lines = copyOf(records.get(records.size() - 1));
            invalidate();
        }
    }

    /** Empties every slot, selects the first and starts the undo history again. */
    public void resetLines() {
        for (DrawLine line : lines) {
            line.start = null;
            line.end = null;
            line.direction = 0;
        }
        selectedNum = 0;
        restartHistory();
        invalidate();
    }

    private float clampX(float x) {
        return Math.max(0, Math.min(x, getWidth()));
    }

    private float clampY(float y) {
        return Math.max(0, Math.min(y, getHeight()));
    }

    private static float distance(PointF p, float x, float y) {
        return (float) Math.hypot(p.x - x, p.y - y);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        DrawLine line = selectedLine();
        if (line == null) {
            return super.onTouchEvent(event);
        }
        float x = clampX(event.getX());
        float y = clampY(event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                beforeTouch = line.copy();
                float radius = dp(24);
                if (!line.isEmpty() && distance(line.start, x, y) <= radius) {
                    dragPoint = line.start;
                } else if (!line.isEmpty() && distance(line.end, x, y) <= radius) {
                    dragPoint = line.end;
                } else {
                    line.start = new PointF(x, y);
                    line.end = new PointF(x, y);
                    dragPoint = line.end;
                    drawingNew = true;
                }
                invalidate();
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragPoint != null) {
                    if (getParent() != null) {
                        // Keeps a scrolling parent from taking the stroke.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    dragPoint.set(x, y);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragPoint != null) {
                    dragPoint.set(x, y);
                    if (drawingNew && distance(line.start, line.end.x, line.end.y) < dp(16)) {
                        // A tap draws no line: the slot goes back to what it was.
                        restore(line, beforeTouch);
                    } else if (!sameLine(line, beforeTouch)) {
                        saveRecord();
                    }
                }
                endTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragPoint != null) {
                    restore(line, beforeTouch);
                }
                endTouch();
                break;
            default:
                break;
        }
        return true;
    }

    private void endTouch() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        dragPoint = null;
        drawingNew = false;
        beforeTouch = null;
        invalidate();
    }

    private static void restore(DrawLine line, DrawLine saved) {
        if (saved != null) {
            DrawLine copy = saved.copy();
            line.start = copy.start;
            line.end = copy.end;
            line.direction = copy.direction;
        }
    }

    private static boolean sameLine(DrawLine a, DrawLine b) {
        if (b == null) {
            return false;
        }
        if (a.isEmpty() || b.isEmpty()) {
            return a.isEmpty() == b.isEmpty();
        }
        return a.start.equals(b.start.x, b.start.y) && a.end.equals(b.end.x, b.end.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < lines.size(); i++) {
            DrawLine line = lines.get(i);
            if (line.isEmpty()) {
                continue;
            }
            int color = i == selectedNum ? SELECTED_COLOR : LINE_COLOR;
            linePaint.setColor(color);
            textPaint.setColor(color);
            canvas.drawLine(line.start.x, line.start.y, line.end.x, line.end.y, linePaint);
            if (i == selectedNum) {
                linePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(line.start.x, line.start.y, dp(5), linePaint);
                canvas.drawCircle(line.end.x, line.end.y, dp(5), linePaint);
                linePaint.setStyle(Paint.Style.STROKE);
            }
            canvas.drawText(String.valueOf(line.id + 1), line.start.x + dp(6), line.start.y - dp(6), textPaint);
            drawDirection(canvas, line);
        }
    }

    private void drawDirection(Canvas canvas, DrawLine line) {
        float dx = line.end.x - line.start.x;
        float dy = line.end.y - line.start.y;
        float length = (float) Math.hypot(dx, dy);
        if (length < 1) {
            return;
        }
        // Unit normal pointing to the left of start→end (screen y grows downwards).
        float nx = dy / length;
        float ny = -dx / length;
        float midX = (line.start.x + line.end.x) / 2;
        float midY = (line.start.y + line.end.y) / 2;
        if (line.direction == 1 || line.direction == 3) {
            drawArrow(canvas, midX, midY, nx, ny);
        }
        if (line.direction == 2 || line.direction == 3) {
            drawArrow(canvas, midX, midY, -nx, -ny);
        }
    }

    private void drawArrow(Canvas canvas, float x, float y, float nx, float ny) {
        float size = dp(20);
        float tipX = x + nx * size;
        float tipY = y + ny * size;
        canvas.drawLine(x, y, tipX, tipY, linePaint);
        float head = dp(7);
        // The two barbs sit 45 degrees either side of the shaft, pointing back to its start.
        float bx = -nx * head;
        float by = -ny * head;
        canvas.drawLine(tipX, tipY, tipX + (bx - by) * 0.7071f, tipY + (by + bx) * 0.7071f, linePaint);
        canvas.drawLine(tipX, tipY, tipX + (bx + by) * 0.7071f, tipY + (by - bx) * 0.7071f, linePaint);
    }
}
