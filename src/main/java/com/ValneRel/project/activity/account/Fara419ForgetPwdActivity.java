/*
 * Hosts the forgot-password flow as a two-page pager, with phone reset on page 0 and account reset
 * on page 1. Two labels act as switches, and each one shows only while the other page is current.
 * Page clicks, swipes and the initial setup all keep the labels and the page in step. When
 * AppUtils reports that phone login is off, the pager is held on page 1 and both labels are
 * hidden. initView builds the adapter before initData can move the pager.
 */
package com.ValneRel.project.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.farsi.valnerel.R;

import androidx.fragment.app.FragmentPagerAdapter;

public class Fara419ForgetPwdActivity extends Fara419WithBackActivity {

    @BindView(R.id.a7s)
    public ViewPager ts0723mViewPager;
    @BindView(R.id.a71)
    public TextView ts0723tv_phone;
    @BindView(R.id.a6j)
    public TextView ts0723tv_email;
    private TabPagerAdapter pagerAdapter;

    /**
     * Starts this screen from any context. A non-activity context would need
     * FLAG_ACTIVITY_NEW_TASK, which this method does not add.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, Fara419ForgetPwdActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.a6j, R.id.a71})
    public void onViewClicked(View view) {
        // Clicking the email label moves to the account page and shows the phone label as the way
        // back. Clicking the phone label moves to the phone page and shows the email label.
        switch (view.getId()) {
            case R.id.a6j:
                ts0723tv_email.setVisibility(View.GONE);
                ts0723tv_phone.setVisibility(View.VISIBLE);
                ts0723mViewPager.setCurrentItem(1, true);
                break;
            case R.id.a71:
                ts0723tv_email.setVisibility(View.VISIBLE);
                ts0723tv_phone.setVisibility(View.GONE);
                ts0723mViewPager.setCurrentItem(0, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Without phone login, this jumps to page 1 and hides both labels, so the user has no
        // control that leads back to page 0.
        if (!(app.util.AppUtils.isPhoneLoginEnabled(getActivityContext()))){
            ts0723mViewPager.setCurrentItem(1);
            ts0723tv_email.setVisibility(View.GONE);
            ts0723tv_phone.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The two titles fix the page count at 2, and their order must match the positions that
        // getItem maps.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                new CharSequence[]{"Phone", "Account"});

        ts0723mViewPager.setAdapter(pagerAdapter);
        // Swipes do not go through onViewClicked, so this listener repeats its label logic for
        // page changes.
        ts0723mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the labels in step with swipes. Only positions 0 and 1 exist.
                // Without phone login, the pager stays on the account page with both labels hidden.
                if (!(app.util.AppUtils.isPhoneLoginEnabled(getActivityContext()))) {
                    if (i != 1) {
                        // Setting the item from inside onPageSelected fires the listener again
                        // with position 1, and that call returns at once.
                        ts0723mViewPager.setCurrentItem(1);
                    }
                    return;
                }
                if (i == 0) {
                    ts0723tv_email.setVisibility(View.VISIBLE);
                    ts0723tv_phone.setVisibility(View.GONE);
                } else if (i == 1) {
                    ts0723tv_email.setVisibility(View.GONE);
                    ts0723tv_phone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.c9;
    }

    /**
     * getCount, getPageTitle and getItem all depend on the titles array, so a third title would
     * request a position that has no fragment.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        private final CharSequence[] titles;

        public TabPagerAdapter(FragmentManager fragmentManager, CharSequence[] titles) {
            super(fragmentManager);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only positions below titles.length are asked for, so the index stays in range.
            return titles[position];
        }

        /**
         * FragmentPagerAdapter calls this only when it has no fragment for the position yet. A
         * position other than 0 or 1 returns null.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new Fara419ForgetPwdByPhoneFragment();
                    break;
                case 1:
                    fragment = new Fara419ForgetPwdByAccountFragment();
                    break;
            }
            return fragment;
        }
    }
}
