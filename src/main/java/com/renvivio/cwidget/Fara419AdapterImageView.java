/*
 * Image view whose measured height is derived from its measured width, using a height_percent
 * attribute read in the two-argument constructor.
 */
package com.renvivio.cwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.Nullable;

import app.player.ResourceIds;

public class Fara419AdapterImageView extends AppCompatImageView {
    private float heightPercent;

    /**
     * Takes the width size whatever the spec mode and skips super.onMeasure, so the image's own
     * size plays no part; width 300 with percent 0.5 gives 150, while 0 or less gives 300 * 2 / 3
     * = 200.
     */
    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        int widthSize= View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize;

        if(heightPercent>0)
            heightSize=(int)(heightPercent*widthSize);
        else
            heightSize=widthSize*2/3;
        setMeasuredDimension(widthSize,heightSize);
    }
    public Fara419AdapterImageView(Context context) {
        super(context);
    }

    public Fara419AdapterImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray=context.obtainStyledAttributes(attrs, ResourceIds.Styleables.AdapterImageView);
        heightPercent=typedArray.getFloat(ResourceIds.Styleables.AdapterImageView_height_percent,0);
        typedArray.recycle();
    }

    /**
     * Reads no attribute, so heightPercent stays 0 and the 2/3 ratio applies.
     */
    public Fara419AdapterImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
