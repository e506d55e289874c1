package com.ValneRel.project.mywidget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The app's base relative layout. Layouts name it in place of RelativeLayout, and the view bindings
 * cast to it.
 */
public class BaseFara419RelativeLayout extends RelativeLayout {
    public BaseFara419RelativeLayout(Context context) {
        super(context);
    }

    public BaseFara419RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFara419RelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
