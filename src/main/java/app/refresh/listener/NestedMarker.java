package app.refresh.listener;

/**
 * 嵌套标记接口
 */
public interface NestedMarker{}
