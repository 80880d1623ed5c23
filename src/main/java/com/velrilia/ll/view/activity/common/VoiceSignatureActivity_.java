/*
 * Extends VoiceSignatureActivity to bind ten of its views and forward clicks on five of them.
 * init_ registers this activity on its own notifier during onCreate. Setting the content view
 * afterwards notifies it, and onViewChanged finds the views and hooks them to onRecord, onTry,
 * onVoiceRestart, onRefresh and onApply. It then calls initView.
 */
package com.velrilia.ll.view.activity.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VoiceSignatureActivity_ extends VoiceSignatureActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier must be current while init_ runs, or its registration would go
        // to whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding happens only through this call's notify, so fields are still unset during
        // super.onCreate.
        setContentView(2131558537);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the parent installs the view, so every replacement of the
        // content view rebinds all ten fields and calls initView again.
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

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // rl_cancel_record, rl_chat_record, text_chat_record_tip and tv_tishi get no listener
        // here; only their references are stored.
        rl_cancel_record = ((RelativeLayout) hasViews.internalFindViewById(2131363319));
        rl_chat_record = ((RelativeLayout) hasViews.internalFindViewById(2131363322));
        ll_refresh = ((LinearLayout) hasViews.internalFindViewById(2131362784));
        text_chat_record_tip = ((TextView) hasViews.internalFindViewById(2131363622));
        tv_signature = ((TextView) hasViews.internalFindViewById(R.id.tv_signature));
        tv_tishi = ((TextView) hasViews.internalFindViewById(2131364139));
        iv_record = ((ImageView) hasViews.internalFindViewById(2131362528));
        iv_try = ((ImageView) hasViews.internalFindViewById(2131362576));
        tv_restart = ((TextView) hasViews.internalFindViewById(2131364063));
        tv_apply = ((TextView) hasViews.internalFindViewById(2131363706));
        // A view missing from the layout comes back null, and the guard skips its listener rather
        // than throwing NullPointerException.
        if (iv_record != null) {
            iv_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VoiceSignatureActivity_.this.onRecord();
                }
            });
        }
        if (iv_try != null) {
            iv_try.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VoiceSignatureActivity_.this.onTry();
                }
            });
        }
        if (tv_restart != null) {
            tv_restart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VoiceSignatureActivity_.this.onVoiceRestart();
                }
            });
        }
        if (ll_refresh != null) {
            ll_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VoiceSignatureActivity_.this.onRefresh();
                }
            });
        }
        if (tv_apply != null) {
            tv_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VoiceSignatureActivity_.this.onApply();
                }
            });
        }
        // Runs after every field and listener is set.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
