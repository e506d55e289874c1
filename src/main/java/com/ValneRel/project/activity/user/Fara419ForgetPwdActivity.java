/*
 * Hosts two password-recovery pages in a swipeable pager, with the phone fragment at index 0 and
 * the account fragment at index 1, plus two text links that switch between them. initView builds
 * the adapter and a page listener. initData forces the account page when PrefsUtil reports no
 * phone support, and the listener keeps the pager there. Otherwise the visible link is the one
 * that leads to the other page, and both clicks and swipes update it.
 */
package com.ValneRel.project.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import b.s.b.o;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.farsi.valnerel.R;

import core.framework.util.PrefsUtil;
import core.framework.util.StatusBarUtil;

/**
 * 找回密码
 */
public class Fara419ForgetPwdActivity extends Fara419WithBackActivity {
    private TabPagerAdapter pagerAdapter;

    @BindView(R.id.tsid0723_viewPager)
    public ViewPager m0723mViewPager;
    @BindView(R.id.tsid0723_tv_phone)
    public TextView m0723tv_phone;
    @BindView(R.id.tsid0723_tv_email)
    public TextView m0723tv_email;

    /**
     * Starts this screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, Fara419ForgetPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_forget_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The two titles make two pages, because the adapter's page count is this array's length.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), new CharSequence[]{"Phone", "Account"});
        m0723mViewPager.setAdapter(pagerAdapter);
        m0723mViewPager.c(new ViewPager.i_2() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Without phone recovery only the account page may show, with both links hidden.
                if (!PrefsUtil.isPhoneSupported(getHostActivity())) {
                    // Snapping back to page 1 runs this listener again with position 1, which
                    // returns at once, so both links stay hidden.
                    if (position != 1) {
                        m0723mViewPager.setCurrentItem(1);
                    }
                    return;
                }
                // Page 0 is the phone form, so only the link to the account page (tv_email) is
                // shown. Page 1 shows the opposite link.
                if (position == 0) {
                    m0723tv_email.setVisibility(View.VISIBLE);
                    m0723tv_phone.setVisibility(View.GONE);
                } else if (position == 1) {
                    m0723tv_email.setVisibility(View.GONE);
                    m0723tv_phone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void initData() {
        super.initData();
        // 不支持手机号找回时只显示账号页，并隐藏切换按钮
        if (!PrefsUtil.isPhoneSupported(getHostActivity())) {
            // Moving from page 0 to 1 also fires the page listener, which returns early in this
            // same unsupported case, so the links are hidden here directly.
            m0723mViewPager.setCurrentItem(1);
            m0723tv_email.setVisibility(View.GONE);
            m0723tv_phone.setVisibility(View.GONE);
        }
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTranslucent(getHostActivity());
        StatusBarUtil.setLightMode(getHostActivity(), true);
    }

    @OnClick({R.id.tsid0723_tv_phone, R.id.tsid0723_tv_email})
    public void onViewClicked(View view) {
        // Each link hides itself, shows the other one and scrolls smoothly to its own page. The
        // page callback that follows then sets the same visibilities again.
        switch (view.getId()) {
            case R.id.tsid0723_tv_phone:
                m0723tv_email.setVisibility(View.VISIBLE);
                m0723tv_phone.setVisibility(View.GONE);
                m0723mViewPager.setCurrentItem(0, true);
                break;
            case R.id.tsid0723_tv_email:
                m0723tv_email.setVisibility(View.GONE);
                m0723tv_phone.setVisibility(View.VISIBLE);
                m0723mViewPager.setCurrentItem(1, true);
                break;
        }
    }

    /**
     * Builds a new fragment for each index, and titles supplies both the count returned by e and
     * the text returned by g.
     */
    public class TabPagerAdapter extends o {
        private CharSequence[] titles;

        public TabPagerAdapter(FragmentManager fm, CharSequence[] titles) {
            super(fm);
            this.titles = titles;
        }


        @Override
        public int e() {
            return titles.length;
        }

        @Override
        public CharSequence g(int position) {
            return titles[position];
        }

        /**
         * Index 1 gives the account fragment and index 0 gives the phone fragment; any other index
         * gives null.
         */
        @Override
        public Fragment v(int position) {
            switch (position) {
                case 1:
                    return new Fara419ForgetPwdByAccountFragment();
                case 0:
                    return new Fara419ForgetPwdByPhoneFragment();
            }
            return null;
        }
    }
}
