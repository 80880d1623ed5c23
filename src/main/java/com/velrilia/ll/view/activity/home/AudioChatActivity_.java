/*
 * Binds the audio-chat screen's views once its layout is set, using the AndroidAnnotations
 * view-change notifier. onCreate registers this activity as a listener, and each setContentView
 * overload then notifies it. onViewChanged looks up the back row and the title text before calling
 * initView.
 */
package com.velrilia.ll.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AudioChatActivity_
  extends AudioChatActivity
  implements HasViews, OnViewChangedListener
{

  public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this activity's notifier the current one, so the registration in init_ and any made
    // while super.onCreate runs go to it; the previous notifier is restored right after.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2131558476);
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
    // Runs after every setContentView call, so initView repeats if the layout is set more than
    // once.
    initView();
  }

}
