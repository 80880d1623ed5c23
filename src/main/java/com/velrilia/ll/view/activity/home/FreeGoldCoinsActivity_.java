/*
 * Binds the free-coins screen's views and its one click handler. onCreate registers this activity
 * with its own view-change notifier and sets the layout. Each setContentView overload triggers
 * onViewChanged, which fetches the back row, the title text, a list view and the avatar, then
 * calls initview.
 */
package com.velrilia.ll.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FreeGoldCoinsActivity_
  extends FreeGoldCoinsActivity
  implements HasViews, OnViewChangedListener
{

  public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2131558477);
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
    mRecycleFreeGold = hasViews.internalFindViewById(R.id.recycle_free_gold);
    cv_avatar = hasViews.internalFindViewById(R.id.cv_avatar);
    // If the avatar view is missing from the layout, no click handler is set and tapping does
    // nothing.
    if (cv_avatar!= null) {
      cv_avatar.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          // Qualified with the outer class because this runs inside the anonymous listener; the
          // clicked view is ignored and onInvite gets no argument.
          FreeGoldCoinsActivity_.this.onInvite();
        }

      }
      );
    }
    // initview runs after the listener is attached, on every setContentView call, so a repeat call
    // also attaches a fresh listener to the avatar.
    initview();
  }

}
