/*
 * Binds layout views into PersonalNewDetailActivity using the same notifier sequence as the other
 * activities. onCreate registers the activity on its own notifier while that notifier is current,
 * then restores the previous one, then sets the layout. The setContentView overloads then trigger
 * onViewChanged. That method only assigns view fields, attaching no click listeners, and then
 * calls initView.
 */
package com.velrilia.ll.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalNewDetailActivity_
    extends PersonalNewDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This activity's own notifier. It receives the registration made in init_ and fires
     * onViewChanged after each setContentView.
     */
    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current, or the activity would register on
        // whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent onCreate, so the views are bound only once that call
        // returns.
        setContentView(2131558526);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after inflation, so the lookups see the new layout. A repeated setContentView call
        // rebinds every field.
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

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only lookups happen here. Any id missing from the current layout leaves its field null,
        // and initView then sees that null.
        iv_next_user = hasViews.internalFindViewById(2131362500);
        recycle_banner = hasViews.internalFindViewById(2131363258);
        iv_vieo_call = hasViews.internalFindViewById(2131362584);
        sfl_container = hasViews.internalFindViewById(2131363473);
        cl_container = hasViews.internalFindViewById(R.id.cl_container);
        iv_personal_bg = hasViews.internalFindViewById(2131362510);
        top_bar = hasViews.internalFindViewById(2131363659);
        tv_top_nickname = hasViews.internalFindViewById(2131364154);
        iv_back = hasViews.internalFindViewById(2131362367);
        siv_header = hasViews.internalFindViewById(2131363511);
        srl_moment = hasViews.internalFindViewById(2131363555);
        nsv = hasViews.internalFindViewById(2131362937);
        banner_cover = hasViews.internalFindViewById(2131361908);
        ll_audio = hasViews.internalFindViewById(R.id.ll_audio);
        ll_auth_message = hasViews.internalFindViewById(2131362680);
        iv_play = hasViews.internalFindViewById(R.id.iv_play);
        tv_duration = hasViews.internalFindViewById(R.id.tv_duration);
        tv_name = hasViews.internalFindViewById(R.id.tv_name);
        tv_desc = hasViews.internalFindViewById(R.id.tv_desc);
        iv_follow = hasViews.internalFindViewById(2131362416);
        ll_followers = hasViews.internalFindViewById(2131362725);
        tv_followers = hasViews.internalFindViewById(2131363849);
        ll_following = hasViews.internalFindViewById(2131362726);
        tv_following = hasViews.internalFindViewById(2131363850);
        ll_follow = hasViews.internalFindViewById(2131362724);
        ll_about_me = hasViews.internalFindViewById(2131362668);
        tv_about_me = hasViews.internalFindViewById(2131363684);
        ll_personal_information = hasViews.internalFindViewById(R.id.ll_personal_information);
        rv_personal_information = hasViews.internalFindViewById(2131363432);
        rv_discover = hasViews.internalFindViewById(2131363412);
        tv_edit = hasViews.internalFindViewById(R.id.tv_edit);
        ll_chat = hasViews.internalFindViewById(R.id.ll_chat);
        ll_video = hasViews.internalFindViewById(R.id.ll_video);
        ll_online = hasViews.internalFindViewById(R.id.ll_online);
        tv_online = hasViews.internalFindViewById(2131363990);
        iv_online = hasViews.internalFindViewById(R.id.iv_online);
        // Called after every field is assigned, once for each setContentView notification.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Uses Activity.findViewById on the current content view. The result is cast to each
        // field's type at the assignment.
        return findViewById(id);
    }

}
