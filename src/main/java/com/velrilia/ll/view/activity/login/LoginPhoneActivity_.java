/*
 * Subclass of LoginPhoneActivity that sets its layout, binds six views into inherited fields and
 * then calls initView. onCreate makes this activity's OnViewChangedNotifier current while it
 * registers itself and runs the parent onCreate. It then restores the previous notifier and sets
 * the layout. Every setContentView overload notifies that notifier, which runs onViewChanged.
 */
package com.velrilia.ll.view.activity.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginPhoneActivity_
    extends LoginPhoneActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration by init_ goes to whichever notifier is current, so this swap must come
        // before init_ and be undone only after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2131558493);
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
        // Only fields are bound here and no click listeners are attached; a missing id leaves its
        // field null, and a wrong view type makes the cast throw.
        cl_phone_login = ((ConstraintLayout) hasViews.internalFindViewById(2131362035));
        et_phone = ((EditText) hasViews.internalFindViewById(2131362180));
        et_sms_code = ((EditText) hasViews.internalFindViewById(2131362183));
        tv_get_sms_code = ((TextView) hasViews.internalFindViewById(2131363862));
        tv_login = ((TextView) hasViews.internalFindViewById(2131363934));
        // ll_back's id comes from io.rong.callkit.R.id, while the other five ids are literal ints;
        // all are looked up in the same content view.
        ll_back = ((LinearLayout) hasViews.internalFindViewById(io.rong.callkit.R.id.ll_back));
        // initView runs after all six fields are assigned, and again after any later
        // setContentView call.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
