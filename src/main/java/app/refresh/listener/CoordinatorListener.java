/*
 * Single-method callback receiving the two flags scrolling and refreshingOrLoading.
 */
package app.refresh.listener;

/**
 * 协调器监听器
 */
public interface CoordinatorListener {
    void onCoordinatorUpdate(
            boolean scrolling,
            boolean refreshingOrLoading
    );
}
