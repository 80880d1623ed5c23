/*
 * Extends ExchangeRecordListActivity so its views are found by id and the exchange-list view calls
 * onExchangeList when tapped. onCreate makes this activity's own notifier current and registers
 * the activity on it while super.onCreate runs, then sets the exchange record layout. Each
 * setContentView overload fires that notifier. Its callback, onViewChanged, assigns the list,
 * refresh layout and empty-state text, wires the click and finally calls initView, so initView
 * runs with the fields already assigned.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrilia.ll.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExchangeRecordListActivity_
    extends ExchangeRecordListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this notifier and returns the one it displaced, so the
        // registration in init_ lands on this activity's notifier; the displaced one is put back
        // as soon as super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate has finished, and it is this call that
        // triggers onViewChanged; before it, the view fields are unassigned.
        setContentView(R.layout.activity_exchange_record_list);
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
        this.rv_exchange = hasViews.internalFindViewById(R.id.rv_exchange);
        this.srl_exchange = hasViews.internalFindViewById(R.id.srl_exchange);
        this.tv_nothing = hasViews.internalFindViewById(R.id.tv_nothing);
        View view_tv_exchange_list = hasViews.internalFindViewById(R.id.tv_exchange_list);
        // The lookup gives null when the layout has no such id; the click handler is then simply
        // not attached.
        if (view_tv_exchange_list!= null) {
            view_tv_exchange_list.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ExchangeRecordListActivity_.this.onExchangeList();
                }

            }
            );
        }
        initView();
    }

}
