package app.refresh.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * 布局状态变化监听器
 */
public interface LayoutChangeListener {
    /**
     * 当布局状态发生变化时回调
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onLayoutChanged(
            @NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout,
            @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState,
            @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState
    );
}
