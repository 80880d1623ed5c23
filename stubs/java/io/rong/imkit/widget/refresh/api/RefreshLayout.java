// Stand-in for RongCloud IMKit (io.rong.imkit.widget.refresh.api.RefreshLayout), which no registry
// here serves: the refresh container of the kit's lists.
package io.rong.imkit.widget.refresh.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    boolean isRefreshing();
}
