/*
 * Adds view binding to MainActivity for activity_main. onCreate makes this instance's notifier
 * current just long enough for init_ to register the activity, then runs the parent onCreate,
 * restores the prior notifier and sets the layout. The setContentView overloads notify that
 * notifier, which calls onViewChanged. onViewChanged looks up the view pager and the bottom list
 * and then calls initView.
 */
package com.velrilia.ll.view.activity.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velrilia.ll.R;
import com.pridedex.base.widget.NoScrollViewPager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_
    extends MainActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The view at id_viewpager is cast to NoScrollViewPager, so the layout must use that class
        // at this id or the assignment throws ClassCastException.
        mViewPager = ((NoScrollViewPager) hasViews.internalFindViewById(R.id.id_viewpager));
        mRvBottom = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_bottom));
        // Both fields are assigned before this call, and either is null if its id is missing from
        // the layout.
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
