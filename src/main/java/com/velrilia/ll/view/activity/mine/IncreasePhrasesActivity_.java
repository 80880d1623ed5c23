/*
 * Finds the phrase-entry screen's back row, title texts, input field and count text once its
 * layout is set, then calls initview. onCreate registers this activity on viewChangedNotifier_
 * while it is current, runs the parent onCreate, restores the earlier notifier, and then sets the
 * layout. Setting the layout notifies the listeners and so calls onViewChanged.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrilia.ll.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IncreasePhrasesActivity_
    extends IncreasePhrasesActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the notifier does not stop the later notification, because setContentView
        // notifies viewChangedNotifier_ directly, not the current notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Layout activity_increase_phrases must contain et_moment and tv_edit_num, or those fields
        // stay null.
        setContentView(R.layout.activity_increase_phrases);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The three title-bar ids come from the io.rong.callkit R class, while et_moment and
        // tv_edit_num use the app's own R class.
        ll_back = hasViews.internalFindViewById(io.rong.callkit.R.id.ll_back);
        mTvTitleContent = hasViews.internalFindViewById(io.rong.callkit.R.id.tv_title_content);
        mTvTitleRight = hasViews.internalFindViewById(io.rong.callkit.R.id.tv_title_right);
        et_moment = hasViews.internalFindViewById(R.id.et_moment);
        tv_edit_num = hasViews.internalFindViewById(R.id.tv_edit_num);
        // No click listeners are attached on this screen, and initview runs once all five fields
        // are assigned.
        initview();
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

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the type of the receiving field decides the check at the call
        // site.
        return ((T) findViewById(id));
    }

}
