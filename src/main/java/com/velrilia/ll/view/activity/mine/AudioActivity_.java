/*
 * Binds AudioActivity's ll_view, iv_play, pb, tv_add and tv_update views, hooks clicks on three of
 * them to onAdd, onUpdate and onPlay, and then runs initView. onCreate registers the activity on
 * its own notifier while that notifier is briefly current, then restores the previous one after
 * super.onCreate. It then sets the layout, and each setContentView overload fires the notifier,
 * which is what calls onViewChanged.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AudioActivity_ extends AudioActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2131558453);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ll_view = hasViews.internalFindViewById(R.id.ll_view);
        iv_play = hasViews.internalFindViewById(R.id.iv_play);
        // pb and tv_add use numeric ids while the others come from the imported R class; either
        // way, a missing view leaves its field null.
        pb = hasViews.internalFindViewById(2131362966);
        tv_add = hasViews.internalFindViewById(2131363689);
        tv_update = hasViews.internalFindViewById(R.id.tv_update);
        // Each listener is attached only when its view was found, so a missing control gets no
        // handler instead of throwing a NullPointerException.
        if (tv_add!= null) {
            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAdd();
                }
            });
        }
        if (tv_update!= null) {
            tv_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onUpdate();
                }
            });
        }
        if (iv_play!= null) {
            iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPlay();
                }
            });
        }
        // initView runs after all listeners are set, so any click listener it installs on one of
        // these views replaces the one set here.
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
