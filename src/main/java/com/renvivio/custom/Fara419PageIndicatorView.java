/*
 * A page indicator that rebuilds its children on each updateIndicator call. It shows one dot per
 * page for up to four pages and a text counter for more than four. currentPage and pageTotal only
 * record the last values passed in, and setting them directly does not redraw anything.
 */
package com.renvivio.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.player.ResourceIds;

public class Fara419PageIndicatorView extends LinearLayout {

    /**
     * 当前页
     */
    public int currentPage = 0;
    /**
     * 总页数
     */
    public int pageTotal = 1;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public Fara419PageIndicatorView(Context context) {
        super(context);
    }

    public Fara419PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor draws an initial indicator (four dots, the first one selected). The
     * other two leave the layout empty until updateIndicator runs.
     */
    public Fara419PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateIndicator(0, 4);
    }

    // More than four pages are shown as "n/total" text, otherwise as one dot per page
    public void updateIndicator(int selectIndex, int total) {

        this.pageTotal = total;
        this.currentPage = selectIndex;

        // Clears the previous dots or text, so repeated calls replace the children instead of
        // appending to them.
        removeAllViews();

        if (total > 4) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(15);
            // selectIndex is zero-based, so selectIndex 2 with total 7 shows 3/7.
            textView.setText((selectIndex + 1) + "/" + total);
            textView.setTextColor(getResources().getColor(ResourceIds.Colors.color_ts0723_front_black));
            addView(textView);
        } else {
            // A total of 0 or less adds nothing. With total 3 and selectIndex 1 the dots read
            // dark, bright, dark, and an index outside 0..total-1 leaves every dot dark.
            for (int i = 0; i < total; ++i) {
                ImageView imageView = new ImageView(getContext());
                int width = (int) getResources().getDimension(ResourceIds.Dimens.ts0723_indicator_width);
                int spacing = (int) getResources().getDimension(ResourceIds.Dimens.ts0723_gallery_spacing);

                // Each dot is a square of the indicator width, with the gallery spacing on all
                // four sides.
                LayoutParams lay = new LayoutParams(width, width);
                lay.leftMargin = spacing;
                lay.rightMargin = spacing;
                lay.topMargin = spacing;
                lay.bottomMargin = spacing;
                imageView.setLayoutParams(lay);
                if (selectIndex == i) {
                    imageView.setImageResource(ResourceIds.Drawables.ic_ts0723liveview_skate_bright);
                } else {
                    imageView.setImageResource(ResourceIds.Drawables.ic_ts0723liveview_skate_dark);
                }
                addView(imageView);
            }
        }
    }
}
