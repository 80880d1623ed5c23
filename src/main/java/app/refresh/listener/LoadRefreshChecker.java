package app.refresh.listener;

import android.view.View;

/**
 * 状态检查器 - 用于判断是否可以触发刷新或加载更多
 */
public interface LoadRefreshChecker {
    /**
     * 检查是否可以触发刷新
     * @param headerView 刷新头部视图
     * @return 是否可以刷新
     */
    boolean canRefresh(View headerView);

    /**
     * 检查是否可以触发加载更多
     * @param footerView 加载更多尾部视图
     * @return 是否可以加载更多
     */
    boolean canLoadMore(View footerView);
}
