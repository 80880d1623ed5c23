/*
 * Extends ExpendDetailActivity so its eight text views are found by id and the redeem view calls
 * onRedeem when tapped. While super.onCreate runs, this activity's notifier is the current one and
 * the activity is registered on it. The detail layout is set afterwards, and every setContentView
 * overload notifies the listener. onViewChanged then assigns the fields, wires the click and ends
 * with initView.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrilia.ll.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExpendDetailActivity_
    extends ExpendDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap lasts only for super.onCreate, which keeps the registration made in init_ on
        // this activity's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_expend_detail);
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
        // Unchecked cast: the caller's expected type decides T, so a view of the wrong type for an
        // id fails with ClassCastException at the assignment in onViewChanged.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.tv_id = hasViews.internalFindViewById(R.id.tv_id);
        this.tv_gift_name = hasViews.internalFindViewById(R.id.tv_gift_name);
        this.tv_diamond_count = hasViews.internalFindViewById(R.id.tv_diamond_count);
        this.tv_recipient_name = hasViews.internalFindViewById(R.id.tv_recipient_name);
        this.tv_gift_total = hasViews.internalFindViewById(R.id.tv_gift_total);
        this.tv_create_time = hasViews.internalFindViewById(R.id.tv_create_time);
        this.tv_redeem = hasViews.internalFindViewById(R.id.tv_redeem);
        this.tv_status = hasViews.internalFindViewById(R.id.tv_status);
        // The click is wired through the field just assigned; if the layout lacks tv_redeem, the
        // click stays unwired.
        if (tv_redeem!= null) {
            tv_redeem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ExpendDetailActivity_.this.onRedeem();
                }

            }
            );
        }
        initView();
    }

}
