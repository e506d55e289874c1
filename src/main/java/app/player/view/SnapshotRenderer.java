package app.player.view;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows the player's pictures in a video cell's ImageView and lets the user pinch-zoom and drag
 * them. Unzoomed, the picture is either fitted inside the cell with its aspect ratio kept
 * (FIT_CENTER) or stretched to the cell (FIT_XY). Zooming switches the view to a MATRIX scale
 * type that starts from that fitted placement; the picture is kept covering the cell while it is
 * larger than the cell, and centred where it is smaller.
 */
public class SnapshotRenderer {
    /** Largest zoom factor over the fitted picture. */
    public static final float MAX_SCALE = 4.0F;

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    /**
     * Zoom factor over the fitted picture; 1 = not zoomed. Fara419PlayLayout sets it back to 1
     * when it resets the cell's scaling itself.
     */
    public float scale = 1.0F;

    private final ImageView view;
    private final Matrix matrix = new Matrix();
    private boolean fitCenter;
    private int mode = NONE;
    private float lastDistance;
    private float lastX;
    private float lastY;

    private SnapshotRenderer(ImageView view) {
        this.view = view;
        this.fitCenter = view.getScaleType() == ImageView.ScaleType.FIT_CENTER;
    }

    public static SnapshotRenderer create(ImageView view) {
        return new SnapshotRenderer(view);
    }

    /**
     * Drops any zoom and shows the whole picture: true keeps its aspect ratio (FIT_CENTER), false
     * stretches it to the cell (FIT_XY).
     */
    public void setFitCenter(boolean fitCenter) {
        this.fitCenter = fitCenter;
        scale = 1.0F;
        mode = NONE;
        matrix.reset();
        view.setScaleType(fitCenter ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
    }

    /**
     * The play layout's name for {@link #setFitCenter(boolean)}: its "fit screen" setting is the
     * cell's FIT_CENTER choice.
     */
    public void setFitScreen(boolean fitScreen) {
        setFitCenter(fitScreen);
    }

    public boolean isZoomed() {
        return scale > 1.0F;
    }

    /**
     * Feeds one touch event of the cell: two fingers zoom around their midpoint, one finger drags
     * a zoomed picture. While zoomed, the pager (parent) is asked not to take the gesture for a
     * page swipe. Returns true when a gesture ends with the picture back at (or below) its fitted
     * size, so the caller restores the fitted display with setFitScreen.
     */
    public boolean handleTouch(ImageView imageView, MotionEvent event, View parent) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                mode = isZoomed() ? DRAG : NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2 && startZoom(imageView)) {
                    lastDistance = distance(event);
                    mode = lastDistance > 10.0F ? ZOOM : NONE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == ZOOM && event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    if (distance > 10.0F) {
                        float newScale = Math.max(1.0F,
                                Math.min(MAX_SCALE, scale * distance / lastDistance));
                        float factor = newScale / scale;
                        matrix.postScale(factor, factor, (event.getX(0) + event.getX(1)) / 2,
                                (event.getY(0) + event.getY(1)) / 2);
                        scale = newScale;
                        lastDistance = distance;
                        apply(imageView);
                    }
                } else if (mode == DRAG && isZoomed()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    apply(imageView);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the glass carries on as a drag from where it is now.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                mode = isZoomed() ? DRAG : mode;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasZooming = mode != NONE;
                mode = NONE;
                allowParentIntercept(parent, !isZoomed());
                return wasZooming && !isZoomed();
            default:
                break;
        }
        allowParentIntercept(parent, !isZoomed() && mode != ZOOM);
        return false;
    }

    /**
     * Switches the view to MATRIX with the fitted placement, unless it is zoomed already. False
     * when there is no picture yet to size it by.
     */
    private boolean startZoom(ImageView imageView) {
        if (imageView.getScaleType() == ImageView.ScaleType.MATRIX && isZoomed()) {
            return true;
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0
                || imageView.getWidth() <= 0 || imageView.getHeight() <= 0) {
            return false;
        }
        RectF picture = new RectF(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        RectF cell = new RectF(0, 0, imageView.getWidth(), imageView.getHeight());
        matrix.setRectToRect(picture, cell,
                fitCenter ? Matrix.ScaleToFit.CENTER : Matrix.ScaleToFit.FILL);
        scale = 1.0F;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(matrix);
        return true;
    }

    /**
     * Keeps the picture over the cell (or centred on an axis where it is smaller) and shows it.
     */
    private void apply(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            matrix.mapRect(rect);
            matrix.postTranslate(correction(rect.left, rect.right, imageView.getWidth()),
                    correction(rect.top, rect.bottom, imageView.getHeight()));
        }
        imageView.setImageMatrix(matrix);
    }

    private static float correction(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static void allowParentIntercept(View parent, boolean allow) {
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).requestDisallowInterceptTouchEvent(!allow);
        }
    }
}
