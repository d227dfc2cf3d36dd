/*
 * Wraps the list adapter so each row sits in a SwipeMenuLayout holding the content plus a menu
 * built from the SwipeMenuCreator. A down event records the start point and the row under it and
 * closes any other open row. The first move past touch slop locks the gesture as vertical or
 * horizontal. Horizontal moves are intercepted and drag the row's offset, and up or cancel snaps
 * the row open or shut around half the menu width. openView keeps at most one row open.
 */
package com.calmeria.xdrinfo.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.calmeria.xdrinfo.views.swipemenu.bean.SwipeMenu;
import com.calmeria.xdrinfo.views.swipemenu.bean.SwipeMenuItem;
import com.calmeria.xdrinfo.views.swipemenu.listener.OnMenuItemClickListener;
import com.calmeria.xdrinfo.views.swipemenu.listener.SwipeMenuCreator;

/**
 * 带侧滑菜单的下拉刷新列表：设置了 SwipeMenuCreator 后，每行向左滑出菜单，点击菜单项回调 OnMenuItemClickListener。
 */
public class PullToRefreshSwipeMenuListView extends RefreshListView {

    /**
     * TOUCH_NONE until the gesture is classified; TOUCH_Y then leaves it to the list until the
     * next down.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_X = 1;
    private static final int TOUCH_Y = 2;

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private final int touchSlop;
    /**
     * Row under the last down, or null when that spot is empty or not a wrapped row.
     */
    private SwipeMenuLayout touchView;
    private SwipeMenuLayout openView;
    private int touchState = TOUCH_NONE;
    /**
     * Offset at the down, so a drag on an already open row continues from its open position.
     */
    private int startOffset;
    private float downX;
    private float downY;

    public PullToRefreshSwipeMenuListView(Context context) {
        this(context, null);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
        // Rebinds the visible rows, but a row that already built a menu keeps it, because bind
        // only creates one while menu is null.
        invalidateViews();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The list sees the wrapper; getWrappedAdapter gives back the given adapter, and null
        // passes through.
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Down is also handled here because a child that consumes it can keep it from reaching
            // onTouchEvent.
            touchDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isSwiping(ev)) {
            // Returning true takes the rest of the gesture away from the children once it is
            // horizontal.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchDown(ev);
        } else if (action == MotionEvent.ACTION_MOVE && isSwiping(ev)) {
            // Offset grows as the finger moves left: startOffset 0, down at x 300, now x 180 gives
            // 0 - (-120) = 120, clamped by setOffset.
            touchView.setOffset(startOffset - (int) (ev.getX() - downX));
            return true;
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && touchState == TOUCH_X) {
            touchState = TOUCH_NONE;
            // With a menu 200 wide, an offset above 100 opens the row and anything else closes it.
            if (touchView.offset > touchView.menuWidth() / 2) {
                touchView.open();
            } else {
                touchView.close();
            }
            // The parent gets a cancel copy of the event so it drops any pending press or click
            // from the swipe; the copy is then recycled.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void touchDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        touchState = TOUCH_NONE;
        // pointToPosition returns -1 off any row, which gives a negative child index, and
        // getChildAt returns null for it.
        View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
        touchView = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
        if (openView != null && openView != touchView) {
            openView.close();
        }
        startOffset = touchView == null ? 0 : touchView.offset;
    }

    private boolean isSwiping(MotionEvent ev) {
        // The choice is made once per gesture; rows whose menu width is 0 never swipe, and
        // vertical is checked first, so a diagonal past slop counts as vertical.
        if (touchState == TOUCH_NONE && touchView != null && touchView.menuWidth() > 0) {
            if (Math.abs(ev.getY() - downY) > touchSlop) {
                touchState = TOUCH_Y;
            } else if (Math.abs(ev.getX() - downX) > touchSlop) {
                touchState = TOUCH_X;
            }
        }
        return touchState == TOUCH_X;
    }

    /** 一行：内容在前，菜单在右侧（滑开前在可见区外） */
    private class SwipeMenuLayout extends FrameLayout {
        final View content;
        final LinearLayout menuView;
        SwipeMenu menu;
        /**
         * Adapter position from the last bind, reported on menu clicks.
         */
        int position;
        /**
         * How far the row is slid open, from 0 to menuWidth().
         */
        int offset;

        SwipeMenuLayout(View content) {
            super(PullToRefreshSwipeMenuListView.this.getContext());
            this.content = content;
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            menuView = new LinearLayout(getContext());
            // Gravity.END puts the menu at the right edge; setOffset then pushes it right by the
            // hidden width, so at offset 0 it lies outside the row.
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        }

        void bind(int position) {
            this.position = position;
            // The menu is built once per layout; a recycled layout keeps its menu, and only the
            // position changes.
            if (menu == null && menuCreator != null) {
                menu = new SwipeMenu(getContext());
                menuCreator.create(menu);
                for (int i = 0; i < menu.getMenuItems().size(); i++) {
                    menuView.addView(createItemView(menu.getMenuItems().get(i), i));
                }
            }
            // Closing on every bind keeps a recycled row from showing the open state of the row it
            // showed before, and it clears openView when this was the open row.
            close();
        }

        private View createItemView(SwipeMenuItem item, final int index) {
            LinearLayout itemView = new LinearLayout(getContext());
            itemView.setOrientation(LinearLayout.VERTICAL);
            itemView.setGravity(Gravity.CENTER);
            itemView.setBackground(item.getBackground());
            itemView.setLayoutParams(new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            if (item.getIcon() != null) {
                ImageView icon = new ImageView(getContext());
                icon.setImageDrawable(item.getIcon());
                itemView.addView(icon);
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                TextView title = new TextView(getContext());
                title.setText(item.getTitle());
                title.setTextSize(item.getTitleSize());
                title.setTextColor(item.getTitleColor());
                itemView.addView(title);
            }
            // The click closes the row, then reports the bound position, the menu and the item's
            // index.
            itemView.setOnClickListener(v -> {
                close();
                if (menuItemClickListener != null) {
                    menuItemClickListener.onMenuItemClick(position, menu, index);
                }
            });
            return itemView;
        }

        /**
         * Sum of the item widths, recomputed on each call; 0 before a menu exists.
         */
        int menuWidth() {
            int width = 0;
            if (menu != null) {
                for (SwipeMenuItem item : menu.getMenuItems()) {
                    width += item.getWidth();
                }
            }
            return width;
        }

        void setOffset(int value) {
            // Clamps to [0, menuWidth()]: with width 200, 250 becomes 200 and -30 becomes 0.
            offset = Math.max(0, Math.min(menuWidth(), value));
            content.setTranslationX(-offset);
            // Content moves left by the offset while the menu moves in from the right: at offset
            // 120 of 200, the content sits at -120 and the menu at 80.
            menuView.setTranslationX(menuWidth() - offset);
        }

        void open() {
            setOffset(menuWidth());
            openView = this;
        }

        void close() {
            setOffset(0);
            if (openView == this) {
                openView = null;
            }
        }
    }

    /** 把每行的内容包进 SwipeMenuLayout */
    private class SwipeMenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        SwipeMenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views come from this adapter, so a non-null convertView is a
            // SwipeMenuLayout whose content goes back to the inner adapter for reuse.
            SwipeMenuLayout layout = (SwipeMenuLayout) convertView;
            View content = adapter.getView(position, layout == null ? null : layout.content, parent);
            // If the inner adapter returned a different view, it gets a fresh layout.
            if (layout == null || layout.content != content) {
                layout = new SwipeMenuLayout(content);
            }
            layout.bind(position);
            return layout;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go to the inner adapter, so its change notifications reach the list
            // directly.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // View types are the inner adapter's, so a recycled layout's content always matches
            // the type the inner adapter expects.
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
