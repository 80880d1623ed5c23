/*
 * Completes ExpendListActivity: onCreate makes this activity's notifier current and registers the
 * activity on it before super.onCreate, restores the earlier notifier, then sets the spending
 * layout. Through the overridden setContentView this fires onViewChanged, which fills the refresh
 * layout, list and empty-view fields and then calls initView.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.velrilia.ll.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of ExpendListActivity that binds the list views after each setContentView call.
 */
public final class ExpendListActivity_ extends ExpendListActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the displaced notifier back limits this activity's notifier to registrations
        // made while super.onCreate ran.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_expend_list);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        srl_charge_list = hasViews.internalFindViewById(R.id.srl_charge_list);
        rv_charge_list = hasViews.internalFindViewById(R.id.rv_charge_list);
        ll_nothing = hasViews.internalFindViewById(R.id.ll_nothing);
        // Each later setContentView call runs this again, binding the new views and repeating
        // initView with its first-page request.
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
