/*
 * Pager adapter whose page count and tab titles come from the array passed to the constructor,
 * while each page's fragment is built by the subclass in createFragment.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 带标题的 Fragment 分页适配器
 */
public abstract class TabPagerAdapter extends FragmentPagerAdapter {

    private CharSequence[] titles;

    public TabPagerAdapter(FragmentManager fm, CharSequence[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The pager asks only for positions below this count, so createFragment receives indexes 0
        // through titles.length minus 1.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for that position;
        // later visits reuse the existing one.
        return createFragment(position);
    }

    public abstract Fragment createFragment(int position);
}
