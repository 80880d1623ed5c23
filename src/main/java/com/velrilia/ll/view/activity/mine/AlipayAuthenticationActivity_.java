/*
 * Binds the submit button and the name and ID-card fields of AlipayAuthenticationActivity, routes
 * submit clicks to onSubmit, and then calls initView. The activity's own notifier is current only
 * while init_ registers it and the parent's onCreate runs. Installing the layout afterwards makes
 * setContentView notify that notifier, which drives onViewChanged.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlipayAuthenticationActivity_ extends AlipayAuthenticationActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2131558452);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned before the listener and before initView, so onSubmit and initView
        // can read et_name and et_id_card. A lookup that finds nothing stores null.
        bt_submit = hasViews.internalFindViewById(2131361937);
        et_name = hasViews.internalFindViewById(2131362177);
        et_id_card = hasViews.internalFindViewById(2131362170);
        if (bt_submit!= null) {
            bt_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSubmit();
                }
            });
        }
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
        // All three setContentView overloads notify, so any later content swap re-binds these
        // fields and attaches a fresh listener.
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
