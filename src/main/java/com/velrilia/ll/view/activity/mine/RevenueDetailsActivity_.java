/*
 * Binds the revenue details screen and then hooks the two tab rows to onTabType and onTabDate
 * before calling initView. The screen has a list with a refresh layout, an empty-state panel, type
 * and date tabs and three crystal total texts. Creation installs this instance's notifier as
 * current, registers the activity on it, runs the parent onCreate, restores the previous notifier
 * and sets the layout. The setContentView overrides then deliver the change notice to
 * onViewChanged.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrilia.ll.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RevenueDetailsActivity_ extends RevenueDetailsActivity
    implements HasViews, OnViewChangedListener {

  public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier that was current, which is kept here so it can be
    // restored after the parent onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_revenue_details);
  }

  public final void init_(Bundle savedInstanceState) {
    // The static registration goes to the notifier made current just before, which is this
    // activity's own viewChangedNotifier_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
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

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Seventeen views are looked up; any id missing from the layout yields a null field rather
    // than an error.
    ll_back = (LinearLayout) hasViews.internalFindViewById(R.id.ll_back);
    dtv_refresh = (TextView) hasViews.internalFindViewById(R.id.dtv_refresh);
    tv_title_content = (TextView) hasViews.internalFindViewById(R.id.tv_title_content);
    srl_earning_list = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_earning_list);
    rv_earning_list = (RecyclerView) hasViews.internalFindViewById(R.id.rv_earning_list);
    ll_nothing = (LinearLayout) hasViews.internalFindViewById(R.id.ll_nothing);
    ll_tab = (LinearLayout) hasViews.internalFindViewById(R.id.ll_tab);
    ll_tab_type = (LinearLayout) hasViews.internalFindViewById(R.id.ll_tab_type);
    ll_tab_date = (LinearLayout) hasViews.internalFindViewById(R.id.ll_tab_date);
    tv_tab_type = (TextView) hasViews.internalFindViewById(R.id.tv_tab_type);
    tv_tab_date = (TextView) hasViews.internalFindViewById(R.id.tv_tab_date);
    iv_tab_type = (ImageView) hasViews.internalFindViewById(R.id.iv_tab_type);
    iv_tab_date = (ImageView) hasViews.internalFindViewById(R.id.iv_tab_date);
    tv_date = (TextView) hasViews.internalFindViewById(R.id.tv_date);
    tv_total_crystals = (TextView) hasViews.internalFindViewById(R.id.tv_total_crystals);
    tv_done_crystals = (TextView) hasViews.internalFindViewById(R.id.tv_done_crystals);
    tv_freeze_crystals = (TextView) hasViews.internalFindViewById(R.id.tv_freeze_crystals);
    // Listeners are attached only to tab rows that were found, so a layout without them simply
    // loses the tap handling.
    if (ll_tab_type != null) {
      ll_tab_type.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          RevenueDetailsActivity_.this.onTabType();
        }
      });
    }
    if (ll_tab_date != null) {
      ll_tab_date.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          RevenueDetailsActivity_.this.onTabDate();
        }
      });
    }
    // Called last, so it can rely on every field above and both tab handlers being in place.
    initView();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked; a wrong type fails at the assignment in onViewChanged.
    return (T) findViewById(id);
  }
}
