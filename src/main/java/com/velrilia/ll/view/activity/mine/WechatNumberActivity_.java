/*
 * Subclass of WechatNumberActivity that binds its views through AndroidAnnotations view-change
 * notification. onCreate registers this activity as a listener on its own notifier, lets the
 * parent run, then sets the layout. Every setContentView overload notifies the listeners, so
 * onViewChanged looks up five text views and the customer-service image, wires the replace click,
 * and calls initView.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WechatNumberActivity_ extends WechatNumberActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making onViewChangedNotifier_ the current notifier first means the registration in init_
        // lands in this activity's own notifier. The previous notifier is restored once the
        // parent's onCreate has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the parent's onCreate, so the view fields are still null
        // while that parent code runs; this call triggers the first onViewChanged.
        setContentView(2131558539);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvWechatNum = (TextView) hasViews.internalFindViewById(2131364195);
        tvReplace = (TextView) hasViews.internalFindViewById(2131364054);
        tvAuditStatus = (TextView) hasViews.internalFindViewById(2131363711);
        tvAuditCode = (TextView) hasViews.internalFindViewById(2131363710);
        tvIdCode = (TextView) hasViews.internalFindViewById(2131363899);
        ivCustomerService = (ImageView) hasViews.internalFindViewById(2131362395);
        // A layout without this view leaves tvReplace null, and then no click handler is attached.
        if (tvReplace != null) {
            tvReplace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onIntimacyValue();
                }
            });
        }
        // initView runs only after every field is bound and the listener is set, and it runs again
        // on each notification.
        initView();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of a different type fails with ClassCastException at
        // the caller's cast.
        return (T) findViewById(id);
    }

}
