package com.ValneRel.project.mywidget.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's base button. Layouts name it in place of Button, and the view bindings cast to it.
 */
public class BaseFara419Button extends AppCompatButton {
    public BaseFara419Button(Context context) {
        super(context);
    }

    public BaseFara419Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFara419Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
