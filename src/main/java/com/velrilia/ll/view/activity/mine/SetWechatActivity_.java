/*
 * Connects SetWechatActivity to its views through the AndroidAnnotations notifier. onCreate
 * registers the activity as a listener on its own notifier and then sets the layout. Each
 * setContentView overload then fires onViewChanged, which looks up seven views into inherited
 * fields, attaches click handlers to the two text views and finally calls initView, so initView
 * runs with the fields already bound.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetWechatActivity_
  extends SetWechatActivity
  implements HasViews, OnViewChangedListener
{

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier makes this instance's notifier the current one and returns the one it
    // replaced. The registration in init_ and anything registered during super.onCreate therefore
    // land on this notifier. The replaced notifier is put back afterwards, so later registrations
    // go elsewhere.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Because the layout is set only after super.onCreate, field binding and initView run only
    // once the superclass's onCreate has returned.
    setContentView(2131558519);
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
    // The cast is unchecked, so a view whose real type differs from the field it is assigned to
    // fails with ClassCastException at the assignment in onViewChanged. An id that is absent from
    // the layout yields null.
    return ((T) findViewById(id));
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    tvIntimacyValue = ((android.widget.TextView) hasViews.internalFindViewById(2131363907));
    ivIntimacyValue = ((ImageView) hasViews.internalFindViewById(2131362451));
    tvWechatNumber = ((android.widget.TextView) hasViews.internalFindViewById(2131364196));
    iv_wechat_number = ((ImageView) hasViews.internalFindViewById(2131362592));
    ll_back = ((android.widget.LinearLayout) hasViews.internalFindViewById(R.id.ll_back));
    mTvTitleContent = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tv_title_content));
    linear_setting_wechat = ((android.widget.LinearLayout) hasViews.internalFindViewById(2131362647));
    View view_tvIntimacyValue = tvIntimacyValue;
    if (view_tvIntimacyValue != null) {
      view_tvIntimacyValue.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onIntimacyValue();
        }

      }
      );
    }
    View view_tvWechatNumber = tvWechatNumber;
    if (view_tvWechatNumber != null) {
      view_tvWechatNumber.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onWechatNumber();
        }

      }
      );
    }
    initView();
  }

}
