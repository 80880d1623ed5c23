/*
 * Binds the views of a MyIncomeActivity and attaches its five click handlers: refresh, withdrawal,
 * exchange, invite prize and income detail. onCreate runs super.onCreate with this instance's
 * notifier current and this class registered, restores the previous notifier, then sets the
 * layout, which calls onViewChanged to find the views, wire listeners and finally run initView.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyIncomeActivity_ extends MyIncomeActivity implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saving and restoring the prior notifier confines this instance's notifier to the
        // super.onCreate call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // View fields stay unset during super.onCreate; they are first filled by the onViewChanged
        // this layout change triggers.
        setContentView(2131558501);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        srl_income_info = hasViews.internalFindViewById( R.id.srl_income_info );
        tv_last_value = hasViews.internalFindViewById( R.id.tv_last_value );
        tvHistoricalWithdrawal = hasViews.internalFindViewById( R.id.tv_historical_withdrawal );
        tvFreeze = hasViews.internalFindViewById( R.id.tv_freeze );
        tvRedHistoricalWithdrawal = hasViews.internalFindViewById( R.id.tv_red_historical_withdrawal );
        // Three fields are cast to LinearLayout here, so the matching views in the layout must be
        // LinearLayout or a subclass, or a ClassCastException is thrown.
        llRefresh = (android.widget.LinearLayout) hasViews.internalFindViewById( R.id.llRefresh );
        ll_back = hasViews.internalFindViewById( R.id.ll_back );
        mTvTitleContent = hasViews.internalFindViewById( R.id.tv_title_content );
        tv_title_right = hasViews.internalFindViewById( R.id.tv_title_right );
        ll_invite_award = (android.widget.LinearLayout) hasViews.internalFindViewById( R.id.ll_invite_award );
        ll_withdrawal = (android.widget.LinearLayout) hasViews.internalFindViewById( R.id.ll_withdrawal );
        // The exchange and income detail rows are kept only as locals, used just to receive
        // listeners.
        android.view.View exchangeItem = hasViews.internalFindViewById( 2131362720 );
        android.view.View incomeDetailItem = hasViews.internalFindViewById( 2131362739 );
        // Each listener is attached only if its view was found, so a layout without one of these
        // ids silently loses that action.
        if (llRefresh != null) {
            llRefresh.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MyIncomeActivity_.this.refresh();
                }
            });
        }
        if (ll_withdrawal != null) {
            ll_withdrawal.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MyIncomeActivity_.this.withdrawal();
                }
            });
        }
        if (exchangeItem != null) {
            exchangeItem.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MyIncomeActivity_.this.exchange();
                }
            });
        }
        if (ll_invite_award != null) {
            ll_invite_award.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MyIncomeActivity_.this.invitePrize();
                }
            });
        }
        if (incomeDetailItem != null) {
            incomeDetailItem.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MyIncomeActivity_.this.goIncomeDetail();
                }
            });
        }
        // Runs after the listeners are set; an OnClickListener set on the same views inside
        // initView would replace these, since a view keeps one.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later setContentView call, through any overload, rebinds the fields and runs
        // initView again.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @SuppressWarnings({
        "hiding",
        "unchecked"
    })
    @Override
    public <T extends android.view.View> T internalFindViewById(int resourceId) {
        // The cast is unchecked: a mismatched expected type fails where the result is assigned,
        // and a missing id returns null.
        return (T) findViewById(resourceId);
    }

}
