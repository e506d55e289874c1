/*
 * A FrameLayout that measures itself as a square by reusing the width constraint for the height.
 */
package com.renvivio.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Fara419SquareFrameLayout extends FrameLayout {
    public Fara419SquareFrameLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * When the parent gives an exact width of 300 px, the frame also resolves to a 300 px height,
     * whatever height spec the parent offered.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square layout: the height is measured with the width spec
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public Fara419SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Fara419SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
