/*
 * Finds the info entry screen's single pager view once its layout is set, then calls initView.
 * onCreate registers this activity on its own notifier while that notifier is current, runs the
 * parent onCreate, restores the earlier notifier and sets the layout, which fires onViewChanged.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.velrilia.ll.R;
import com.pridedex.base.widget.NoScrollViewPager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfoEntryActivity_
    extends InfoEntryActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_info_entry);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lookup result is cast to the field's type, so a different kind of view under
        // vp_info_entry throws ClassCastException, and a missing one leaves the field null.
        vp_info_entry = hasViews.internalFindViewById(R.id.vp_info_entry);
        // initView runs after the pager lookup, even when that lookup returned null.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
