/*
 * Binds the phone and code fields and the code and confirm controls of BindPhoneActivity, routes
 * clicks to onSandCode and onConfirm, and then calls initView. onCreate puts this instance's
 * notifier in place while init_ registers the activity and super.onCreate runs, then restores the
 * previous one. It then sets the layout, and that setContentView call notifies the listener and so
 * runs onViewChanged.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BindPhoneActivity_ extends BindPhoneActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2131558455);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // et_phone is found by a numeric id and the rest through the fully qualified R class; any
        // id absent from the layout gives a null field.
        et_phone = hasViews.internalFindViewById(2131362180);
        et_code = hasViews.internalFindViewById(io.rong.callkit.R.id.et_code);
        tv_code = hasViews.internalFindViewById(io.rong.callkit.R.id.tv_code);
        tv_confirm = hasViews.internalFindViewById(io.rong.callkit.R.id.tv_confirm);
        // Listeners are attached only to views that were found, and before initView, so a listener
        // that initView sets on the same view replaces this one.
        if (tv_code!= null) {
            tv_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSandCode();
                }
            });
        }
        if (tv_confirm!= null) {
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onConfirm();
                }
            });
        }
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying here means any later content change repeats the lookups, the wiring and
        // initView.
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
