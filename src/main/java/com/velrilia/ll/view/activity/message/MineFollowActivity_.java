/*
 * Looks up the back bar and title text for MineFollowActivity and then calls its initView each
 * time this activity's content view is set. onCreate registers the activity on its own notifier
 * while that notifier is temporarily current, then calls the parent's onCreate. Only after that
 * does it install the layout, and that setContentView call notifies the listener and so reaches
 * onViewChanged.
 */
package com.velrilia.ll.view.activity.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MineFollowActivity_ extends MineFollowActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Because the layout is set after super.onCreate, the parent's onCreate runs before any
        // view field is bound. Ids that are absent from the layout leave their fields null.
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
        // Each overload notifies again, so later content changes redo the lookups and rerun
        // initView.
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
