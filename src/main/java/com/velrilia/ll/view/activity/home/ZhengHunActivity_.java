/*
 * Subclass of ZhengHunActivity that sets a fixed layout, binds six views into inherited fields and
 * then calls initView. onCreate makes this activity's own OnViewChangedNotifier the current one
 * and registers the activity on it. It then runs the parent onCreate, restores the previous
 * notifier and only then sets the layout. Each setContentView overload notifies that notifier
 * after the content changes, so onViewChanged does the lookups for a SlidingTabLayout, a
 * ViewPager, a TextView, a LinearLayout, a RelativeLayout and an ImageView before initView runs.
 */
package com.velrilia.ll.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 征婚
 */
public final class ZhengHunActivity_
    extends ZhengHunActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity's listeners; setContentView notifies it, and init_ registers the
     * activity on it while it is the current notifier.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back afterwards;
        // until then, any listener registration, init_'s included, goes to this activity's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after registration, so the notification it triggers reaches onViewChanged; the
        // parent onCreate therefore runs before any view field is set.
        setContentView(2131558542);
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
        // A lookup gives null if the id is absent from the current content, and a cast throws
        // ClassCastException if the view found has another type.
        mStl = ((SlidingTabLayout) hasViews.internalFindViewById(2131363572));
        mVpMsg = ((ViewPager) hasViews.internalFindViewById(2131364308));
        mTvMsgNumber = ((TextView) hasViews.internalFindViewById(2131363958));
        mLinearPublish = ((LinearLayout) hasViews.internalFindViewById(2131362642));
        mRelaMsgNor = ((RelativeLayout) hasViews.internalFindViewById(2131363279));
        mTvBlack = ((ImageView) hasViews.internalFindViewById(2131363723));
        // Called last so initView sees all six fields assigned; it runs again on every later
        // setContentView call.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
