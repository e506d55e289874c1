package app.player.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of the play layout's pager: one ready-made RelativeLayout per page, each holding that
 * page's video cells. The pages are built by the layout, so this adapter only adds and removes
 * them.
 */
public class PageAdapter extends PagerAdapter {
    private final RelativeLayout[] pages;

    public PageAdapter(RelativeLayout[] pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RelativeLayout page = pages[position];
        // A page can still be attached when the pager asks for it again after a data change.
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
