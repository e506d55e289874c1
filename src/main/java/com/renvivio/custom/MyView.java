/*
 * Custom view that draws one line of text centered in its padded content area, then draws an
 * optional drawable stretched over that same area. All three constructors go through
 * initAttributes, which reads text, color, size and drawable from styled attributes, builds the
 * TextPaint and calls updatePaint. updatePaint caches the text width and font bottom that onDraw
 * uses for placement, so the text, color and size setters each call it.
 */
package com.renvivio.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.player.ResourceIds;

public class MyView  extends View {
    private String text;
    private int color = Color.RED;
    private float	textSize=0;

    private float textWidth;
    private float textBottom;

    private Drawable drawable;

    private TextPaint paint;

    public MyView(Context context) {
        super(context);
        initAttributes(null,0);
    }
    private void initAttributes(AttributeSet attributeSet,int defStyleAttr) {
        //获取view中的属性
        TypedArray typedArray =
                getContext().obtainStyledAttributes(attributeSet, ResourceIds.Styleables.MyView, defStyleAttr, 0);
        text=typedArray.getString(ResourceIds.Styleables.MyView_exampleString);
        // A missing attribute yields null; the empty string keeps measureText and drawText
        // working.
        if(text==null) text="";
        color=typedArray.getColor(ResourceIds.Styleables.MyView_exampleColor,color);

        textSize=typedArray.getDimension(ResourceIds.Styleables.MyView_exampleDimension,textSize);

        if(typedArray.hasValue(ResourceIds.Styleables.MyView_exampleDrawable)) {
            drawable=typedArray.getDrawable(ResourceIds.Styleables.MyView_exampleDrawable);
            // Only set when the attribute is present, so drawable can stay null, which onDraw
            // checks; the callback lets the drawable ask this view to redraw.
            drawable.setCallback(this);
        }

        // Must come after all reads, since the array is handed back for reuse.
        typedArray.recycle();

        paint=new TextPaint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.LEFT);

        updatePaint();

    }
    private void updatePaint(){
        paint.setTextSize(textSize);
        paint.setColor(color);

        // Cached so onDraw does not measure on every frame; it reflects the text and size as of
        // the last updatePaint call.
        textWidth=paint.measureText(text);

        textBottom= paint.getFontMetrics().bottom;
    }
    public MyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(attributeSet,0);
    }

    public MyView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        //获取view中的属性
        initAttributes(attributeSet,defStyleAttr);

    }
    public int getExampleColor(){
        return color;
    }

    public float getExampleDimension(){
        return textSize;
    }

    public Drawable getExampleDrawable(){
        return drawable;
    }

    public  String getExampleString(){
        return text;
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
//文本
        int  paddingLeft=getPaddingLeft();
        int paddingTop=getPaddingTop();
        int paddingRight=getPaddingRight();
        int paddingBottom=getPaddingBottom();

        int contentWidth=getWidth()-paddingLeft-paddingRight;
        int contentHeight=getHeight()-paddingTop-paddingBottom;

        // x centers the measured width and y places the baseline: width 200 with padding 10 on
        // each side gives contentWidth 180, and textWidth 60 then gives x = 10 + (180 - 60) / 2 =
        // 70.
        canvas.drawText(text,paddingLeft+(contentWidth-textWidth)/2,paddingTop+(contentHeight+textBottom)/2,paint);
        if(drawable!=null) {
            // Drawn after the text, so an opaque drawable covers it.
            drawable.setBounds(paddingLeft,paddingTop,paddingLeft+contentWidth,paddingTop+contentHeight);
            drawable.draw(canvas);
        }
    }

    public void setExampleColor(int exampleColor){
        this.color=exampleColor;
        updatePaint();
    }
    public void setExampleDimension(float exampleDimension){
        this.textSize=exampleDimension;
        updatePaint();

    }
    public void setExampleDrawable(Drawable drawable){
        this.drawable=drawable;
    }

    public void setExampleString(String text){
        this.text=text;
        updatePaint();
    }
}
