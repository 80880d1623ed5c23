package com.pridedex.base.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridedex.base.mvp.PortalActivity;
import com.pridedex.interfaces.entities.PortalMenuItem;

/**
 * Tab page of a PortalActivity: inflates getLayoutId(), hands the root to initView, registers its
 * portal menu, and reports when it becomes visible to the user (first time, resume, pause),
 * whether it is switched by a pager, by show/hide or by the activity's own lifecycle.
 */
public abstract class BaseTabFragment extends BaseSupportFragment {

    private boolean firstVisible = true;
    private boolean visibleToUser = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        initView(root);
        // Runs on every view creation. A recreated view registers its items again, so appending
        // would duplicate them.
        registerPortalMenu();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both conditions are checked: pagers set the hint, and show/hide sets hidden.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Always reports invisible. If the fragment was already invisible, nothing is dispatched.
        dispatchVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume, the change is left for onResume to report.
        if (isResumed()) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden);
        }
    }

    private void dispatchVisible(boolean visible) {
        // Repeated states are ignored, so resume and pause callbacks strictly alternate.
        if (visible == visibleToUser) {
            return;
        }
        visibleToUser = visible;
        if (visible) {
            // Fires once per fragment instance and is not reset when the view is recreated.
            if (firstVisible) {
                firstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
        } else {
            onFragmentPause();
        }
    }

    /**
     * The portal hosting this tab; throws ClassCastException when the activity is not one.
     */
    public PortalActivity getPortal() {
        return (PortalActivity) requireActivity();
    }

    /**
     * Menu items of this tab are registered with the portal under this id.
     */
    public String getPortletId() {
        // Must match the key PortalActivity looks fragments up by. Two tabs of one class share
        // menus.
        return getClass().getName();
    }

    public void onFragmentFirstVisible() {
    }

    public void onFragmentResume() {
    }

    public void onFragmentPause() {
    }

    /**
     * Called when the host switches to this tab.
     */
    public void onSwitchTab() {
    }

    public abstract int getLayoutId();

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    public abstract void initView(View root);

    public abstract void registerPortalMenu();

    public abstract void onPortletMenuItemClick(MenuItem menuItem, PortalMenuItem portletItem);
}
