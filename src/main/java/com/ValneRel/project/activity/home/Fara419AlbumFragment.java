/*
 * Holds a two-page album: a picture page and a video page in a ViewPager, kept in step with a
 * CommonTabLayout. The header switches between the tab strip and a local-media edit menu, and each
 * switch posts a ValueHolder of 0 or 1 on the default EventBus. The menu buttons post
 * PendingState, OpenState or ClosedState events that carry the current page index. In this way the
 * fragment signals the child pages only through the event bus.
 */
package com.ValneRel.project.activity.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.farsi.valnerel.R;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import app.core.media.ui.local.PictureShareFragment;
import app.devices.list.VideoShareFragment;
import app.state.ClosedState;
import app.state.OpenState;
import app.state.PendingState;
import app.state.ValueHolder;
import app.base.BaseFragment;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class Fara419AlbumFragment extends BaseFragment {

    /**
     * Page indices match the adapter's getItem order and are the int value carried by every posted
     * state event.
     */
    public static final int PAGE_FIRST = 0;
    public static final int PAGE_SECOND = 1;

    /*Tab部分*/
    @BindView(R.id.a4w)
    public CommonTabLayout ts0723mTabLayout;
    @BindView(R.id.a7s)
    public ViewPager ts0723mViewPager;

    @BindView(R.id.a3q)
    public View ts0723rl_menu_local_media;
    @BindView(R.id.yx)
    public View ts0723ib_edit;
    @BindView(R.id.yp)
    public View ts0723fl_tab;

    @Override
    public int getLayoutId() {
        return R.layout.d7;
    }

    /**
     * Hides the tab strip, shows the edit menu and posts ValueHolder(1) so subscribers know edit
     * mode is on; showTabMenu does the reverse and posts 0.
     */
    public void showLocalMediaMenu() {
        ts0723fl_tab.setVisibility(View.GONE);
        ts0723rl_menu_local_media.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new ValueHolder(1));
    }

    public void showTabMenu() {
        ts0723fl_tab.setVisibility(View.VISIBLE);
        ts0723rl_menu_local_media.setVisibility(View.GONE);
        EventBus.getDefault().post(new ValueHolder(0));
    }


    /**
     * yx enters the edit menu and xw leaves it. xz, xx and y0 post PendingState, OpenState and
     * ClosedState for the page currently shown.
     */
    @OnClick({R.id.xx, R.id.xz, R.id.y0, R.id.yx, R.id.xw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xw:
                showTabMenu();
                break;
            case R.id.yx:
                showLocalMediaMenu();
                break;
            case R.id.xz:
                // For example, on the video page pos is 1, so PendingState(1) is posted. Other
                // positions post nothing, since the adapter has only two pages.
                int pos = ts0723mViewPager.getCurrentItem();
                switch (pos) {
                    case PAGE_FIRST:
                        EventBus.getDefault().post(new PendingState(0));
                        break;
                    case PAGE_SECOND:
                        EventBus.getDefault().post(new PendingState(1));
                        break;
                }
                break;
            case R.id.xx:
                int pos1 = ts0723mViewPager.getCurrentItem();
                switch (pos1) {
                    case PAGE_FIRST:
                        EventBus.getDefault().post(new OpenState(0));
                        break;
                    case PAGE_SECOND:
                        EventBus.getDefault().post(new OpenState(1));
                        break;
                }
                break;
            case R.id.y0:
                int pos2 = ts0723mViewPager.getCurrentItem();
                switch (pos2) {
                    case PAGE_FIRST:
                        EventBus.getDefault().post(new ClosedState(0));
                        break;
                    case PAGE_SECOND:
                        EventBus.getDefault().post(new ClosedState(1));
                        break;
                }
                break;
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Starts in tab mode, so subscribers first receive ValueHolder(0).
        showTabMenu();
    }

    @Override
    public void initViews(View container) {
        super.initViews(container);

        // Tab部分
        ArrayList<CustomTabEntity> tabEntityList = new ArrayList<>();
        // Both tabs use 0 for their icons; only the titles come from string resources.
        tabEntityList.add(new TabEntity(getString(R.string.or), 0, 0));
        tabEntityList.add(new TabEntity(getString(R.string.v5), 0, 0));
        ts0723mTabLayout.setTabData(tabEntityList);

        // Titles are copied in tab order so that adapter position i matches tab i.
        String[] mTitles = new String[tabEntityList.size()];
        for (int i = 0; i < tabEntityList.size(); i++) {
            mTitles[i] = tabEntityList.get(i).getTabTitle();
        }
        ts0723mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), mTitles));

        //Tab选择监听
        ts0723mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Selecting a tab moves the pager. The pager listener below then updates the tab
                // back, so both stay on the same index.
                ts0723mViewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        //ViewPager选择监听
        ts0723mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any page change also leaves edit mode, so the local-media menu never stays open
                // across pages.
                ts0723mTabLayout.setCurrentTab(i);
                showTabMenu();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        ts0723mTabLayout.setCurrentTab(0);
        // With two pages the limit is 1, which keeps both page fragments alive while either one is
        // shown.
        ts0723mViewPager.setOffscreenPageLimit(ts0723mViewPager.getAdapter().getCount() - 1);
        ts0723mTabLayout.setIndicatorAnimEnable(true);
        ts0723mTabLayout.setIndicatorBounceEnable(true);

    }


    /**
     * Builds one fragment per position on demand; the page count is the number of titles passed
     * in.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        private CharSequence[] titles;

        public TabPagerAdapter(FragmentManager fm, CharSequence[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case PAGE_FIRST:
                    return new PictureShareFragment();
                case PAGE_SECOND:
                    return new VideoShareFragment();
            }
            // Returned only for positions other than 0 and 1, which getCount of 2 does not
            // produce.
            return null;
        }
    }

    /**
     * Fixed holder that gives CommonTabLayout a title and two icon ids per tab.
     */
    public class TabEntity implements CustomTabEntity {

        private String title;
        private int selectedIcon;
        private int unselectedIcon;

        public TabEntity(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }


}
