/*
 * Binds TimeToReceiveMessageSettingsActivity to its layout. onCreate registers the activity on its
 * own notifier and sets the layout, and the resulting onViewChanged stores ten views in inherited
 * fields. Four text views act as buttons, each forwarding its click to a handler method
 * (whitelist, background run, suspension, notice). initView runs once all bindings exist, and
 * applying content again through any setContentView overload repeats the whole binding.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimeToReceiveMessageSettingsActivity_
  extends TimeToReceiveMessageSettingsActivity
  implements HasViews, OnViewChangedListener
{

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registration in init_ must happen while this instance's notifier is current. The replaced
    // notifier is put back after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout last triggers onViewChanged, so the superclass's onCreate runs before any
    // view field is assigned.
    setContentView(2131558532);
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
    // The cast is unchecked, so a wrong view type fails at the assignment in onViewChanged. An id
    // not in the layout returns null.
    return ((T) findViewById(id));
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    rv_photo = ((RecyclerView) hasViews.internalFindViewById(2131363433));
    tv_tishi = ((android.widget.TextView) hasViews.internalFindViewById(2131364139));
    tv_power_save = ((android.widget.TextView) hasViews.internalFindViewById(2131364013));
    tv_whitelist = ((android.widget.TextView) hasViews.internalFindViewById(2131364205));
    btn_whitelist = ((android.widget.TextView) hasViews.internalFindViewById(2131361966));
    btn_background_run_set = ((android.widget.TextView) hasViews.internalFindViewById(2131361947));
    iv_photo = ((android.widget.ImageView) hasViews.internalFindViewById(io.rong.callkit.R.id.iv_photo));
    btn_suspension = ((android.widget.TextView) hasViews.internalFindViewById(2131361964));
    btn_notice = ((android.widget.TextView) hasViews.internalFindViewById(2131361958));
    tv_notice = ((android.widget.TextView) hasViews.internalFindViewById(2131363978));
    // The field itself is null-checked. If the layout has no such id, the button stays unbound and
    // its handler is never invoked from this class.
    if (btn_whitelist != null) {
      btn_whitelist.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onWhitelist();
        }

      }
      );
    }
    if (btn_background_run_set != null) {
      btn_background_run_set.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onBackgroundRunSet();
        }

      }
      );
    }
    if (btn_suspension != null) {
      btn_suspension.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onSuspension();
        }

      }
      );
    }
    if (btn_notice != null) {
      btn_notice.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onNotice();
        }

      }
      );
    }
    // initView sees all ten fields, and any of them may be null for ids absent from the layout.
    initView();
  }

}
