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
            @NonNull layout.RefreshLayout2 layout,
            @NonNull state.LayoutState oldState,
            @NonNull state.LayoutState newState
    );
}
