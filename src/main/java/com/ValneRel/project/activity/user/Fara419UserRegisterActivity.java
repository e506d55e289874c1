/*
 * Registration screen that hosts two pages in a ViewPager, a phone form at index 0 and an account
 * form at index 1, with two text toggles for switching between them. The toggle click handler and
 * the page-change listener keep one rule: the toggle for the page on screen is hidden and the
 * other toggle is visible. When AppUtils reports phone login disabled, initData and the listener
 * pin the pager to page 1 and hide both toggles. The adapter and the listener are installed in
 * onCreateContent.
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

import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.farsi.valnerel.R;

import com.ValneRel.project.activity.account.Fara419RegisterByAccountFragment;

import app.util.AppUtils;
import core.framework.util.StatusBarUtil;

public class Fara419UserRegisterActivity extends Fara419WithBackActivity {

    //viewpage框架control
    private RegisterPagerAdapter pagerAdapter;
    @BindView(R.id.tsid0723_viewPager)
    public ViewPager farf419mViewPager;
    @BindView(R.id.tsid0723_tv_phone)
    public TextView farf419tv_phone;
    @BindView(R.id.tsid0723_tv_email)
    public TextView farf419tv_email;

    /**
     * viewpage框架
     */
    public class RegisterPagerAdapter extends FragmentPagerAdapter {
        private CharSequence[] titles;
        public RegisterPagerAdapter(FragmentManager fm, CharSequence[] titles) {
            super(fm);

            this.titles = titles;
        }

        @Override
        public int getCount() {
            // Page count follows the titles array, so the two titles passed in onCreateContent
            // give exactly two pages.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Position 0 builds the phone form and 1 the account form; FragmentPagerAdapter calls
            // this only when it has no fragment for that page yet.
            switch (position)
            {
                case 0:
                    fragment = new Fara419RegisterByPhoneFragment();
                    break;
                case 1:
                    fragment = new Fara419RegisterByAccountFragment();
                    break;
            }
            return fragment;
        }
    }
    //启动
    public static void start(Context context) {
        // Starts the screen with no extras, so it always opens with its default page selection.
        Intent intent = new Intent(context, Fara419UserRegisterActivity.class);
        context.startActivity(intent);
    }
    @OnClick({R.id.tsid0723_tv_phone,R.id.tsid0723_tv_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the phone toggle shows page 0 and hides that toggle, leaving the email
            // toggle visible to switch back.
            case R.id.tsid0723_tv_phone:
                farf419tv_phone.setVisibility(View.GONE);
                farf419tv_email.setVisibility(View.VISIBLE);
                // The animated switch also fires onPageSelected, which applies the same visibility
                // again.
                farf419mViewPager.setCurrentItem(0, true);
                break;
            case R.id.tsid0723_tv_email:
                farf419tv_phone.setVisibility(View.VISIBLE);
                farf419tv_email.setVisibility(View.GONE);
                farf419mViewPager.setCurrentItem(1, true);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // With phone login on, nothing changes and the pager keeps its first page.
        if(AppUtils.isPhoneLoginEnabled(getContext())) {
        }else {
            // Without phone login, the pager jumps to the account page and both toggles are
            // hidden, so no tap leads back to page 0.
            farf419mViewPager.setCurrentItem(1);
            farf419tv_phone.setVisibility(View.GONE);
            farf419tv_email.setVisibility(View.GONE);
        }
    }
    @Override
    public void initStatusBar() {
        // Sets up the status bar and switches it to light mode for this screen.
        StatusBarUtil.init(getContext());
        StatusBarUtil.setLightMode(getContext(), true);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Title order must match getItem's switch: index 0 is phone, index 1 is account.
        pagerAdapter = new RegisterPagerAdapter(getSupportFragmentManager(), new CharSequence[] { "Phone", "Account" });
        farf419mViewPager.setAdapter(pagerAdapter);
        farf419mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to page 0 while phone login is off bounces back to page 1; that call
                // fires this method again with position 1, which only hides the toggles.
                if (!AppUtils.isPhoneLoginEnabled(getContext())) {
                    if (position == 0) {
                        farf419mViewPager.setCurrentItem(1);
                    }
                    farf419tv_phone.setVisibility(View.GONE);
                    farf419tv_email.setVisibility(View.GONE);
                    return;
                }
                // These branches match onViewClicked, so a swipe leaves the toggles just as a tap
                // would.
                if (position == 0) {
                    farf419tv_phone.setVisibility(View.GONE);
                    farf419tv_email.setVisibility(View.VISIBLE);
                }else if (position == 1) {
                    farf419tv_phone.setVisibility(View.VISIBLE);
                    farf419tv_email.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_register;
    }
}
