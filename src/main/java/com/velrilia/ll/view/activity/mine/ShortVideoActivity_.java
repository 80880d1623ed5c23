/*
 * Binds ShortVideoActivity's list screen. After super.onCreate it sets the layout, and the
 * resulting onViewChanged stores a RecyclerView, a SmartRefreshLayout, a hint text, a cover image
 * and the title bar views into inherited fields before calling initView. No click handlers are
 * attached here, not even to ll_back or iv_title_right.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShortVideoActivity_
  extends ShortVideoActivity
  implements HasViews, OnViewChangedListener
{

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This instance's notifier is swapped in only for init_ and super.onCreate, which routes the
    // registration to it. The replaced notifier is restored straight after.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2131558522);
  }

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
  public <T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    rv_short_video = ((RecyclerView) hasViews.internalFindViewById(2131363436));
    // The cast is checked at runtime: if this id's view is not a SmartRefreshLayout, binding fails
    // with ClassCastException before initView runs.
    srl_short_video = ((SmartRefreshLayout) hasViews.internalFindViewById(2131363558));
    tv_tishi = ((android.widget.TextView) hasViews.internalFindViewById(2131364139));
    iv_cover = ((android.widget.ImageView) hasViews.internalFindViewById(io.rong.callkit.R.id.iv_cover));
    ll_back = ((android.widget.LinearLayout) hasViews.internalFindViewById(io.rong.callkit.R.id.ll_back));
    mTvTitleContent = ((android.widget.TextView) hasViews.internalFindViewById(io.rong.callkit.R.id.tv_title_content));
    iv_title_right = ((android.widget.ImageView) hasViews.internalFindViewById(io.rong.callkit.R.id.iv_title_right));
    // initView is reached only after all seven lookups, and any of them may have left its field
    // null.
    initView();
  }

}
