/*
 * Binds the story screen's views through the AndroidAnnotations notifier. onCreate swaps in this
 * activity's notifier, registers itself, and sets the layout afterwards. Each setContentView
 * overload then calls onViewChanged, which assigns the back row, title text, stl and pager fields
 * before initview runs.
 */
package com.velrilia.ll.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DelistingStoryActivity_
  extends DelistingStoryActivity
  implements HasViews, OnViewChangedListener
{

  public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    init_(savedInstanceState);
    // super.onCreate runs while this activity's notifier is current, so any setContentView it
    // makes also reaches onViewChanged through the overrides here.
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2131558468);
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
    mStl = hasViews.internalFindViewById(R.id.stl);
    mVpMsg = hasViews.internalFindViewById(R.id.vp_msg);
    // Called after the four lookups so initview can rely on them being assigned, though a view
    // absent from the layout stays null.
    initview();
  }

}
