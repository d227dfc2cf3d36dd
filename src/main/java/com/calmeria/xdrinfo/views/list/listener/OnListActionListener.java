/*
 * Single callback a list screen uses to ask for more data from the network.
 */
package com.calmeria.xdrinfo.views.list.listener;

/**
 * 列表页的操作：从网络检索更多数据
 */
public interface OnListActionListener {
    void searchNetworkData();
}
