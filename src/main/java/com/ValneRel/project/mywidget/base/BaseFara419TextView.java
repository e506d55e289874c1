package com.ValneRel.project.mywidget.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's base text view. Layouts name it in place of TextView, and the view bindings cast to it.
 */
public class BaseFara419TextView extends AppCompatTextView {
    public BaseFara419TextView(Context context) {
        super(context);
    }

    public BaseFara419TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFara419TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
