/*
 * Wires the settled income list screen on the shared income_info_detail_layout. It finds the
 * refresh layout, the list, the empty view and the tab texts, routes taps on the two tab texts to
 * onTabIncome and onTabInvite, and then calls initView. The notifier is made current, this
 * activity is registered and the parent onCreate runs before the old notifier comes back, and the
 * later setContentView call fires onViewChanged.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrilia.ll.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IncomeInfoDetailSettledActivity_
    extends IncomeInfoDetailSettledActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Uses the same layout as IncomeInfoDetailActivity_, but only six of its views are looked
        // up here.
        setContentView(R.layout.income_info_detail_layout);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        srl_income_list = hasViews.internalFindViewById(R.id.srl_income_list);
        rv_income_list = hasViews.internalFindViewById(R.id.rv_income_list);
        ll_nothing = hasViews.internalFindViewById(io.rong.callkit.R.id.ll_nothing);
        ll_tab = hasViews.internalFindViewById(R.id.ll_tab);
        tv_tab_income = hasViews.internalFindViewById(R.id.tv_tab_income);
        tv_tab_invite = hasViews.internalFindViewById(R.id.tv_tab_invite);
        // Listeners go on tv_tab_income and tv_tab_invite themselves, not on enclosing rows, and a
        // missing text view leaves that tab without a handler.
        View view_tv_tab_income = tv_tab_income;
        if (view_tv_tab_income!= null) {
            view_tv_tab_income.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IncomeInfoDetailSettledActivity_.this.onTabIncome();
                }

            }
            );
        }
        View view_tv_tab_invite = tv_tab_invite;
        if (view_tv_tab_invite!= null) {
            view_tv_tab_invite.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IncomeInfoDetailSettledActivity_.this.onTabInvite();
                }

            }
            );
        }
        // initView sees all six fields assigned, and any of them may be null if the layout lacks
        // that view.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the parent call, so the new views exist when onViewChanged looks them up.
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
        // Adds this activity to whichever notifier is current, and onCreate has just made that
        // viewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
