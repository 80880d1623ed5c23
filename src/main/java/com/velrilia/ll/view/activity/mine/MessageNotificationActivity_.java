/*
 * Binds the views of a MessageNotificationActivity once its layout is set. onCreate makes this
 * instance's notifier current while super.onCreate runs, registers this class as its listener,
 * then sets the layout; every setContentView overload then fires onViewChanged, which looks up the
 * back button, title, refresh layout, message list and empty-state views before calling initView.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageNotificationActivity_ extends MessageNotificationActivity implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be restored right after super.onCreate, leaving
        // any outer notifier in place for other code.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so the view fields are still unset during super.onCreate and
        // are first filled by the onViewChanged call this triggers.
        setContentView(2131558497);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ll_back = hasViews.internalFindViewById( R.id.ll_back );
        mTvTitleContent = hasViews.internalFindViewById( R.id.tv_title_content );
        srl_moment = hasViews.internalFindViewById( R.id.srl_moment );
        recycle_message = hasViews.internalFindViewById( R.id.recycle_message );
        ll_nothing = hasViews.internalFindViewById( R.id.ll_nothing );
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

    @SuppressWarnings({
        "hiding",
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int resourceId) {
        return (T) findViewById(resourceId);
    }

}
