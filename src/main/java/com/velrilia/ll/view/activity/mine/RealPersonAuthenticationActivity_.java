/*
 * Wires the real person authentication screen: once the layout is set, its view pager is looked up
 * into vp_real_certify and intiView runs. onCreate makes this instance's notifier current,
 * registers the activity on it through init_, calls the parent onCreate, puts the previous
 * notifier back and sets the layout.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.velrilia.ll.R;
import com.pridedex.base.widget.NoScrollViewPager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RealPersonAuthenticationActivity_ extends RealPersonAuthenticationActivity
    implements HasViews, OnViewChangedListener {

  public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // registerOnViewChangedListener attaches to whichever notifier is current. This swap must
    // therefore come before init_, or the activity would be registered on the previous notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_real_person_authentication);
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
    vp_real_certify = (NoScrollViewPager) hasViews.internalFindViewById(R.id.vp_real_certify);
    intiView();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: a type mismatch surfaces as ClassCastException where the result is assigned.
    return (T) findViewById(id);
  }
}
