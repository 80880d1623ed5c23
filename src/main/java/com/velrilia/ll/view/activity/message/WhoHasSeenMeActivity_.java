/*
 * Binds the three views held in mVpLike, mStl and tv_black, then calls WhoHasSeenMeActivity's
 * initView, each time the content view is set. The activity registers itself on its own notifier
 * during onCreate and installs the layout after super.onCreate. Each setContentView overload fires
 * that notifier, which leads to onViewChanged.
 */
package com.velrilia.ll.view.activity.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WhoHasSeenMeActivity_ extends WhoHasSeenMeActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ targets the current notifier, hence the temporary swap. Restoring
        // the previous notifier leaves the shared slot as it was found.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2131558460);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mVpLike = hasViews.internalFindViewById(2131364307);
        mStl = hasViews.internalFindViewById(2131363572);
        tv_black = hasViews.internalFindViewById(2131363723);
        // initView runs after all three lookups; a view missing from the layout is left null
        // rather than raising an error.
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
        return (T) findViewById(id);
    }

}
