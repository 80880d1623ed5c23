/*
 * Wires the income detail list screen. After the layout is set, it finds the refresh layout, the
 * list, the empty view and the two tab rows, sends taps on each row to onTabIncome or onTabInvite,
 * and then calls initView. onCreate makes viewChangedNotifier_ current, registers this activity,
 * runs the parent onCreate and restores the earlier notifier before setting the layout, and that
 * setContentView call drives onViewChanged.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrilia.ll.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IncomeInfoDetailActivity_
    extends IncomeInfoDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps this activity as a listener, and every setContentView overload notifies it, so a
     * second layout call finds the views again and calls initView again.
     */
    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // IncomeInfoDetailSettledActivity_ uses the same layout but looks up fewer of its views.
        setContentView(R.layout.income_info_detail_layout);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        srl_income_list = hasViews.internalFindViewById(R.id.srl_income_list);
        rv_income_list = hasViews.internalFindViewById(R.id.rv_income_list);
        // The id for ll_nothing comes from the io.rong.callkit R class, unlike the other ids here.
        ll_nothing = hasViews.internalFindViewById(io.rong.callkit.R.id.ll_nothing);
        ll_tab = hasViews.internalFindViewById(R.id.ll_tab);
        tv_tab_income = hasViews.internalFindViewById(R.id.tv_tab_income);
        tv_tab_invite = hasViews.internalFindViewById(R.id.tv_tab_invite);
        rl_tab_income = hasViews.internalFindViewById(R.id.rl_tab_income);
        tv_bg_income = hasViews.internalFindViewById(R.id.tv_bg_income);
        rl_tab_invite = hasViews.internalFindViewById(R.id.rl_tab_invite);
        tv_bg_invite = hasViews.internalFindViewById(R.id.tv_bg_invite);
        // Taps are caught on the whole rl_tab_income row, not on tv_tab_income, and if the layout
        // lacks that row, the tab gets no listener.
        View view_rl_tab_income = rl_tab_income;
        if (view_rl_tab_income!= null) {
            view_rl_tab_income.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IncomeInfoDetailActivity_.this.onTabIncome();
                }

            }
            );
        }
        View view_rl_tab_invite = rl_tab_invite;
        if (view_rl_tab_invite!= null) {
            view_rl_tab_invite.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IncomeInfoDetailActivity_.this.onTabInvite();
                }

            }
            );
        }
        // Runs after all ten fields are assigned and both listeners are set.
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
        // Returns null when the id is absent from the current content view, and the null checks
        // above rely on this.
        return ((T) findViewById(id));
    }

}
