/*
 * Subclass of LoginNewActivity that sets its layout, binds its login views, wires click handlers
 * and then calls initView. onCreate registers the activity on its own OnViewChangedNotifier while
 * the parent onCreate runs. It then restores the previous notifier and sets the layout, so binding
 * happens only after the parent's setup. Each setContentView overload notifies, which runs
 * onViewChanged. That method stores a CheckBox, two ConstraintLayouts, two EditTexts and four
 * TextViews in inherited fields, then attaches listeners to the two xieyi views and the two wx
 * views.
 */
package com.velrilia.ll.view.activity.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginNewActivity_
    extends LoginNewActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was current is kept and restored after super.onCreate, so
        // registrations made meanwhile, including init_'s, land on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView notifies onViewChangedNotifier_ directly, so the activity registered by
        // init_ still gets onViewChanged even though the old notifier is current again.
        setContentView(2131558492);
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field lookups are not null-checked: an id missing from the layout leaves its field null
        // for initView, and a view of another type makes the cast throw ClassCastException.
        cb_agree = ((CheckBox) hasViews.internalFindViewById(2131361988));
        cl_phone_login = ((ConstraintLayout) hasViews.internalFindViewById(2131362035));
        cl_sms_wechat_login = ((ConstraintLayout) hasViews.internalFindViewById(2131362037));
        ll_wechat_login = ((LinearLayout) hasViews.internalFindViewById(2131362829));
        et_phone = ((EditText) hasViews.internalFindViewById(2131362180));
        et_sms_code = ((EditText) hasViews.internalFindViewById(2131362183));
        tv_get_sms_code = ((TextView) hasViews.internalFindViewById(2131363862));
        tv_login = ((TextView) hasViews.internalFindViewById(2131363934));
        tv_fast_login = ((TextView) hasViews.internalFindViewById(2131363840));
        tv_phone_login = ((TextView) hasViews.internalFindViewById(2131364002));
        // These four views are only used to attach listeners, so they stay local; a missing id
        // leaves the local null and its listener block is skipped.
        View view_xieyi_user = hasViews.internalFindViewById(2131364213);
        View view_xieyi_privacy = hasViews.internalFindViewById(2131364212);
        View iv_wx_click = hasViews.internalFindViewById(2131364193);
        View tv_wx_click = hasViews.internalFindViewById(2131364194);
        if (view_xieyi_user!= null) {
            view_xieyi_user.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // LoginNewActivity_.this is needed because bare this inside the anonymous
                    // listener refers to the listener itself.
                    LoginNewActivity_.this.onXieYiUser();
                }

            }
            );
        }
        if (view_xieyi_privacy!= null) {
            view_xieyi_privacy.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginNewActivity_.this.onXieYiPrivacy();
                }

            }
            );
        }
        // iv_wx_click and tv_wx_click both forward to loginByWx, so tapping either view starts the
        // same action.
        if (iv_wx_click!= null) {
            iv_wx_click.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginNewActivity_.this.loginByWx();
                }

            }
            );
        }
        if (tv_wx_click!= null) {
            tv_wx_click.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginNewActivity_.this.loginByWx();
                }

            }
            );
        }
        // Runs after all four listeners are set; a View holds one click listener, so one set by
        // initView on the same view would replace these.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
