package app.refresh.listener;

/**
 * 视图标记接口
 */
public interface ViewMarker{}
