// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), not served on
// Maven Central: a layout around one content view that calls its OnRefreshLoadMoreListener on a refresh
// (a pull down while the content is at its top) and on a load-more (a pull up, or a scroll, that reaches
// the end of the content). autoRefresh() and autoLoadMore() start the same two actions from code.
// No header/footer animation is drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    /** A pull must move this far (in px) to count. */
    private final float pullDistance;
    private float downY;
    private boolean tracking;
    private boolean canScrollUpAtDown;
    private boolean canScrollDownAtDown;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Scrolled to the end of content that can scroll: load more, as a pull-up would.
            View content = scrollableContent();
            if (content != null && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pullDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    /**
     * Starts a refresh as a pull-down does: calls onRefresh unless a refresh is running (a running load-more
     * is dropped). Returns whether it started.
     */
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        // A running load-more is dropped here. SmartRefreshLayout itself starts no refresh while
        // one is running.
        loading = false;
        // A refresh reloads from the start, so there may be more data again.
        noMoreData = false;
        if (listener != null) {
            listener.onRefresh(this);
        }
        return true;
    }

    /**
     * Starts a load-more as a pull-up at the end does: calls onLoadMore unless load-more is disabled, the
     * last load-more reported no more data, or a refresh or load-more is running. Returns whether it started.
     */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading) {
            return false;
        }
        loading = true;
        if (listener != null) {
            listener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The events are only watched here; the content still gets all of them and scrolls as usual.
        View content = scrollableContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                downY = ev.getY();
                canScrollUpAtDown = content != null && content.canScrollVertically(-1);
                canScrollDownAtDown = content != null && content.canScrollVertically(1);
                break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    tracking = false;
                    float dy = ev.getY() - downY;
                    boolean atTop = content == null || !content.canScrollVertically(-1);
                    boolean atEnd = content == null || !content.canScrollVertically(1);
                    if (dy > pullDistance && !canScrollUpAtDown && atTop) {
                        autoRefresh();
                    } else if (dy < -pullDistance && !canScrollDownAtDown && atEnd) {
                        autoLoadMore();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    /** The first scrolling view in the content (a list, scroll view, RecyclerView or WebView), else the first child. */
    private View scrollableContent() {
        if (getChildCount() == 0) {
            return null;
        }
        View found = findScrollable(getChildAt(0));
        return found != null ? found : getChildAt(0);
    }

    private static View findScrollable(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
