package com.ValneRel.project.mywidget.wheelview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import app.wheel.OnWheelChangedListener;
import app.wheel.OnWheelScrollListener;
import app.wheel.WheelAdapter;

/**
 * Vertical wheel picker over a WheelAdapter. The current item sits in the middle row between two
 * lines, with the label drawn to its right; two rows show above and below it. Dragging moves the
 * items, a fling keeps them turning, and a tap on another row selects that row. A cyclic wheel
 * wraps from the last item to the first; otherwise it stops at both ends.
 */
public class Fara419WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final int CENTER_COLOR = 0xFF212121;
    private static final int ITEM_COLOR = 0xFF9E9E9E;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    /** Text size in pixels, read at every measure and draw, so callers may set it directly. */
    public int textSize;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private String label;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final TextPaint itemPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    /** How far the items are shifted down from their rest position, within half a row. */
    private float scrollOffset;
    private float lastY;
    private float downY;
    private boolean moved;
    private boolean scrolling;
    private boolean flinging;
    private int lastScrollerY;
    private VelocityTracker velocityTracker;
    private Scroller scroller;
    private int touchSlop;
    private int minFlingVelocity;

    public Fara419WheelView(Context context) {
        super(context);
        init(context);
    }

    public Fara419WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Fara419WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        itemPaint.setColor(ITEM_COLOR);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(CENTER_COLOR);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setFakeBoldText(true);
        labelPaint.setColor(CENTER_COLOR);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(Math.max(1, dp(1)));
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * Replaces the items. When the new adapter has fewer items than the current index, the last
     * item becomes current and the change listeners hear about it (a day wheel going from 31 to 30
     * days moves from 31 to 30).
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scrollOffset = 0;
        int count = getItemsCount();
        if (count > 0 && currentItem >= count) {
            changeCurrentItem(count - 1);
        }
        requestLayout();
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public String getLabel() {
        return label;
    }

    /** Text drawn right of the current item, such as a unit ("Year"). Null draws none. */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes the item at index current. A cyclic wheel wraps an index outside the items (-1 is the
     * last item); any other wheel keeps it within them. The change listeners hear about a change.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        scrollOffset = 0;
        changeCurrentItem(cyclic ? wrap(index, count) : Math.max(0, Math.min(index, count - 1)));
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private static int wrap(int index, int count) {
        int wrapped = index % count;
        return wrapped < 0 ? wrapped + count : wrapped;
    }

    private void changeCurrentItem(int index) {
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    private int getItemHeight() {
        return Math.max(1, textSize * 2);
    }

    private void applyTextSize() {
        itemPaint.setTextSize(textSize);
        centerPaint.setTextSize(textSize);
        labelPaint.setTextSize(textSize * 0.8f);
    }

    /** Width of the widest item, from the adapter's maximum length when it gives one. */
    private float getItemsWidth() {
        if (adapter == null) {
            return 0;
        }
        int maxLength = adapter.getMaximumLength();
        if (maxLength > 0) {
            return centerPaint.measureText("0") * maxLength;
        }
        float width = 0;
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            String item = adapter.getItem(i);
            if (item != null) {
                width = Math.max(width, centerPaint.measureText(item));
            }
        }
        return width;
    }

    private float getLabelWidth() {
        return label == null || label.isEmpty() ? 0 : labelPaint.measureText(label) + dp(4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        applyTextSize();
        int width = (int) Math.ceil(getItemsWidth() + getLabelWidth()) + dp(16)
                + getPaddingLeft() + getPaddingRight();
        int height = VISIBLE_ITEMS * getItemHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        applyTextSize();
        int itemHeight = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float itemsWidth = getItemsWidth();
        float contentLeft = getPaddingLeft()
                + (getWidth() - getPaddingLeft() - getPaddingRight() - itemsWidth - getLabelWidth()) / 2f;
        float textX = contentLeft + itemsWidth / 2f;
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;

        // One row more than shown on each side, so rows slide in while dragging.
        int rows = VISIBLE_ITEMS / 2 + 1;
        for (int i = -rows; i <= rows; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = wrap(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            TextPaint paint = i == 0 ? centerPaint : itemPaint;
            canvas.drawText(text, textX, y + baselineShift, paint);
        }
        if (label != null && !label.isEmpty()) {
            canvas.drawText(label, contentLeft + itemsWidth + dp(4), centerY + baselineShift, labelPaint);
        }
    }

    /**
     * Moves the items by dy pixels (down is positive). Each half row passed makes the neighbouring
     * item current; a wheel that does not wrap stops at its first and last items.
     */
    private void scrollBy(float dy) {
        int count = getItemsCount();
        if (count == 0) {
            scrollOffset = 0;
            return;
        }
        int itemHeight = getItemHeight();
        float half = itemHeight / 2f;
        scrollOffset += dy;
        while (scrollOffset > half) {
            if (!cyclic && currentItem == 0) {
                scrollOffset = half;
                break;
            }
            scrollOffset -= itemHeight;
            changeCurrentItem(wrap(currentItem - 1, count));
        }
        while (scrollOffset < -half) {
            if (!cyclic && currentItem == count - 1) {
                scrollOffset = -half;
                break;
            }
            scrollOffset += itemHeight;
            changeCurrentItem(wrap(currentItem + 1, count));
        }
        invalidate();
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /** Settles the current item in the middle row and tells the scroll listeners. */
    private void finishScrolling() {
        flinging = false;
        scrollOffset = 0;
        invalidate();
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                finishScrolling();
                lastY = event.getY();
                downY = lastY;
                moved = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                    startScrolling();
                }
                if (moved) {
                    scrollBy(event.getY() - lastY);
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // A tap selects the row under the finger.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / getItemHeight());
                    if (rows != 0) {
                        setCurrentItem(currentItem + rows);
                    }
                    performClick();
                } else {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityY = velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        flinging = true;
                        lastScrollerY = 0;
                        scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -1000000, 1000000);
                        postInvalidateOnAnimation();
                    } else {
                        finishScrolling();
                    }
                }
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                releaseTracker();
                finishScrolling();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (!flinging) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollBy(y - lastScrollerY);
            lastScrollerY = y;
            if (scroller.isFinished()) {
                finishScrolling();
            } else {
                postInvalidateOnAnimation();
            }
        } else {
            finishScrolling();
        }
    }
}
