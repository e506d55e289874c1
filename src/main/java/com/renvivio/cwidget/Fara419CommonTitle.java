/*
 * Title bar that inflates a fixed layout into this FrameLayout and shows a title in its TextView
 * beside a back ImageView. The title comes from the CommonTitle styled attribute only in the
 * two-argument constructor; setOnBackClick wires the back button to finish a given activity.
 */
package com.renvivio.cwidget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.player.ResourceIds;

public class Fara419CommonTitle extends FrameLayout {
    public String title;
    private TextView titleView;
    private ImageView backButton;
    public Fara419CommonTitle(Context context) {
        super(context);
        // The title field is still null here, so setTitleText receives null.
        this.initView(context,title);
    }
    private void initView(Context context,String title){
        // Attaching to this frame makes the inflated views its children, which the findViewById
        // calls below rely on.
        LayoutInflater.from(context).inflate(ResourceIds.Layouts.lay_ts0723layout_common_title,this,
                true);

        this.titleView=(TextView) findViewById( ResourceIds.Ids.ts0723_title_tv);
         backButton = (ImageView) findViewById( ResourceIds.Ids.ts0723_back_btn);

         setTitleText(title);

    }

    /**
     * Requires initView to have run, which every constructor does. A null host
     * makes the click do nothing.
     */
    public void setOnBackClick( Activity host) {
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(host!=null){
                    host.finish();
                }
            }
        });
    }

    /**
     * Changes only the shown text; the public title field keeps its old value.
     */
    public void setTitleText(String title) {
        this.titleView.setText(title);
    }

    public Fara419CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray=context.obtainStyledAttributes(attrs, ResourceIds.Styleables.CommonTitle);
        title=typedArray.getString(ResourceIds.Styleables.CommonTitle_title);
        typedArray.recycle();
        this.initView(context,title);
    }

    public Fara419CommonTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads no attributes, so title stays null as in the one-argument constructor.
        this.initView(context,title);
    }
}
