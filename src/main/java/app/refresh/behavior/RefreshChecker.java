/*
 * Decides whether a view may refresh or load more. When customChecker is set, both questions go to
 * it; otherwise they go to the SmartUtil checks with initialPoint.
 */
package app.refresh.behavior;

import com.scwang.smart.refresh.layout.util.SmartUtil;

import app.refresh.listener.LoadRefreshChecker;

import android.graphics.PointF;
import android.view.View;

/**
 * 刷新检查器
 */
public class RefreshChecker implements LoadRefreshChecker {
    public LoadRefreshChecker customChecker;
    public boolean loadMoreEnabled = true;
    public PointF initialPoint;

    @Override
    public boolean canLoadMore(View view) {
        if (customChecker != null) {
            return customChecker.canLoadMore(view);
        }

        // loadMoreEnabled only reaches this SmartUtil call; canRefresh never reads it, and a set
        // customChecker bypasses it too.
        return SmartUtil.canLoadMore(view, initialPoint, loadMoreEnabled);
    }


    @Override
    public boolean canRefresh(View view) {
        if (customChecker != null) {
            return customChecker.canRefresh(view);
        }
        return SmartUtil.canRefresh(view, initialPoint);
    }
}
