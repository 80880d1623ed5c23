// Stand-in for RongCloud IMKit (io.rong.imkit.widget.refresh.constant.RefreshState), which no
// registry here serves: states of the kit's pull-to-refresh lists.
package io.rong.imkit.widget.refresh.constant;

public enum RefreshState {
    None,
    Refreshing,
    RefreshFinish,
    Loading,
    LoadFinish
}
