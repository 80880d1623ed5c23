/*
 * Binds the views of activity_online into OnlineActivity. In onCreate this instance's notifier is
 * made current while init_ registers the activity, the parent onCreate runs, the earlier notifier
 * is put back, and then the layout is set. The setContentView overloads call notifyViewChanged,
 * which runs onViewChanged. That method assigns the refresh layout, the list, the empty-state
 * container and the hint text, then calls initView.
 */
package com.velrilia.ll.view.activity.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrilia.ll.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OnlineActivity_
    extends OnlineActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_online);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        srl_online = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_online));
        rv_online = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_online));
        // The id here comes from the io.rong.callkit R class, so activity_online must contain a
        // view with that id for ll_nothing to be non-null.
        ll_nothing = ((LinearLayout) hasViews.internalFindViewById(io.rong.callkit.R.id.ll_nothing));
        tv_tishi = ((TextView) hasViews.internalFindViewById(R.id.tv_tishi));
        // No click listeners are bound in this class. initView runs once the four fields are set,
        // and any of them may be null.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
