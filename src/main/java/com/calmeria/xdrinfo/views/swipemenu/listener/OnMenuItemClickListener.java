/*
 * Passes the whole menu with the tapped index, so the handler can look the item up through
 * getMenuItems.
 */
package com.calmeria.xdrinfo.views.swipemenu.listener;

import com.calmeria.xdrinfo.views.swipemenu.bean.SwipeMenu;

/**
 * 侧滑菜单项点击：position 为适配器中的行号，index 为菜单项序号
 */
public interface OnMenuItemClickListener {
    void onMenuItemClick(int position, SwipeMenu menu, int index);
}
