/*
 * Wires AccountSecurityActivity's back bar, title text and a control that leads to
 * onCancelAccount, then calls its initView. onCreate makes this instance's notifier current while
 * registering the activity, restores the old one after super.onCreate, and then installs the
 * layout. Every setContentView overload notifies the listener, so onViewChanged runs and performs
 * the lookups and wiring.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountSecurityActivity_ extends AccountSecurityActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2131558449);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ll_back = hasViews.internalFindViewById(R.id.ll_back);
        mTvTitleContent = hasViews.internalFindViewById(R.id.tv_title_content);
        // This view is kept only in a local, so the click listener is its sole link. If the view
        // is absent from the layout, onCancelAccount is simply never reached from it.
        View view_canel_acout = hasViews.internalFindViewById(2131363318);
        if (view_canel_acout!= null) {
            view_canel_acout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCancelAccount();
                }
            });
        }
        // initView is called after the listener is attached. Since setOnClickListener replaces any
        // earlier listener, initView could override this one.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying on every content change repeats the wiring and initView.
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
