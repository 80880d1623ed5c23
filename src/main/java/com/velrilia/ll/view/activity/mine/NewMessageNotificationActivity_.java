/*
 * Binds the views of a NewMessageNotificationActivity: three switches, two text views and an
 * image, plus two rows whose clicks call onBackgroundRunSet and onNotifySet. onCreate runs
 * super.onCreate with this instance's notifier current, restores the earlier one and then sets the
 * layout, which triggers onViewChanged and through it initView.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewMessageNotificationActivity_ extends NewMessageNotificationActivity implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes listeners registered during init_ and super.onCreate go to this
        // instance's notifier; restoring afterwards leaves the outer one untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fields are first filled when this call fires onViewChanged, so code in super.onCreate
        // cannot rely on them.
        setContentView(2131558502);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.sw_notice_value = hasViews.internalFindViewById( R.id.sw_notice_value );
        this.sw_notification_sound = hasViews.internalFindViewById( R.id.sw_notification_sound );
        this.sw_notification_vibration = hasViews.internalFindViewById( R.id.sw_notification_vibration );
        this.tv_message_state = hasViews.internalFindViewById( R.id.tv_message_state );
        this.tv_brand = hasViews.internalFindViewById( R.id.tv_brand );
        this.iv_message_state = hasViews.internalFindViewById( R.id.iv_message_state );
        // Only the clickable rows are looked up into locals; the switches get no listener here.
        View backgroundRunItem = hasViews.internalFindViewById( 2131363312 );
        View notifySetItem = hasViews.internalFindViewById( 2131363353 );
        // A row missing from the layout is skipped without error and its handler is never reached.
        if (backgroundRunItem != null) {
            backgroundRunItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewMessageNotificationActivity_.this.onBackgroundRunSet();
                }
            });
        }
        if (notifySetItem != null) {
            notifySetItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewMessageNotificationActivity_.this.onNotifySet();
                }
            });
        }
        // Runs after both row listeners are attached, so initView sees every field bound.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload re-fires onViewChanged, so a second setContentView rebinds fields and runs
        // initView again.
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
