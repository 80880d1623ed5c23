/*
 * Binds the recharge screen's views, attaches click handlers to the agreement text and the Alipay
 * and WeChat rows, and then calls initView. onCreate makes this instance's notifier current,
 * registers the activity with it, runs the parent onCreate, restores the prior notifier and loads
 * the layout. The setContentView override then notifies the activity, which fills its fields and
 * wires the listeners in onViewChanged.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrilia.ll.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RechargeActivity_ extends RechargeActivity
    implements HasViews, OnViewChangedListener {

  public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the parent onCreate, so the field lookups and initView happen only
    // once the parent's creation step has finished.
    setContentView(R.layout.activity_reccharge);
  }

  public final void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    // Each overload notifies after the content is set. Calling setContentView again therefore
    // rebinds every field, reattaches the handlers and runs initView once more.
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

  @Override
  public void onViewChanged(HasViews hasViews) {
    rv_chargeList = (RecyclerView) hasViews.internalFindViewById(R.id.rv_chargeList);
    sfl_chargeList = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.sfl_ChargeList);
    ll_agree = (LinearLayout) hasViews.internalFindViewById(R.id.ll_agree);
    cb_agree = (CheckBox) hasViews.internalFindViewById(R.id.cb_agree);
    tv_diamond_num = (TextView) hasViews.internalFindViewById(R.id.tv_diamond_num);
    ll_btn = (LinearLayout) hasViews.internalFindViewById(R.id.ll_btn);
    ll_wechat = (LinearLayout) hasViews.internalFindViewById(R.id.ll_wechat);
    ll_alipay = (LinearLayout) hasViews.internalFindViewById(R.id.ll_alipay);
    ll_back = (LinearLayout) hasViews.internalFindViewById(R.id.ll_back);
    iv_back = (ImageView) hasViews.internalFindViewById(R.id.iv_back);
    mTvTitleContent = (TextView) hasViews.internalFindViewById(R.id.tv_title_content);
    mTvTitleRight = (TextView) hasViews.internalFindViewById(R.id.tv_title_right);
    linear_charge = (LinearLayout) hasViews.internalFindViewById(R.id.linear_charge);
    // The agreement text is held only in a local, since it is needed just to attach its click
    // handler.
    View view_agree = hasViews.internalFindViewById(R.id.tv_agree);
    // A null check guards each listener: when the layout lacks the id, that handler is skipped
    // instead of failing with a NullPointerException.
    if (view_agree != null) {
      view_agree.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Qualified with RechargeActivity_.this because inside the anonymous listener a plain
          // this would mean the listener.
          RechargeActivity_.this.onAgreement();
        }
      });
    }
    if (ll_alipay != null) {
      ll_alipay.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          RechargeActivity_.this.onAlipay();
        }
      });
    }
    if (ll_wechat != null) {
      ll_wechat.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          RechargeActivity_.this.onWechat();
        }
      });
    }
    // initView runs last, after every field and click handler is in place.
    initView();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }
}
