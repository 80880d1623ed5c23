/*
 * Wires the date-detail screen's views once its layout is set. onCreate registers this activity
 * with its own view-change notifier and then sets the layout. Each setContentView overload fires
 * onViewChanged, which fetches fifteen views by id and then calls initview.
 */
package com.velrilia.ll.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DelistingDateDetialActivity_
  extends DelistingDateDetialActivity
  implements HasViews, OnViewChangedListener
{

  public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Restores the notifier that was current before, so listeners registered later elsewhere do
    // not land on this activity's notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after the notifier swap is undone; the call reaches the override
    // below, which notifies this activity and so binds the views.
    setContentView(2131558467);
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
    // Returns null when the id is not in the current view tree. A view whose type differs from the
    // target field throws ClassCastException at the assignment in onViewChanged.
    return findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    ll_back = hasViews.internalFindViewById(R.id.ll_back);
    tv_content = hasViews.internalFindViewById(R.id.tv_content);
    tv_createdAt = hasViews.internalFindViewById(R.id.tv_createdAt);
    fl_photo = hasViews.internalFindViewById(R.id.fl_photo);
    npl_media = hasViews.internalFindViewById(R.id.npl_media);
    v_photo = hasViews.internalFindViewById(R.id.v_photo);
    other_avatar = hasViews.internalFindViewById(R.id.other_avatar);
    own_avatar = hasViews.internalFindViewById(R.id.own_avatar);
    linear_zans = hasViews.internalFindViewById(R.id.linear_zans);
    view_pager = hasViews.internalFindViewById(R.id.view_pager);
    indicator = hasViews.internalFindViewById(R.id.indicator);
    iv_zan = hasViews.internalFindViewById(R.id.iv_zan);
    playerContainer = hasViews.internalFindViewById(R.id.player_container);
    prepareView = hasViews.internalFindViewById(R.id.prepare_view);
    v_video = hasViews.internalFindViewById(R.id.v_video);
    initview();
  }

}
