/*
 * Subclass of LikeActivity that sets its layout, binds a ViewPager, a SlidingTabLayout, ll_back
 * and a title TextView, then calls initView. onCreate registers the activity on its own
 * OnViewChangedNotifier while the parent onCreate runs, restores the previous notifier, and sets
 * the layout. That setContentView call notifies and so runs onViewChanged.
 */
package com.velrilia.ll.view.activity.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LikeActivity_
    extends LikeActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The prior notifier is restored only after init_ and super.onCreate, so their
        // registrations go to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2131558491);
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
        // The pager and tab strip use literal ids, while ll_back and mTvTitleContent use the fully
        // qualified io.rong.callkit.R.id because no R class is imported here.
        mVpLike = ((ViewPager) hasViews.internalFindViewById(2131364307));
        mStl = ((SlidingTabLayout) hasViews.internalFindViewById(2131363572));
        ll_back = ((LinearLayout) hasViews.internalFindViewById(io.rong.callkit.R.id.ll_back));
        mTvTitleContent = ((TextView) hasViews.internalFindViewById(io.rong.callkit.R.id.tv_title_content));
        // Runs after all four fields are set, and again on each later setContentView; a missing id
        // leaves its field null.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
