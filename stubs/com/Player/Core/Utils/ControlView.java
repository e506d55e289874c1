// Stand-in for the camera SDK: the touch overlay of a dual-lens view, reporting where it is touched.
package com.Player.Core.Utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ControlView extends View {
    public interface LocationListener {
        void onLocation(PointF point);
    }

    private LocationListener locationListener;
    /** the last point reported, null before the first touch */
    private PointF lastLocation;

    public ControlView(Context context) {
        super(context);
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocationListener(LocationListener listener) {
        this.locationListener = listener;
    }

    public PointF getLastLocation() {
        return lastLocation;
    }

    /** A tap (finger lifted) reports its point inside the view. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float x = Math.max(0, Math.min(event.getX(), getWidth()));
            float y = Math.max(0, Math.min(event.getY(), getHeight()));
            lastLocation = new PointF(x, y);
            if (locationListener != null) {
                locationListener.onLocation(lastLocation);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
