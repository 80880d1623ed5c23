/*
 * Binds the back control and the title text into VideoChatActivity. As in the other activities,
 * onCreate registers the activity on its own notifier during the parent onCreate, then restores
 * the previous notifier and sets the layout. setContentView then triggers onViewChanged, which
 * assigns the two fields and calls initView.
 */
package com.velrilia.ll.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoChatActivity_
    extends VideoChatActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current so that the registration lands on it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the parent onCreate is what fires onViewChanged through the
        // override below.
        setContentView(2131558476);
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
    public void onViewChanged(HasViews hasViews) {
        // Either field stays null if its id is not in the layout. No click listener is attached
        // here.
        ll_back = hasViews.internalFindViewById(R.id.ll_back);
        mTvTitleContent = hasViews.internalFindViewById(R.id.tv_title_content);
        // initView runs only after both fields are assigned, and again on each later
        // setContentView call.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
