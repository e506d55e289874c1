package com.ValneRel.project.mywidget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * One row of a single-choice list: the option's name on the left and a radio mark on the right.
 * The mark only shows the state the adapter sets; taps go to the list row, not to the mark.
 */
public class Fara419ChoiceListItemView extends LinearLayout {
    private TextView nameView;
    private RadioButton checkView;

    public Fara419ChoiceListItemView(Context context) {
        super(context);
        init(context);
    }

    public Fara419ChoiceListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, padding / 2, padding, padding / 2);
        setMinimumHeight(padding * 3);

        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        nameView.setTextColor(0xFF212121);
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        checkView = new RadioButton(context);
        // Not clickable or focusable, so the ListView still gets the row's clicks.
        checkView.setClickable(false);
        checkView.setFocusable(false);
        addView(checkView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public String getName() {
        return nameView.getText().toString();
    }

    public void setCheck(boolean checked) {
        checkView.setChecked(checked);
    }

    public boolean isCheck() {
        return checkView.isChecked();
    }
}
