package com.ValneRel.project.mywidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout whose scrolling list need not be its direct child. SwipeRefreshLayout asks
 * its direct child whether it can still scroll up; when the list sits deeper (for example inside a
 * LinearLayout with a header), setViewGroup names the list, so a pull starts a refresh only once the
 * list is back at its top.
 */
public class Fara419SimpleSwipeRefreshLayout extends SwipeRefreshLayout {
    private View viewGroup;

    public Fara419SimpleSwipeRefreshLayout(Context context) {
        super(context);
    }

    public Fara419SimpleSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view whose scroll position decides whether a downward pull refreshes. Null goes back to
     * SwipeRefreshLayout's own rule (its direct child).
     */
    public void setViewGroup(View viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public boolean canChildScrollUp() {
        if (viewGroup != null) {
            // -1 asks about scrolling towards the top: true while rows are hidden above.
            return viewGroup.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}
