/*
 * Finds the two title-bar views of the income and expenditure screen once its layout is set, then
 * runs initView. onCreate registers this activity on its own notifier around the parent onCreate
 * and then sets the layout. Setting the layout notifies that notifier, which calls onViewChanged.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrilia.ll.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IncomeAndExpenditureDetails_
    extends IncomeAndExpenditureDetails
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // onViewChanged has not filled the view fields until this call, or another setContentView
        // call, runs.
        setContentView(R.layout.activity_income_and_expenditure_details);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both ids are read from the io.rong.callkit R class, and no click listener is attached on
        // this screen.
        ll_back = hasViews.internalFindViewById(io.rong.callkit.R.id.ll_back);
        mTvTitleContent = hasViews.internalFindViewById(io.rong.callkit.R.id.tv_title_content);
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

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view whose type does not match the receiving field fails
        // with ClassCastException at the assignment in onViewChanged.
        return ((T) findViewById(id));
    }

}
