/*
 * Builds the home screen's bottom tabs. Five fragment classes, titles and icons go, in matching
 * order, to a FragmentTabAdapter. The tab layout gets the support fragment manager and the
 * adapter, and setupTabs is called last in the chain. Each tab's indicator is a fresh
 * tab_indicator view filled with the icon and title at its index.
 */
package com.ValneRel.project.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.devices.list.DeviceListFragment;
import com.ValneRel.project.activity.home.Fara419AlbumFragment;
import com.ValneRel.project.activity.home.Fara419CloudFragment;
import com.ValneRel.project.activity.home.Fara419MineFragment;
import com.ValneRel.project.activity.home.Fara419SelectPlaybackFragment;
import com.ValneRel.project.mywidget.tab.Fara419MyFragmentTabLayout;
import com.farsi.valnerel.R;
import com.renvivio.mvp.Fara419CommonActivity;

import android.os.Bundle;

import app.tabs.FragmentTabAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The home screen after login: the app's tabs.
 */
public class Fara419MainHomeActivity extends Fara419CommonActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The three lists are paired by index: entry i of classes, titles and icons makes tab i,
        // so reordering one list means reordering all three. The alarms title and icon belong to
        // Fara419CloudFragment.
        List<Class> classes = Arrays.asList(DeviceListFragment.class, Fara419AlbumFragment.class,
                Fara419CloudFragment.class, Fara419SelectPlaybackFragment.class, Fara419MineFragment.class);
        List<String> titles = Arrays.asList(getString(R.string.tab_devices), getString(R.string.tab_album),
                getString(R.string.tab_alarms), getString(R.string.tab_playback), getString(R.string.tab_me));
        List<Integer> icons = Arrays.asList(R.drawable.ic_tab_devices, R.drawable.ic_tab_album,
                R.drawable.ic_tab_alarm, R.drawable.ic_tab_playback, R.drawable.ic_tab_me);
        Fara419MyFragmentTabLayout tabs = findViewById(R.id.home_tabs);
        // setupTabs comes last, after the fragment manager and adapter are set.
        tabs.setFragmentManager(getSupportFragmentManager())
                .setAdapter(new FragmentTabAdapter(classes, titles, icons) {
                    @Override
                    public View getIndicatorView(int index) {
                        // Inflated with a null parent, so the layout params of the XML root are
                        // not applied. icons and titles are the lists built above, read by the
                        // same index the adapter passes in.
                        View view = LayoutInflater.from(Fara419MainHomeActivity.this).inflate(R.layout.tab_indicator, null);
                        ((ImageView) view.findViewById(R.id.tab_icon)).setImageResource(icons.get(index));
                        ((TextView) view.findViewById(R.id.tab_title)).setText(titles.get(index));
                        return view;
                    }
                })
                .setupTabs();
    }
}
