/*
 * Extends CommonPhrasesActivity to set its layout, look up the views for the superclass's fields
 * and then hand off to the superclass's initview(). Creation runs super.onCreate first and only
 * then sets the content view. Every setContentView overload notifies this activity's own notifier,
 * which calls back onViewChanged, so the fields are filled only after a layout is set.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrilia.ll.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommonPhrasesActivity_
    extends CommonPhrasesActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so this activity's
        // notifier is swapped in around init_ to receive the registration, and the previous one is
        // put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_common_phrases);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.ll_back = hasViews.internalFindViewById(R.id.ll_back);
        this.mTvTitleContent = hasViews.internalFindViewById(R.id.tv_title_content);
        this.mTvTitleRight = hasViews.internalFindViewById(R.id.tv_title_right);
        this.mRecyclePhrases = hasViews.internalFindViewById(R.id.recycle_phrases);
        // Runs after all four fields are assigned; any id absent from the layout leaves its field
        // null.
        initview();
    }

}
