/*
 * Extends ExchangeActivity to set the exchange layout after the superclass's onCreate and bind the
 * title bar, crystal text and two exchange controls. It attaches handlers so that both exchange
 * controls trigger onExchange and the list link triggers onExchangeList. The activity's own
 * notifier fires onViewChanged from each setContentView overload, after which initView() runs.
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

public final class ExchangeActivity_
    extends ExchangeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this activity's notifier is current, because registration goes to
        // the current notifier; restoring the previous one right after limits the swap to this
        // call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_exchange);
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
        this.tv_exchange_crystal = hasViews.internalFindViewById(R.id.tv_exchange_crystal);
        this.tv_exchange = hasViews.internalFindViewById(R.id.tv_exchange);
        this.ll_exchange = hasViews.internalFindViewById(R.id.ll_exchange);
        // The list link is needed only to attach a handler, so it stays a local rather than a
        // field.
        View view_tv_exchange_list = hasViews.internalFindViewById(R.id.tv_exchange_list);
        // tv_exchange and ll_exchange share onExchange, so a tap on either the text or its
        // container starts the same exchange; each is wired only if the layout contains it.
        if (tv_exchange!= null) {
            tv_exchange.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ExchangeActivity_.this.onExchange();
                }

            }
            );
        }
        if (ll_exchange!= null) {
            ll_exchange.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ExchangeActivity_.this.onExchange();
                }

            }
            );
        }
        if (view_tv_exchange_list!= null) {
            view_tv_exchange_list.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ExchangeActivity_.this.onExchangeList();
                }

            }
            );
        }
        // initView runs last, after both fields and handlers exist, and again on every later
        // setContentView.
        initView();
    }

}
