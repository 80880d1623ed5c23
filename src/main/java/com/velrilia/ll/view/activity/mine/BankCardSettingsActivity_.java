/*
 * Binds the ten views of BankCardSettingsActivity, sends clicks on tv_bind_bankcard and
 * tv_replace_bankcard to updateBankCard and replaceBankcard, and then calls initView. The
 * activity's own notifier is current while init_ registers it, and the previous notifier is put
 * back after super.onCreate. The layout installed afterwards triggers onViewChanged through
 * setContentView.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BankCardSettingsActivity_ extends BankCardSettingsActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2131558454);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All lookups finish before any listener is attached or initView runs, so by then every
        // field is either bound or null.
        et_number_value = hasViews.internalFindViewById(2131362179);
        et_bank_value = hasViews.internalFindViewById(2131362161);
        et_phone_value = hasViews.internalFindViewById(2131362181);
        et_username_value = hasViews.internalFindViewById(2131362185);
        tv_bind_bankcard = hasViews.internalFindViewById(2131363720);
        ll_bankcard_edit = hasViews.internalFindViewById(2131362686);
        ll_bankcard_message = hasViews.internalFindViewById(2131362687);
        tv_number_value = hasViews.internalFindViewById(2131363981);
        tv_username_value = hasViews.internalFindViewById(2131364172);
        tv_replace_bankcard = hasViews.internalFindViewById(2131364055);
        // The null checks keep a layout without these controls from crashing; in that case the
        // handler is simply not wired.
        if (tv_bind_bankcard!= null) {
            tv_bind_bankcard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateBankCard();
                }
            });
        }
        if (tv_replace_bankcard!= null) {
            tv_replace_bankcard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    replaceBankcard();
                }
            });
        }
        // initView runs last, and runs again after any later setContentView because each overload
        // notifies again.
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
        // The cast is unchecked; a mismatched view type surfaces as a ClassCastException at the
        // assignment in onViewChanged.
        return (T) findViewById(id);
    }

}
