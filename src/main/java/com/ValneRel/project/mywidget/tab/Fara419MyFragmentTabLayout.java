/*
 * A FragmentTabHost subclass that inflates a layout holding another FragmentTabHost and builds its
 * tabs on that inner host from a TabProvider. The calls chain: setFragmentManager sets up the
 * inner host, which FragmentTabHost needs before tabs are added, and setAdapter supplies the
 * provider. setupTabs then clears the inner host and adds one tab per provider entry, reporting
 * tab changes back through onTabSelected. setupTabs returns null while no provider is set.
 */
package com.ValneRel.project.mywidget.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;

import com.farsi.valnerel.R;


public class Fara419MyFragmentTabLayout extends FragmentTabHost {


    private Fara419MyFragmentTabLayout.TabProvider adapter;
    private Drawable dividerDrawable;
    private FragmentTabHost tabHost;

    /**
     * 为Tab项提供数据。
     */
    public interface TabProvider {
        int getCount();

        /**
         * Each TabInfo supplies the tab's title, indicator view, fragment class and fragment
         * arguments.
         */
        app.tabs.TabInfo getTabInfo(int index);

        View getIndicatorView(int index);

        /**
         * Receives the inner host's current tab index after each change.
         */
        void onTabSelected(int index);
    }

    /**
     * 构造。
     * @param context 上下文。
     */
    public Fara419MyFragmentTabLayout(Context context) {
        super(context);

        // This constructor has no attribute set, so it skips initAttributes.
        initView();
    }

    /**
     * 构造。
     * @param context 上下文。
     * @param attrs 布局资源的属性。
     */
    public Fara419MyFragmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);

        initView();
    }

    /**
     * 初始化XML初始参数。
     * @param context 上下文。
     * @param attrs 参数属性集合。
     */
    private void initAttributes(Context context, AttributeSet attrs) {

    }

    /**
     * 初始化视图。
     */
    private void initView() {
        // attachToRoot true adds the inflated layout as children of this view, and the inner host
        // is then found by the platform tabhost id.
        LayoutInflater.from(getContext()).inflate(R.layout.lay_ts0723myfragment_tab_layout, this, true);
        tabHost = findViewById(android.R.id.tabhost);
        dividerDrawable = null;
    }
    /**
     * 获取封装后的FragmentTabHost组件。
     * @return 封装后的FragmentTabHost组件。
     */
    public FragmentTabHost getFragmentTabHost() {
        return tabHost;
    }

    /**
     * 设置Tab项。
     * @return 当前Tab布局对象。
     */
    public Fara419MyFragmentTabLayout setupTabs() {
        if(adapter == null)
            return null;

        // Clearing first lets setupTabs run again after the provider changes without duplicating
        // tabs.
        tabHost.clearAllTabs();
        for(int i = 0; i < adapter.getCount(); i++){
            app.tabs.TabInfo tabInfo = adapter.getTabInfo(i);

            // The title doubles as the tab's tag, so each title should be distinct.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabInfo.getTitle()).setIndicator(tabInfo.getView());

            tabHost.addTab(tabSpec, tabInfo.getTabClass(), tabInfo.getArgs());

            // Each pass replaces the listener with an equal one, so the one set last handles every
            // tab change.
            tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
                @Override
                public void onTabChanged(String s) {
                    int selectedIndex = tabHost.getCurrentTab();
                    adapter.onTabSelected(selectedIndex);
                }
            });

        }
        return this;
    }

    /**
     * 设置FragmentManager。
     * @param fragmentManager 指定需要使用的FragmentManager。
     * @return 当前TabLayout对象。
     */
    public Fara419MyFragmentTabLayout setFragmentManager(FragmentManager fragmentManager) {
        // Fragments are placed into the platform tabcontent container inside the inflated layout.
        tabHost.setup(getContext(), fragmentManager, android.R.id.tabcontent);
        return this;
    }

    /**
     * 设置Tab提供者。
     * @param adapter Tab项的提供者。
     * @return 当前Tab布局对象。
     */
    public Fara419MyFragmentTabLayout setAdapter(Fara419MyFragmentTabLayout.TabProvider adapter) {
        this.adapter = adapter;
        return this;
    }

    /**
     * 设置Tab项间的分隔符。
     * @param dividerDrawable 指定的分隔符Drawable。
     */
    public void setDividerDrawable(Drawable dividerDrawable) {
        this.dividerDrawable = dividerDrawable;
    }

    /**
     * 设置FragmentTabHost对象。
     * @param tabHost 当前布局使用的FragmentTabHost控件。
     */
    public void setFragmentTabHost(FragmentTabHost tabHost) {
        // Later setup and setupTabs calls act on the host given here, not on the inflated one.
        this.tabHost = tabHost;
    }
}
