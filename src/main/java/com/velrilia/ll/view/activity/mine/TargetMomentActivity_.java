/*
 * Binds TargetMomentActivity to its layout. onCreate registers the activity on its own view-change
 * notifier and then sets the layout. The onViewChanged callback that follows assigns only the back
 * container and title text fields, then calls initView. No click listener is attached, including
 * on ll_back.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TargetMomentActivity_
  extends TargetMomentActivity
  implements HasViews, OnViewChangedListener
{

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier swap covers only init_ and super.onCreate. Restoring the replaced notifier
    // stops later registrations from reaching this instance.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2131558476);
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
    ll_back = ((android.widget.LinearLayout) hasViews.internalFindViewById(R.id.ll_back));
    mTvTitleContent = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tv_title_content));
    // Runs after both lookups, and either field may be null when its id is missing from the
    // layout.
    initView();
  }

}
