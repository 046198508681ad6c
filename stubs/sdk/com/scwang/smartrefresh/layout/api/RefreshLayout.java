// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout), not served on
// Maven Central: the calls that the app makes on the layout it gets in its refresh/load-more callbacks.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends a refresh started by a pull-down (or autoRefresh). */
    RefreshLayout finishRefresh();

    /** Ends a load-more started by a pull-up at the end of the content (or autoLoadMore). */
    RefreshLayout finishLoadMore();

    /** Ends a load-more and stops further load-more until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
