/*
 * Single-method callback that receives the RefreshLayout whose state changed.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;

/**
 * 状态改变监听器
 */
public interface StateListener {
    void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout);
}
