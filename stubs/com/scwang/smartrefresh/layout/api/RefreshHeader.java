package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.0's header interface: the view shown while refreshing. */
public interface RefreshHeader {
}
