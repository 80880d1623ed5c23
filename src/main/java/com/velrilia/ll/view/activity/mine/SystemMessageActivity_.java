/*
 * Binds SystemMessageActivity to its layout. onCreate registers the activity on its own notifier
 * and then sets the layout, so onViewChanged stores the one RecyclerView in rv_message_list and
 * calls initView.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SystemMessageActivity_
  extends SystemMessageActivity
  implements HasViews, OnViewChangedListener
{

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // A later setContentView call, through any overload, fires onViewChanged again, which rebinds
    // rv_message_list and reruns initView.
    setContentView(2131558525);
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
    // Returns null for an unknown id. The generic cast is unchecked, so a wrong type fails only at
    // the assignment.
    return ((T) findViewById(id));
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The field stays null if the layout lacks this id; no exception is thrown here in that case.
    rv_message_list = ((androidx.recyclerview.widget.RecyclerView) hasViews.internalFindViewById(2131363428));
    initView();
  }

}
