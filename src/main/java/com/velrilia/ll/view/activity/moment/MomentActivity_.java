/*
 * Subclass of MomentActivity that binds its views and then starts its view setup. During onCreate
 * it registers itself with its own OnViewChangedNotifier and then sets a fixed layout. Every
 * setContentView variant fires that notifier, which calls onViewChanged. onViewChanged looks up
 * the list, refresh layout, empty-state, back and title views and then calls initView.
 * internalFindViewById resolves ids against the activity's own window.
 */
package com.velrilia.ll.view.activity.moment;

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

public final class MomentActivity_
    extends MomentActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_. Because each setContentView call notifies it, the
     * view fields are bound again whenever the content changes.
     */
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static register call in init_ attaches to whichever notifier is current, so this one
        // is swapped in first. Restoring the previous notifier afterwards stops objects created
        // later from registering here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate returns, so the view fields are still null
        // while the parent's onCreate runs.
        setContentView(2131558499);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is absent from the layout, leaving that field null.
        // initView runs only after all five fields are assigned.
        rv_moment = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_moment));
        srl_moment = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_moment));
        ll_nothing = ((LinearLayout) hasViews.internalFindViewById(io.rong.callkit.R.id.ll_nothing));
        ll_back = ((LinearLayout) hasViews.internalFindViewById(io.rong.callkit.R.id.ll_back));
        mTvTitleContent = ((TextView) hasViews.internalFindViewById(io.rong.callkit.R.id.tv_title_content));
        initView();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
