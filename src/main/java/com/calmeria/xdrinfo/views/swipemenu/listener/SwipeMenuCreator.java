/*
 * Implementations fill the given menu through addMenuItem, in display order.
 */
package com.calmeria.xdrinfo.views.swipemenu.listener;

import com.calmeria.xdrinfo.views.swipemenu.bean.SwipeMenu;

/**
 * 为列表的每一行创建侧滑菜单
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
