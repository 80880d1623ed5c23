/*
 * Subclass of WithdrawActivity that binds its withdrawal form through AndroidAnnotations
 * view-change notification. onCreate registers the activity on its own notifier, runs the parent,
 * then sets the layout, and each setContentView overload triggers onViewChanged. That method looks
 * up the title, amount input, payment-option rows, alipay input fields and record views. It then
 * attaches click handlers to seven of them, each forwarding to a parent method such as onTip or
 * onAlipay, and finally calls initView.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WithdrawActivity_ extends WithdrawActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes the registration in init_ attach to it; the
        // earlier notifier is put back right after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call triggers the first onViewChanged, so until here the inherited view fields are
        // null, including throughout the parent's onCreate.
        setContentView(2131558540);
    }

    /**
     * All three overloads notify after the parent call. Replacing the content view later therefore
     * re-runs onViewChanged, which rebinds every field and attaches fresh listeners to the new
     * views.
     */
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

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Three ids come from R classes of other packages while the rest are bare numbers; both
        // kinds are plain int resource ids handed to findViewById.
        tv_title_right = (TextView) hasViews.internalFindViewById(R.id.tv_title_right);
        et_content = (EditText) hasViews.internalFindViewById(R.id.et_content);
        iv_clear = (ImageView) hasViews.internalFindViewById(com.pridedex.interfaces.R.id.iv_clear);
        tv_withdrawal_tips = (TextView) hasViews.internalFindViewById(2131364208);
        tv_all_withdrawal = (TextView) hasViews.internalFindViewById(2131363702);
        ll_union_pay = (LinearLayout) hasViews.internalFindViewById(2131362815);
        iv_union_pay = (ImageView) hasViews.internalFindViewById(2131362579);
        ll_alipay = (LinearLayout) hasViews.internalFindViewById(2131362675);
        iv_alipay = (ImageView) hasViews.internalFindViewById(2131362361);
        ll_input_alipay = (LinearLayout) hasViews.internalFindViewById(2131362741);
        rl_usage_record = (RelativeLayout) hasViews.internalFindViewById(2131363379);
        tv_not_withdrawal = (TextView) hasViews.internalFindViewById(2131363976);
        iv_tip_icon = (ImageView) hasViews.internalFindViewById(2131362570);
        tv_record = (TextView) hasViews.internalFindViewById(2131364044);
        tv_use = (TextView) hasViews.internalFindViewById(2131364170);
        et_alipay_number = (EditText) hasViews.internalFindViewById(2131362158);
        et_alipay_phone = (EditText) hasViews.internalFindViewById(2131362159);
        et_alipay_name = (EditText) hasViews.internalFindViewById(2131362156);
        et_alipay_name_id = (EditText) hasViews.internalFindViewById(2131362157);
        tv_define = (TextView) hasViews.internalFindViewById(2131363793);
        // Each listener is attached only when its view exists in the current layout. A missing
        // view leaves its field null and its handler unreachable by a click.
        if (iv_tip_icon != null) {
            iv_tip_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTip();
                }
            });
        }
        if (iv_clear != null) {
            iv_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClear();
                }
            });
        }
        if (tv_all_withdrawal != null) {
            tv_all_withdrawal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAllWithdrawal();
                }
            });
        }
        if (ll_union_pay != null) {
            ll_union_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onUnionPay();
                }
            });
        }
        if (ll_alipay != null) {
            ll_alipay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAlipay();
                }
            });
        }
        if (tv_use != null) {
            tv_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onUse();
                }
            });
        }
        // tv_define forwards to onDefine, the last of the seven handlers wired in this method.
        if (tv_define != null) {
            tv_define.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDefine();
                }
            });
        }
        // initView is called last, so it can rely on all the lookups and listeners above, and it
        // runs again on every content change.
        initView();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // findViewById searches the current content view. The unchecked cast means a mismatched
        // view type fails at the caller's assignment, not here.
        return (T) findViewById(id);
    }
}
