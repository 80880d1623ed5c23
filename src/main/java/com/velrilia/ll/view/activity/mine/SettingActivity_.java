/*
 * Binds SettingActivity's settings screen. onCreate registers the activity on its own view-change
 * notifier and then sets the layout resource, which triggers onViewChanged. There, twelve views go
 * into inherited fields and eight more are looked up only as locals. Thirteen of them get click
 * handlers that forward to an inherited handler method, and initView runs last. Views missing from
 * the layout stay null and get no handler.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingActivity_
  extends SettingActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Per-instance notifier: only listeners that were registered while it was the current notifier
   * receive its notifyViewChanged calls.
   */
  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    // super.onCreate runs while this notifier is current, so any listener the superclass registers
    // during it is also notified when the layout is set.
    super.onCreate(savedInstanceState);
    // Restoring the replaced notifier keeps registrations made after onCreate out of this
    // instance's notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2131558520);
  }

  @Override
  public void setContentView(int layoutResID) {
    // Every overload notifies after the content changes. Calling setContentView a second time
    // therefore reruns onViewChanged: fields are reassigned, new click listeners replace the old
    // ones and initView runs again.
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
    // This must run while onViewChangedNotifier_ is current. Registered anywhere else, this
    // activity's onViewChanged would not be called by its own setContentView, and every field
    // would stay unbound.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Raw integers and named R.id constants are both plain view ids here. A missing id leaves the
    // field null rather than throwing.
    rl_account_security = ((RelativeLayout) hasViews.internalFindViewById(2131363308));
    tv_logout = ((android.widget.TextView) hasViews.internalFindViewById(2131363935));
    rl_domains = ((RelativeLayout) hasViews.internalFindViewById(2131363333));
    tv_domains = ((android.widget.TextView) hasViews.internalFindViewById(2131363813));
    sw_notice_value = ((SwitchButton) hasViews.internalFindViewById(2131363584));
    sw_skin = ((SwitchButton) hasViews.internalFindViewById(2131363590));
    rl_income_set = ((RelativeLayout) hasViews.internalFindViewById(2131363339));
    rl_blacklist_management = ((RelativeLayout) hasViews.internalFindViewById(2131363315));
    tv_version = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tv_version));
    ll_back = ((android.widget.LinearLayout) hasViews.internalFindViewById(R.id.ll_back));
    mTvTitleContent = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tv_title_content));
    rl_set_wechat = ((RelativeLayout) hasViews.internalFindViewById(2131363368));
    // These eight rows are needed only for their click handlers, so they are kept in locals
    // instead of fields.
    View view_rl_common_set = hasViews.internalFindViewById(2131363325);
    View view_rl_privacy_set = hasViews.internalFindViewById(2131363360);
    View view_rl_background_run_set = hasViews.internalFindViewById(2131363312);
    View view_rl_notify_set = hasViews.internalFindViewById(2131363353);
    View view_rl_about = hasViews.internalFindViewById(2131363307);
    View view_rl_contact = hasViews.internalFindViewById(2131363326);
    View view_rl_customer_service = hasViews.internalFindViewById(2131363331);
    View view_rl_cancel_account = hasViews.internalFindViewById(2131363318);
    View view_tv_logout = tv_logout;
    // Checking each view for null lets a layout without a given row still bind; that row simply
    // gets no click handler.
    if (view_tv_logout != null) {
      view_tv_logout.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onLogout();
        }

      }
      );
    }
    View view_rl_blacklist_management = rl_blacklist_management;
    if (view_rl_blacklist_management != null) {
      view_rl_blacklist_management.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onBlacklistManagement();
        }

      }
      );
    }
    View view_rl_set_wechat = rl_set_wechat;
    if (view_rl_set_wechat != null) {
      view_rl_set_wechat.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onSetWechat();
        }

      }
      );
    }
    View view_rl_income_set = rl_income_set;
    if (view_rl_income_set != null) {
      view_rl_income_set.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onIncomeSet();
        }

      }
      );
    }
    if (view_rl_common_set != null) {
      view_rl_common_set.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onCommonSet();
        }

      }
      );
    }
    if (view_rl_privacy_set != null) {
      view_rl_privacy_set.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onPrivacySet();
        }

      }
      );
    }
    if (view_rl_background_run_set != null) {
      view_rl_background_run_set.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onBackgroundRunSet();
        }

      }
      );
    }
    if (view_rl_notify_set != null) {
      view_rl_notify_set.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onNotifySet();
        }

      }
      );
    }
    if (view_rl_about != null) {
      view_rl_about.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onAbout();
        }

      }
      );
    }
    if (view_rl_contact != null) {
      view_rl_contact.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onContact();
        }

      }
      );
    }
    if (view_rl_customer_service != null) {
      view_rl_customer_service.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onCustomerService();
        }

      }
      );
    }
    if (view_rl_cancel_account != null) {
      view_rl_cancel_account.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onCancelAccount();
        }

      }
      );
    }
    // The account security row calls onCancelAccountSecurity, not onCancelAccount, which is
    // attached to the cancel account row above.
    View view_rl_account_security = rl_account_security;
    if (view_rl_account_security != null) {
      view_rl_account_security.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onCancelAccountSecurity();
        }

      }
      );
    }
    // initView runs last, after every field and listener is set, so it may read any bound field.
    // Fields for ids absent from the layout are still null at that point.
    initView();
  }

}
