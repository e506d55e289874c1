package com.renvivio.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Playback timeline. The playing time sits under a fixed red line in the middle; time runs left to
 * right with labelled marks, and the recorded stretches are drawn as blue bars. Dragging the
 * timeline picks another time, reported to the seek listener when the finger lifts; while the user
 * drags, progress updates from the player are ignored. zoomIn and zoomOut change how much time the
 * bar's width covers, from 5 minutes to 24 hours. Times are epoch milliseconds, shown in local time.
 */
public class Fara419SeekTimeBar extends View {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    /** Time the whole width covers, per zoom level. */
    private static final long[] SPANS = {5 * MINUTE, 15 * MINUTE, 30 * MINUTE, HOUR, 2 * HOUR, 6 * HOUR, 12 * HOUR, 24 * HOUR};
    /** Distance between labelled marks at the same zoom level. */
    private static final long[] MARKS = {MINUTE, 5 * MINUTE, 5 * MINUTE, 10 * MINUTE, 30 * MINUTE, HOUR, 2 * HOUR, 4 * HOUR};
    private static final int DEFAULT_LEVEL = 3;

    /** Receives the time the user dragged the timeline to. */
    public interface OnSeekListener {
        void onSeek(long timeMillis);
    }

    private long currentTime = System.currentTimeMillis();
    private int level = DEFAULT_LEVEL;
    private final List<long[]> records = new ArrayList<>();
    private OnSeekListener seekListener;

    private boolean dragging;
    private boolean moved;
    private float lastX;

    private final Paint trackPaint = new Paint();
    private final Paint recordPaint = new Paint();
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat markFormat = new SimpleDateFormat("HH:mm", Locale.US);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public Fara419SeekTimeBar(Context context) {
        super(context);
        init();
    }

    public Fara419SeekTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Fara419SeekTimeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        trackPaint.setColor(0xFFF0F0F0);
        recordPaint.setColor(0xFF64B5F6);
        markPaint.setColor(0xFF9E9E9E);
        markPaint.setStrokeWidth(dp(1));
        cursorPaint.setColor(0xFFE53935);
        cursorPaint.setStrokeWidth(dp(2));
        textPaint.setColor(0xFF616161);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /** Shows less time across the bar (more detail); no-op at 5 minutes. */
    public void zoomIn() {
        if (level > 0) {
            level--;
            invalidate();
        }
    }

    /** Shows more time across the bar; no-op at 24 hours. */
    public void zoomOut() {
        if (level < SPANS.length - 1) {
            level++;
            invalidate();
        }
    }

    /** Time covered by the bar's width at the current zoom level. */
    public long getVisibleSpan() {
        return SPANS[level];
    }

    /** Moves the timeline to the playing time; ignored while the user drags it. */
    public void setCurrentTime(long timeMillis) {
        if (!dragging) {
            currentTime = timeMillis;
            invalidate();
        }
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public boolean isDragging() {
        return dragging;
    }

    /** Marks start..end as recorded. */
    public void addRecord(long startMillis, long endMillis) {
        if (endMillis > startMillis) {
            records.add(new long[]{startMillis, endMillis});
            invalidate();
        }
    }

    public void clearRecords() {
        records.clear();
        invalidate();
    }

    public void setOnSeekListener(OnSeekListener listener) {
        this.seekListener = listener;
    }

    private float xOf(long time) {
        return getWidth() / 2f + (float) ((double) (time - currentTime) * getWidth() / getVisibleSpan());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) dp(56) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        if (width <= 0) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float trackTop = getPaddingTop() + textHeight + dp(4);
        float trackBottom = getHeight() - getPaddingBottom() - textHeight - dp(4);
        canvas.drawRect(0, trackTop, width, trackBottom, trackPaint);

        long span = getVisibleSpan();
        long first = currentTime - span / 2;
        long last = currentTime + span / 2;
        for (long[] record : records) {
            if (record[1] < first || record[0] > last) {
                continue;
            }
            canvas.drawRect(Math.max(0, xOf(record[0])), trackTop,
                    Math.min(width, xOf(record[1])), trackBottom, recordPaint);
        }

        // Marks fall on whole local minutes/hours, so they are laid out from local midnight.
        long mark = MARKS[level];
        long offset = TimeZone.getDefault().getOffset(first);
        long markTime = ((first + offset) / mark) * mark - offset;
        float labelBaseline = trackBottom + dp(2) - metrics.ascent;
        for (; markTime <= last; markTime += mark) {
            float x = xOf(markTime);
            canvas.drawLine(x, trackTop, x, trackTop + (trackBottom - trackTop) / 3, markPaint);
            canvas.drawText(markFormat.format(new Date(markTime)), x, labelBaseline, textPaint);
        }

        float center = width / 2f;
        canvas.drawLine(center, trackTop - dp(2), center, trackBottom + dp(2), cursorPaint);
        canvas.drawText(timeFormat.format(new Date(currentTime)), center,
                getPaddingTop() - metrics.ascent, textPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                moved = false;
                lastX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - lastX;
                if (dx != 0) {
                    // Dragging right brings earlier times under the line.
                    currentTime -= (long) ((double) dx * getVisibleSpan() / getWidth());
                    lastX = event.getX();
                    moved = true;
                    invalidate();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (moved && event.getActionMasked() == MotionEvent.ACTION_UP && seekListener != null) {
                    seekListener.onSeek(currentTime);
                }
                moved = false;
                break;
            default:
                break;
        }
        return true;
    }
}
