// Stand-in for RongCloud IMKit (io.rong.imkit.widget.adapter.IViewProviderListener), which no
// registry here serves: clicks on list items that the item provider leaves unhandled.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
