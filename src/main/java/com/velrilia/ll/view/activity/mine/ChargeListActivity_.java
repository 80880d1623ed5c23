/*
 * Binds the rv_charge_list, gp_income, tv_bonus_value, tv_chat_value and tv_gift_value views of
 * ChargeListActivity and then calls its initView, attaching no click handlers. onCreate registers
 * the activity on its own notifier while that notifier is temporarily current and restores the
 * previous one after super.onCreate. It then installs the layout, and that setContentView call
 * notifies the listener and so reaches onViewChanged.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChargeListActivity_ extends ChargeListActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2131558458);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rv_charge_list = hasViews.internalFindViewById(2131363409);
        gp_income = hasViews.internalFindViewById(2131362279);
        tv_bonus_value = hasViews.internalFindViewById(2131363729);
        tv_chat_value = hasViews.internalFindViewById(2131363747);
        tv_gift_value = hasViews.internalFindViewById(2131363873);
        // initView runs only after all five lookups; a view missing from the layout leaves its
        // field null.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so later content changes repeat the bindings and initView.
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
