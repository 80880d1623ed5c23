/*
 * Subclass of CheckedMeActivity that sets its layout, binds ll_back and a title TextView, then
 * calls initView. onCreate registers this activity on its own OnViewChangedNotifier while the
 * parent onCreate runs, restores the previous notifier, and sets the layout. That setContentView
 * call notifies and so runs onViewChanged.
 */
package com.velrilia.ll.view.activity.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 谁看过我
 */
public final class CheckedMeActivity_
    extends CheckedMeActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is held so it can be restored once init_ and the parent onCreate
        // have registered on this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2131558476);
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The unqualified R here is the imported io.rong.callkit.R, not an R class of this
        // package, so both ids are resolved through it.
        ll_back = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_back));
        mTvTitleContent = ((TextView) hasViews.internalFindViewById(R.id.tv_title_content));
        // Called after both fields are set; it runs again on every later setContentView call, and
        // a missing id leaves its field null.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
