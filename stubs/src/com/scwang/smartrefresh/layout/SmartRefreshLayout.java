/*
 * Draws no header or footer and animates nothing: the content follows the finger and snaps back,
 * where SmartRefreshLayout shows a header or footer and animates it.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout: a container of one content view. Dragging down while the content
 * is at its top, or up while it is at its end, moves the content; letting go after at least 60dp
 * starts a refresh or a load more (the listener is called) until finishRefresh/finishLoadMore.
 * setEnableRefresh/setEnableLoadMore switch each pull on or off. No XML attributes.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    /** 1 while pulling down to refresh, -1 while pulling up to load more, 0 otherwise. */
    private int pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * This snaps back at once, whereas SmartRefreshLayout's finishRefresh animates the header
     * closed and has overloads that take a delay or a success flag.
     */
    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        moveContent(0);
        return this;
    }

    /**
     * This snaps back at once, whereas SmartRefreshLayout's finishLoadMore animates the footer
     * closed and has overloads that take a delay or a success flag.
     */
    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        moveContent(0);
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return super.dispatchTouchEvent(ev) || enableRefresh || enableLoadMore;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (pull == 0 && !refreshing && !loading && content() != null) {
                    if (dy > touchSlop && enableRefresh && !content().canScrollVertically(-1)) {
                        pull = 1;
                    } else if (dy < -touchSlop && enableLoadMore && !content().canScrollVertically(1)) {
                        pull = -1;
                    }
                    if (pull != 0) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (pull != 0) {
                    moveContent(pull * Math.max(0f, pull * dy) / 2);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != 0) {
                    boolean pulledFar = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && pull * (ev.getY() - downY) >= triggerDistance;
                    int direction = pull;
                    pull = 0;
                    if (!pulledFar) {
                        moveContent(0);
                    } else if (direction == 1) {
                        refreshing = true;
                        moveContent(triggerDistance / 2f);
                        if (refreshListener != null) {
                            refreshListener.onRefresh(this);
                        } else {
                            finishRefresh();
                        }
                    } else {
                        loading = true;
                        moveContent(-triggerDistance / 2f);
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore(this);
                        } else {
                            finishLoadMore();
                        }
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveContent(float offset) {
        if (content() != null) {
            content().setTranslationY(offset);
        }
    }
}
