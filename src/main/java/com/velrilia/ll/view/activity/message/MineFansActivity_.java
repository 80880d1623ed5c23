/*
 * Binds the back bar and title text of MineFansActivity and then runs its initView, driven by a
 * view-changed notifier that this instance owns. onCreate registers the activity on that notifier,
 * lets the parent create itself, and then installs the layout. Every setContentView overload fires
 * the notifier, which calls onViewChanged to look the views up and call initView.
 */
package com.velrilia.ll.view.activity.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MineFansActivity_ extends MineFansActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers on whichever notifier is current, so this instance's notifier is swapped
        // in first and the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2131558476);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ll_back = hasViews.internalFindViewById(R.id.ll_back);
        mTvTitleContent = hasViews.internalFindViewById(R.id.tv_title_content);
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
        // The cast is unchecked; a view of the wrong type fails only when it is assigned to a
        // typed field.
        return (T) findViewById(id);
    }

}
