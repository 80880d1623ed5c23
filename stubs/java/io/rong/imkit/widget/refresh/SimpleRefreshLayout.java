// Stand-in for the RongCloud IMKit refresh container (io.rong.imkit.widget.refresh), which no
// registry here serves: a SwipeRefreshLayout for pull-down; load-more is started by the list when it
// reaches its end.
package io.rong.imkit.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.rong.imkit.widget.refresh.api.RefreshLayout;

public class SimpleRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private boolean loading;

    public SimpleRefreshLayout(Context context) {
        super(context);
    }

    public SimpleRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /** Marks a load-more as running; false when one already is. */
    public boolean startLoadMore() {
        if (loading) {
            return false;
        }
        loading = true;
        return true;
    }
}
