/*
 * Binds the matching screen's views once its layout is set. onCreate registers this activity with
 * its own notifier, restores the previous notifier and sets the layout. Every setContentView
 * overload then fires onViewChanged, which fetches the back row, the title text and four image
 * views before calling initview.
 */
package com.velrilia.ll.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FateMatchingActivity_
  extends FateMatchingActivity
  implements HasViews, OnViewChangedListener
{

  public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap must come before init_, because registerOnViewChangedListener adds to whichever
    // notifier is current at that moment.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2131558475);
  }

  public final void init_(Bundle savedInstanceState) {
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
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    ll_back = hasViews.internalFindViewById(R.id.ll_back);
    mTvTitleContent = hasViews.internalFindViewById(R.id.tv_title_content);
    iv_lv_xing = hasViews.internalFindViewById(R.id.iv_lv_xing);
    iv_lan_xing = hasViews.internalFindViewById(R.id.iv_lan_xing);
    iv_da_xing = hasViews.internalFindViewById(R.id.iv_da_xing);
    iv_ren_xing = hasViews.internalFindViewById(R.id.iv_ren_xing);
    // Runs once per setContentView call, after all six fields are assigned; any view the layout
    // lacks is left null.
    initview();
  }

}
