/*
 * Turns raw touch and generic motion events into tap, double-tap, long-press, scroll and
 * context-click callbacks on the registered listeners. onTouchEvent tracks a focus point, which is
 * the average of the active pointers, along with a set of state flags. It posts delayed messages
 * to an inner Handler for the long-press timer and the tap-confirm timer. When a message fires,
 * the handler reads detector state through the static accessors. It then either calls a listener
 * or sets a flag that the next up event honours. The touch path and the timer callbacks share the
 * same fields with no locking.
 */
package app.remote.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.Objects;

public class GestureDetector {
    private static final String LOG_TAG = "b";
    /**
     * The what-codes of the three delayed messages. handleMessage and the removeMessages calls use
     * the literals 1, 2 and 3 directly, so these codes must stay in step with them.
     */
    private static final int SHOW_PRESS_MSG = 1;
    private static final int LONG_PRESS_MSG = 2;
    private static final int TAP_CONFIRM_MSG = 3;
    private static final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
    private static final int tapTimeout = ViewConfiguration.getTapTimeout();
    /**
     * The largest allowed gap between the first up and the second down of a double tap; it is also
     * the delay of the tap-confirm message.
     */
    private static final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    private OnDoubleTapListener mDoubleTapListener;
    private final Handler mHandler;
    private final OnGestureListener mListener;
    private MotionEvent mCurrentDownEvent;
    private MotionEvent mCurrentEvent;
    private OnContextClickListener mContextClickListener;
    private MotionEvent mPreviousUpEvent;
    private float mDownFocusX;
    private float mDownFocusY;
    /**
     * The focus at the last delivered scroll, or at the last down or pointer change. Move
     * distances are measured from here, so movement below the threshold accumulates until a scroll
     * fires.
     */
    private float mLastFocusX;
    private float mLastFocusY;
    /**
     * Set when the tap-confirm timer fires while the finger is still down; the next up then
     * delivers onSingleTapConfirmed itself.
     */
    private boolean mDeferConfirm;
    private boolean mInLongPress;
    private boolean mInContextClick;
    private boolean mLongpressEnabled;
    private boolean mHasMoved;
    private boolean mGestureFlag;
    /**
     * True from a down until a cancel or a second pointer clears it. Together with mHasMoved it
     * decides whether an up counts as a single tap.
     */
    private boolean mInTapCandidate;
    private boolean mInDoubleTap;
    private boolean mStillDown;
    /**
     * Cleared by both cancel methods, so the first down after a cancel or a second pointer cannot
     * complete a double tap.
     */
    private boolean mSeenFirstDown;

    /**
     * These static accessors let the inner GestureHandler read and change detector state from its
     * message callbacks.
     */
    public static MotionEvent getCurrentDownEvent(GestureDetector detector) {
        return detector.mCurrentDownEvent;
    }
    public static OnGestureListener getListener(GestureDetector detector) {
        return detector.mListener;
    }
    public static void dispatchLongPress(GestureDetector detector) {
        detector.fireLongPress();
    }
    public static OnDoubleTapListener getDoubleTapListener(GestureDetector detector) {
        return detector.mDoubleTapListener;
    }
    public static boolean isStillDown(GestureDetector detector) {
        return detector.mStillDown;
    }
    public static boolean setDeferConfirm(GestureDetector detector, boolean deferConfirm) {
        return detector.mDeferConfirm = deferConfirm;
    }

    @Deprecated
    public GestureDetector(OnGestureListener listener, Handler handler) {
        this((Context)null, (OnGestureListener)listener, (Handler)handler);
    }
    /**
     * With a handler, timers run on that handler's looper; without one, the no-argument Handler
     * constructor binds to the calling thread's looper. A listener that also implements the
     * double-tap or context-click interface is registered for those callbacks too. init does not
     * use the context.
     */
    public GestureDetector(Context context, OnGestureListener listener, Handler handler) {
        if (handler != null) {
            this.mHandler = new GestureDetector.GestureHandler(handler);
        } else {
            this.mHandler = new GestureDetector.GestureHandler();
        }

        this.mListener = listener;
        if (listener instanceof OnDoubleTapListener) {
            this.setOnDoubleTapListener((OnDoubleTapListener)listener);
        }

        if (listener instanceof OnContextClickListener) {
            this.setContextClickListener((OnContextClickListener)listener);
        }

        this.init(context);
    }

    @Deprecated
    public GestureDetector(OnGestureListener listener) {
        this((Context)null, (OnGestureListener)listener, (Handler)null);
    }

    public GestureDetector(Context context, OnGestureListener listener) {
        this(context,listener,null);
    }

    /**
     * The boolean argument is ignored.
     */
    public GestureDetector(Context context, OnGestureListener listener, Handler handler, boolean unused) {
        this(context, listener, handler);
    }

    /**
     * Full reset for ACTION_CANCEL: it drops all pending timers and clears every gesture flag,
     * including mStillDown.
     */
    private void cancelAll() {
        this.mHandler.removeMessages(1);
        this.mHandler.removeMessages(2);
        this.mHandler.removeMessages(3);
        this.mInDoubleTap = false;
        this.mStillDown = false;
        this.mInTapCandidate = false;
        this.mSeenFirstDown = false;
        this.mDeferConfirm = false;
        this.mInLongPress = false;
        this.mInContextClick = false;
        this.mHasMoved = false;
    }

    /**
     * Same as cancelAll but keeps mStillDown, because it runs when a second pointer goes down
     * while the gesture continues. Tap, double-tap and long-press detection for this gesture is
     * abandoned.
     */
    private void cancelTapState() {
        this.mHandler.removeMessages(1);
        this.mHandler.removeMessages(2);
        this.mHandler.removeMessages(3);
        this.mInDoubleTap = false;
        this.mInTapCandidate = false;
        this.mSeenFirstDown = false;
        this.mDeferConfirm = false;
        this.mInLongPress = false;
        this.mInContextClick = false;
        this.mHasMoved = false;
    }

    /**
     * Runs when the long-press timer fires. It removes the pending tap confirm so a long press is
     * not also reported as a single tap. It passes the stored down event, so the listener sees
     * ACTION_DOWN here and gets the up event later from onTouchEvent.
     */
    private void fireLongPress() {
        this.mHandler.removeMessages(3);
        this.mDeferConfirm = false;
        this.mInLongPress = true;
        this.mListener.onLongPress(this.mCurrentDownEvent);
    }

    private void init(Context context) {
        Objects.requireNonNull(this.mListener, "OnGestureListener must not be null");
        this.mLongpressEnabled = true;
    }

    /**
     * Only the gap between the first up and the second down is checked, and it must lie between 30
     * ms and doubleTapTimeout inclusive. For example, with a 300 ms timeout, an up at 1000 and a
     * down at 1020 give 20 and are rejected, while a down at 1200 gives 200 and is accepted.
     */
    private boolean isDoubleTapTimeout(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown) {
        if (this.mSeenFirstDown) {
            long delta = secondDown.getEventTime() - firstUp.getEventTime();
            return delta <= (long)doubleTapTimeout && delta >= 30L;
        } else {
            return false;
        }
    }

    public boolean isLongpressEnabled() {
        return this.mLongpressEnabled;
    }

    /**
     * Handles ACTION_BUTTON_PRESS (11) and ACTION_BUTTON_RELEASE (12) for the secondary mouse
     * button (2) or the stylus primary button (32).
     */
    public boolean handleGenericMotion(MotionEvent ev) {
        int actionCode = ev.getActionMasked();
        int buttonState = ev.getActionButton();
        switch(actionCode) {
            case 11:
                // A context click starts only if none is active and no long press has fired. If
                // the listener consumes it, the long-press and tap-confirm timers are dropped so
                // they cannot fire for the same press.
                if (this.mContextClickListener != null && !this.mInContextClick && !this.mInLongPress && (buttonState == 32 || buttonState == 2)) {
                    if (this.mContextClickListener.onContextClick(ev)) {
                        this.mInContextClick = true;
                        this.mHandler.removeMessages(2);
                        this.mHandler.removeMessages(3);
                        return true;
                    }
                }
                return false;
            case 12:
                // Marking the gesture as moved keeps the following ACTION_UP from being reported
                // as a single tap.
                if (this.mInContextClick && (buttonState == 32 || buttonState == 2)) {
                    this.mInContextClick = false;
                    this.mHasMoved = true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Keeps a copy of every event in mCurrentEvent, computes the focus, then dispatches on the
     * masked action. It returns true only if a listener callback reported the event as consumed.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (this.mCurrentEvent != null) {
            this.mCurrentEvent.recycle();
        }
        this.mCurrentEvent = MotionEvent.obtain(ev);

        // On ACTION_POINTER_UP (6) the lifting pointer is left out of the focus average. For
        // example, pointers at x = 100 and x = 300 with index 1 lifting give sumX 100 and divisor
        // 1, so focusX is 100 rather than 200.
        int pointerUp = (action & 255) == 6 ? 1 : 0;
        int skipIndex = pointerUp != 0 ? ev.getActionIndex() : -1;
        int touchFlag = ev.getFlags() & 8;
        float sumX = 0.0F;
        float sumY = 0.0F;
        int count = ev.getPointerCount();

        for(int i = 0; i < count; ++i) {
            if (skipIndex != i) {
                sumX += ev.getX(i);
                sumY += ev.getY(i);
            }
        }

        float divisor = (float)(pointerUp != 0 ? count - 1 : count);
        float focusX = sumX / divisor;
        float focusY = sumY / divisor;
        boolean handled = false;
        MotionEvent obtain;
        boolean continueScrolling;
        switch(action & 255) {
            case 0:
                if (this.mDoubleTapListener != null) {
                    // Here continueScrolling holds whether the previous tap's confirm timer is
                    // still pending, which means this down may be the second tap. Removing the
                    // timer stops the first tap from being confirmed as a single tap.
                    continueScrolling = this.mHandler.hasMessages(3);
                    if (continueScrolling) {
                        this.mHandler.removeMessages(3);
                    }

                    // On a double tap, the first tap's down goes to onDoubleTap and this down goes
                    // to onDoubleTapEvent. No new confirm timer is posted, so the second tap never
                    // produces onSingleTapConfirmed.
                    if (this.mCurrentDownEvent != null && this.mPreviousUpEvent != null && continueScrolling && this.isDoubleTapTimeout(this.mCurrentDownEvent, this.mPreviousUpEvent, ev)) {
                        this.mInDoubleTap = true;
                        handled = false | this.mDoubleTapListener.onDoubleTap(this.mCurrentDownEvent);
                        handled |= this.mDoubleTapListener.onDoubleTapEvent(ev);
                    } else {
                        // Otherwise a tap-confirm window starts; if no second down arrives in
                        // time, the handler confirms the single tap.
                        this.mHandler.sendEmptyMessageDelayed(3, (long)doubleTapTimeout);
                    }
                }

                // Scroll distances for this gesture start from the down position.
                this.mLastFocusX = focusX;
                this.mDownFocusX = focusX;
                this.mLastFocusY = focusY;
                this.mDownFocusY = focusY;
                if (this.mCurrentDownEvent != null) {
                    this.mCurrentDownEvent.recycle();
                }

                this.mCurrentDownEvent = MotionEvent.obtain(ev);
                this.mInTapCandidate = true;
                this.mSeenFirstDown = true;
                this.mStillDown = true;
                this.mInLongPress = false;
                this.mDeferConfirm = false;
                this.mGestureFlag = false;
                // Any earlier long-press timer is removed first, so only one can be pending. The
                // new timer is set 1000 ms after the down time, on the uptime clock that
                // MotionEvent and Handler share.
                if (this.mLongpressEnabled) {
                    this.mHandler.removeMessages(2);
                    this.mHandler.sendEmptyMessageAtTime(2, this.mCurrentDownEvent.getDownTime() + 1000L);
                }

                handled |= this.mListener.onDown(ev);
                break;
            case 1:
                //长按结束回调在此处
                this.mStillDown = false;
                // The copy becomes mPreviousUpEvent for the next down's double-tap timing check.
                obtain = MotionEvent.obtain(ev);
                if (this.mInDoubleTap) {
                    handled = false | this.mDoubleTapListener.onDoubleTapEvent(ev);
                } else if (this.mInLongPress) {
                    this.mHandler.removeMessages(3);
                    this.mInLongPress = false;
                    this.mListener.onLongPress(ev);
                } else if (this.mInTapCandidate && !this.mHasMoved) {
                    handled = this.mListener.onSingleTapUp(ev);
                    if (this.mDeferConfirm && this.mDoubleTapListener != null) {
                        this.mDoubleTapListener.onSingleTapConfirmed(ev);
                    }
                } else {
                    // Anything else ends as a scroll. This final onScroll carries the distance not
                    // yet delivered, which may be below the 10-pixel threshold.
                    this.mHandler.removeMessages(3);

                    handled = this.mListener.onScroll(this.mCurrentDownEvent, ev, this.mLastFocusX - focusX, this.mLastFocusY - focusY);
                }

                if (this.mPreviousUpEvent != null) {
                    this.mPreviousUpEvent.recycle();
                }

                this.mPreviousUpEvent = obtain;
                this.mInDoubleTap = false;
                this.mDeferConfirm = false;
                this.mHasMoved = false;
                // The show-press and long-press timers are dropped. A pending tap confirm stays,
                // so it can confirm this tap or be taken over by a second down.
                this.mHandler.removeMessages(1);
                this.mHandler.removeMessages(2);
                break;
            case 2:
                // Moves are ignored while a context click is held.
                if (!this.mInContextClick) {
                    // Here continueScrolling holds whether the long-press timer is still pending.
                    continueScrolling = this.mHandler.hasMessages(2);
                    float scrollX = this.mLastFocusX - focusX;
                    float scrollY = this.mLastFocusY - focusY;
                    if (this.mInDoubleTap) {

                        handled = false | this.mDoubleTapListener.onDoubleTapEvent(ev);
                    } else if ((Math.abs(scrollX) >= 10.0F || Math.abs(scrollY) >= 10.0F)) {
                        this.mHasMoved = true;

                        handled = this.mListener.onScroll(this.mCurrentDownEvent, ev, scrollX, scrollY);
                        this.mLastFocusX = focusX;
                        this.mLastFocusY = focusY;

                        // Scrolling before the long-press timer fires cancels the long press.
                        if (continueScrolling) {
                            this.mHandler.removeMessages(2);
                        }
                    }
                }
                break;
            // ACTION_CANCEL resets everything and then falls through to break.
            case 3:
                this.cancelAll();
            case 4:
            default:
                break;
            // ACTION_POINTER_DOWN rebases the focus on all pointers so the next move does not
            // jump. It also abandons tap, double-tap and long-press detection.
            case 5:
                this.mLastFocusX = focusX;
                this.mDownFocusX = focusX;
                this.mLastFocusY = focusY;
                this.mDownFocusY = focusY;
                this.cancelTapState();
                break;
            // ACTION_POINTER_UP rebases the focus on the remaining pointers for the same reason.
            case 6:
                this.mLastFocusX = focusX;
                this.mDownFocusX = focusX;
                this.mLastFocusY = focusY;
                this.mDownFocusY = focusY;
        }

        return handled;
    }

    public void setContextClickListener(GestureDetector.OnContextClickListener listener) {
        this.mContextClickListener = listener;
    }

    public void setIsLongpressEnabled(boolean isLongpressEnabled) {
        this.mLongpressEnabled = isLongpressEnabled;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener onDoubleTapListener) {
        this.mDoubleTapListener = onDoubleTapListener;
    }

    /**
     * Runs the detector's delayed messages on its looper, reading outer state through the static
     * accessors.
     */
    public class GestureHandler extends Handler {
        public GestureHandler() {
            super();
        }

        public GestureHandler(Handler handler) {
            super(handler.getLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 1:
                    GestureDetector.getListener(GestureDetector.this).onShowPress(GestureDetector.getCurrentDownEvent(GestureDetector.this));
                    break;
                case 2:
                    GestureDetector.dispatchLongPress(GestureDetector.this);
                    break;
                case 3:
                    // Without a double-tap listener this message does nothing. If the finger is
                    // up, the single tap is confirmed with the stored down event; otherwise
                    // confirmation is deferred to the up in onTouchEvent.
                    if (GestureDetector.getDoubleTapListener(GestureDetector.this) != null) {
                        if (!GestureDetector.isStillDown(GestureDetector.this)) {
                            GestureDetector.getDoubleTapListener(GestureDetector.this).onSingleTapConfirmed(GestureDetector.getCurrentDownEvent(GestureDetector.this));
                        } else {
                            GestureDetector.setDeferConfirm(GestureDetector.this, true);
                        }
                    }
                    break;
                default:
                    throw new RuntimeException("Unknown message " + msg);
            }

        }
    }

    /**
     * onDoubleTapEvent receives the second tap's down, its moves and its up.
     */
    public interface OnDoubleTapListener {
        boolean onSingleTapConfirmed(MotionEvent e);

        boolean onDoubleTap(MotionEvent e);

        boolean onDoubleTapEvent(MotionEvent e);
    }

    public interface OnGestureListener {
        boolean onDown(MotionEvent e);

        void onShowPress(MotionEvent e);

        boolean onSingleTapUp(MotionEvent e);

        boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onLongPress(MotionEvent e);

        boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }

    /**
     * Implements all three listener interfaces as no-ops returning false, so subclasses override
     * only what they need. Passing one to the constructor also registers it for double-tap and
     * context-click callbacks.
     */
    public static class SimpleOnGestureListener implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, GestureDetector.OnContextClickListener {
        public SimpleOnGestureListener() {
        }

        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        public void onLongPress(MotionEvent e) {
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        public void onShowPress(MotionEvent e) {
        }

        public boolean onDown(MotionEvent e) {
            return false;
        }

        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }

        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        public boolean onContextClick(MotionEvent e) {
            return false;
        }
    }

    public interface OnContextClickListener {
        boolean onContextClick(MotionEvent e);
    }
}
