/*
 * A LinearLayout stands in for the library's ViewGroup here: the header and footer are TextViews
 * that are only shown or hidden with a status text, never dragged or animated, and autoRefresh and
 * autoLoadmore call their listener at once.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.0 (not served by any registry): a vertical layout that puts
 * the default header above its content and the default footer below it.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreater headerCreater;
    private static DefaultRefreshFooterCreater footerCreater;

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        headerCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        footerCreater = creater;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (headerCreater != null) {
            View header = (View) headerCreater.createRefreshHeader(getContext(), this);
            header.setVisibility(GONE);
            addView(header, 0);
        }
        if (footerCreater != null) {
            View footer = (View) footerCreater.createRefreshFooter(getContext(), this);
            footer.setVisibility(GONE);
            addView(footer);
        }
    }

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        enableLoadmore = enableLoadmore || listener != null;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Shows the header and tells the listener to refresh, as a pull down does. */
    public boolean autoRefresh() {
        if (refreshing || refreshListener == null) {
            return false;
        }
        refreshing = true;
        showEdge(ClassicsHeader.class, ClassicsHeader.REFRESH_HEADER_REFRESHING, true);
        refreshListener.onRefresh(this);
        return true;
    }

    /** Shows the footer and tells the listener to load more, as a pull up at the end does. */
    public boolean autoLoadmore() {
        if (loading || !enableLoadmore || loadmoreListener == null) {
            return false;
        }
        loading = true;
        showEdge(ClassicsFooter.class, ClassicsFooter.REFRESH_FOOTER_LOADING, true);
        loadmoreListener.onLoadmore(this);
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        showEdge(ClassicsHeader.class, ClassicsHeader.REFRESH_HEADER_FINISH, false);
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        showEdge(ClassicsFooter.class, ClassicsFooter.REFRESH_FOOTER_FINISH, false);
        return this;
    }

    private void showEdge(Class<?> type, String text, boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (type.isInstance(child)) {
                ((TextView) child).setText(text);
                child.setVisibility(show ? VISIBLE : GONE);
            }
        }
    }

    /** The content: the child that is neither the header nor the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof ClassicsHeader) && !(child instanceof ClassicsFooter)) {
                return child;
            }
        }
        return null;
    }

    /** A drag down with the content at its top refreshes; a drag up with it at its end loads more. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            View content = content();
            if (dy > slop && (content == null || !content.canScrollVertically(-1))) {
                return true;
            }
            if (dy < -slop && enableLoadmore && (content == null || !content.canScrollVertically(1))) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // Any drag past the touch slop refreshes or loads on release, whereas
            // SmartRefreshLayout needs the header or footer pulled past its release height first.
            if (dy > slop) {
                autoRefresh();
            } else if (dy < -slop) {
                autoLoadmore();
            }
            return true;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE || super.onTouchEvent(ev);
    }
}
