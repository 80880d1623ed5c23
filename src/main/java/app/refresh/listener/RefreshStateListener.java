/*
 * Single-method callback that receives the RefreshLayout whose refresh state changed.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;

/**
 * 刷新状态监听器
 */
public interface RefreshStateListener {
    void onRefreshStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout);
}
