/*
 * Extends ListView with a pull-down refresh header and a pull-up or tap-to-load footer, both
 * driven from onTouchEvent. Finger movement is damped by OFFSET_RADIO and turned into header
 * height or footer bottom padding; going past pullDistance arms the action, and releasing calls
 * onRefresh or onLoadMore on the XListViewListener. The caller ends each action: stopRefresh
 * collapses the header, while setLoadMoreState, or the adapter's data-changed callback, takes the
 * footer out of loading. The list registers itself as its own scroll listener and forwards both
 * callbacks to any outside listener.
 */
package com.calmeria.xdrinfo.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calmeria.xdrinfo.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下拉刷新、上拉（或点击底部）加载更多的 ListView。列表首行是刷新头，所以条目的 position 从 1 开始。
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    /** 下拉刷新、加载更多的回调 */
    public interface XListViewListener {
        /**
         * Called once for each release past the threshold; the header then stays open at
         * pullDistance until stopRefresh is called.
         */
        void onRefresh();

        /**
         * Called after the footer has entered STATE_LOADING, either from a release past the
         * threshold or from a tap on the footer.
         */
        void onLoadMore();
    }

    /** 底部状态：查看更多、松开载入、加载中、没有更多 */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;
    /**
     * STATE_NO_MORE blocks both touch and tap loading until setLoadMoreState sets another state.
     */
    public static final int STATE_NO_MORE = 4;

    /**
     * Damping divisor: a 90 px finger move changes the header height or footer pull by (int)(90 /
     * 1.8) = 50 px, and moves under 1.8 px per event change nothing.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private XListViewListener listViewListener;
    private OnScrollListener scrollListener;
    private View headerContent;
    private TextView headerHint;
    private TextView headerTime;
    private ProgressBar headerProgress;
    private View headerArrow;
    private View footerContent;
    private TextView footerHint;
    private ProgressBar footerProgress;
    /**
     * Arming threshold of 60 dp in pixels, for example 120 px at density 2.0.
     */
    private final int pullDistance;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    /**
     * True from a release that starts a refresh until stopRefresh; while it is set, touches
     * neither resize nor collapse the header.
     */
    private boolean refreshing = false;
    private boolean footerShown = true;
    private int footerState = STATE_NORMAL;
    /**
     * Current upward pull in pixels, applied as the footer's bottom padding; reset to 0 on every
     * release.
     */
    private int footerPull = 0;
    /**
     * Raw Y of the previous touch event; -1 means no gesture is being tracked.
     */
    private float lastY = -1;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
        // Registers through super because this class's own setOnScrollListener only stores the
        // outside listener.
        super.setOnScrollListener(this);
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.xlistview_header, this, false);
        headerContent = header.findViewById(R.id.xlistview_header_content);
        headerHint = header.findViewById(R.id.xlistview_header_hint_textview);
        headerTime = header.findViewById(R.id.xlistview_header_time);
        headerProgress = header.findViewById(R.id.xlistview_header_progressbar);
        headerArrow = header.findViewById(R.id.xlistview_header_arrow);
        addHeaderView(header, null, false);
        View footer = inflater.inflate(R.layout.xlistview_footer, this, false);
        footerContent = footer.findViewById(R.id.xlistview_footer_content);
        footerHint = footer.findViewById(R.id.xlistview_footer_hint_textview);
        footerProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
        // A tap goes through the same guards as a pull, so it does nothing while loading, after
        // STATE_NO_MORE, or while loading is disabled.
        footer.setOnClickListener(v -> startLoadMore());
        addFooterView(footer, null, false);
        // Starts with the header collapsed; the footer stays hidden until setPullLoadEnable(true),
        // since pullLoadEnable starts false.
        setHeaderHeight(0);
        updateFooter();
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listViewListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) {
            // Disabling also ends any refresh in progress and collapses the header.
            stopRefresh();
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        updateFooter();
    }

    /** 结束刷新，收起刷新头 */
    public void stopRefresh() {
        refreshing = false;
        // Shows the time of this stop, as HH:mm:ss, as the last refresh time.
        headerTime.setText(new SimpleDateFormat("HH:mm:ss").format(new Date()));
        setHeaderHeight(0);
    }

    /** 设置底部是否显示及其状态（STATE_NO_MORE 后不再加载） */
    public void setLoadMoreState(boolean show, int state) {
        // Any state may be set here, including leaving STATE_NO_MORE; the footer views are redrawn
        // at once.
        footerShown = show;
        footerState = state;
        updateFooter();
    }

    /**
     * Same effect as setLoadMoreState.
     */
    public void stopLoadMore(boolean show, int state) {
        setLoadMoreState(show, state);
    }

    public void setFooterStatus(boolean show, int state) {
        setLoadMoreState(show, state);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter != null) {
            // 数据到达即结束“加载中”
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Only a loading footer is reset, so a STATE_NO_MORE set by the caller
                    // survives later data changes.
                    if (footerState == STATE_LOADING) {
                        setLoadMoreState(footerShown, STATE_NORMAL);
                    }
                }
            });
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Does not call super: the list stays the only registered listener and forwards both
        // callbacks to this one.
        scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    private void startLoadMore() {
        if (!pullLoadEnable || footerState == STATE_LOADING || footerState == STATE_NO_MORE) {
            return;
        }
        // The state changes before the callback runs, so a tap or pull during onLoadMore is
        // already blocked.
        setLoadMoreState(footerShown, STATE_LOADING);
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    private void updateFooter() {
        // Hidden unless loading is enabled and the caller wants the footer shown; the hint and
        // progress are still updated while it is hidden.
        footerContent.setVisibility(pullLoadEnable && footerShown ? VISIBLE : GONE);
        footerProgress.setVisibility(footerState == STATE_LOADING ? VISIBLE : GONE);
        footerHint.setText(footerState == STATE_READY ? "松开载入更多" : footerState == STATE_LOADING ? "正在加载..."
                : footerState == STATE_NO_MORE ? "没有更多数据了" : "查看更多");
        footerContent.setPadding(0, 0, 0, footerPull);
    }

    private int getHeaderHeight() {
        // Returns the height last set through the layout params, not the measured height.
        return headerContent.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
        // Negative heights from upward drags are clamped to 0.
        lp.height = Math.max(0, height);
        headerContent.setLayoutParams(lp);
        headerProgress.setVisibility(refreshing ? VISIBLE : GONE);
        headerArrow.setVisibility(refreshing ? GONE : VISIBLE);
        // The hint switches to release-to-refresh only strictly above pullDistance, the same test
        // the release uses.
        headerHint.setText(refreshing ? "正在刷新..." : lp.height > pullDistance ? "松开刷新数据" : "下拉刷新");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Also seeds lastY when the DOWN was not seen, so the first MOVE then gives dy 0 instead
        // of a jump.
        if (lastY == -1 || ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getRawY();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getRawY() - lastY;
            lastY = ev.getRawY();
            // The header branch is checked first and works only at the top; once the header is
            // open it follows moves in both directions, so dragging up shrinks it back.
            if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0 && (getHeaderHeight() > 0 || dy > 0)) {
                // Example: header 100, dy 36 gives 100 + 20 = 120.
                setHeaderHeight(getHeaderHeight() + (int) (dy / OFFSET_RADIO));
                // Keeps the header row pinned at the top while it grows.
                setSelection(0);
            } else if (pullLoadEnable && footerState != STATE_LOADING && footerState != STATE_NO_MORE
                    && getLastVisiblePosition() == getCount() - 1 && (footerPull > 0 || dy < 0)) {
                // dy is negative when pulling up, so subtracting grows the pull: dy -36 adds 20,
                // and a downward move shrinks it, never below 0.
                footerPull = Math.max(0, footerPull - (int) (dy / OFFSET_RADIO));
                // With pullDistance 120, a pull of 121 arms loading and a pull of 120 does not.
                footerState = footerPull > pullDistance ? STATE_READY : STATE_NORMAL;
                updateFooter();
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            lastY = -1;
            // Released past the threshold: the header stays open at exactly pullDistance while the
            // listener refreshes.
            if (pullRefreshEnable && !refreshing && getHeaderHeight() > pullDistance) {
                refreshing = true;
                setHeaderHeight(pullDistance);
                if (listViewListener != null) {
                    listViewListener.onRefresh();
                }
            } else if (!refreshing) {
                setHeaderHeight(0);
            }
            if (footerPull > 0) {
                footerPull = 0;
                // Read before setLoadMoreState resets the state to STATE_NORMAL, which would
                // otherwise lose it.
                boolean ready = footerState == STATE_READY;
                setLoadMoreState(footerShown, STATE_NORMAL);
                if (ready) {
                    startLoadMore();
                }
            }
        }
        // Always passes the event on, so normal scrolling and item clicks still happen.
        return super.onTouchEvent(ev);
    }
}
