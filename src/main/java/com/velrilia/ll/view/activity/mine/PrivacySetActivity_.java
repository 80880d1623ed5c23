/*
 * Binds the privacy screen's two switch buttons to their fields and then runs initView, using the
 * AndroidAnnotations view notifier. onCreate makes this instance's notifier current, registers the
 * activity on it, runs the parent onCreate, restores the earlier notifier and loads the layout.
 * Whichever setContentView overload runs notifies the activity, and its onViewChanged looks up the
 * views and calls initView.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.velrilia.ll.R;
import com.suke.widget.SwitchButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivacySetActivity_ extends PrivacySetActivity
    implements HasViews, OnViewChangedListener {

  public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_privacy_set);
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
    // If an id is absent from the loaded layout, findViewById yields null and the field stays
    // null. A view of another type throws ClassCastException here.
    sw_privacy_value = (SwitchButton) hasViews.internalFindViewById(R.id.sw_privacy_value);
    sw_privacy_city = (SwitchButton) hasViews.internalFindViewById(R.id.sw_privacy_city);
    initView();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }
}
