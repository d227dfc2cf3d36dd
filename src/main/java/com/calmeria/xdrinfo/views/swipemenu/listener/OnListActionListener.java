package com.calmeria.xdrinfo.views.swipemenu.listener;

import com.calmeria.xdrinfo.views.RefreshListView;

/**
 * 下拉刷新、上拉加载更多的监听（PullToRefreshSwipeMenuListView.setXListViewListener）
 */
public interface OnListActionListener extends RefreshListView.XListViewListener {
}
