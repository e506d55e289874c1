package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.0's footer interface: the view shown while loading more. */
public interface RefreshFooter {
}
