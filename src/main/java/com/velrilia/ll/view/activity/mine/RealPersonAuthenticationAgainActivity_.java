/*
 * Binds nine views of the repeat authentication screen and then calls intiView. The views are
 * three images for avatar, photo and video, their three pass markers, a hint text and two text
 * buttons. Creation swaps in this instance's notifier, registers the activity on it, runs the
 * parent onCreate, restores the prior notifier and loads the layout, whose setContentView fires
 * onViewChanged.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrilia.ll.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RealPersonAuthenticationAgainActivity_ extends RealPersonAuthenticationAgainActivity
    implements HasViews, OnViewChangedListener {

  public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // The prior notifier is restored before the layout is set. The activity's own notifier still
    // receives the notice, because setContentView calls viewChangedNotifier_ directly.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_real_person_authentication_again);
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
  public void onViewChanged(HasViews hasViews) {
    // Every field is assigned before intiView runs, so intiView can read all nine. An id missing
    // from the layout leaves its field null.
    iv_avatar = (ImageView) hasViews.internalFindViewById(R.id.iv_avatar);
    iv_photo = (ImageView) hasViews.internalFindViewById(R.id.iv_photo);
    iv_video = (ImageView) hasViews.internalFindViewById(R.id.iv_video);
    iv_avatar_pass = (ImageView) hasViews.internalFindViewById(R.id.iv_avatar_pass);
    iv_photo_pass = (ImageView) hasViews.internalFindViewById(R.id.iv_photo_pass);
    iv_video_pass = (ImageView) hasViews.internalFindViewById(R.id.iv_video_pass);
    tv_tishi = (TextView) hasViews.internalFindViewById(R.id.tv_tishi);
    btn_next_real = (TextView) hasViews.internalFindViewById(R.id.btn_next_real);
    btn_vertify_result = (TextView) hasViews.internalFindViewById(R.id.btn_vertify_result);
    intiView();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns the result of findViewById cast to whatever type the caller expects.
    return (T) findViewById(id);
  }
}
