/*
 * Extends VideoPlayActivity to bind its video player, layouts, images and text views and to route
 * clicks to its handlers. onCreate registers this activity on its own notifier while that notifier
 * is current, restores the previous one after the parent onCreate, then sets the content view.
 * Each setContentView overload notifies the notifier. As a result, onViewChanged looks up fifteen
 * views, attaches five click listeners and finishes with initView.
 */
package com.velrilia.ll.view.activity.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.video.player.VideoPlayer;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoPlayActivity_ extends VideoPlayActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier first sends the registration made in init_ to this instance;
        // the returned notifier is kept so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The fields are unbound until this call, since binding happens in the notify that follows
        // the parent setContentView.
        setContentView(2131558534);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notify comes after the layout is installed so lookups in onViewChanged search the
        // new view tree rather than the old one.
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
    public void onViewChanged(HasViews hasViews) {
        // Some IDs come from io.rong.callkit.R and others are numeric literals. Either way a
        // missing ID yields null, and a view of another type fails the cast.
        videoPlayer = ((VideoPlayer) hasViews.internalFindViewById(2131364310));
        rl_video_call = ((RelativeLayout) hasViews.internalFindViewById(2131363382));
        ll_bottom_view = ((LinearLayout) hasViews.internalFindViewById(2131362694));
        // v_top, v_bottom and v_video are stored as plain View, so no cast applies to them.
        v_top = hasViews.internalFindViewById(io.rong.callkit.R.id.v_top);
        v_bottom = hasViews.internalFindViewById(io.rong.callkit.R.id.v_bottom);
        ll_like = ((LinearLayout) hasViews.internalFindViewById(io.rong.callkit.R.id.ll_like));
        ll_contact = ((LinearLayout) hasViews.internalFindViewById(2131362706));
        iv_sms_love = ((ImageView) hasViews.internalFindViewById(2131362555));
        iv_sms_chat = ((ImageView) hasViews.internalFindViewById(2131362554));
        iv_like = ((ImageView) hasViews.internalFindViewById(2131362469));
        tv_sms_love = ((TextView) hasViews.internalFindViewById(2131364099));
        tv_free_video = ((TextView) hasViews.internalFindViewById(2131363851));
        tv_fullscreen = ((TextView) hasViews.internalFindViewById(2131363859));
        v_video = hasViews.internalFindViewById(io.rong.callkit.R.id.v_video);
        iv_play = ((ImageView) hasViews.internalFindViewById(io.rong.callkit.R.id.iv_play));
        // Each listener is attached only when its view was found, so a layout without that ID
        // leaves the handler unreachable instead of throwing.
        if (v_video != null) {
            v_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoPlayActivity_.this.onViewClick();
                }
            });
        }
        if (tv_fullscreen != null) {
            tv_fullscreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoPlayActivity_.this.onFullScreen();
                }
            });
        }
        if (rl_video_call != null) {
            rl_video_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoPlayActivity_.this.onVideoCall();
                }
            });
        }
        if (ll_like != null) {
            ll_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoPlayActivity_.this.onLike();
                }
            });
        }
        if (ll_contact != null) {
            ll_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoPlayActivity_.this.onContact();
                }
            });
        }
        // Called after all listeners are set, so initView sees every field assigned, null where an
        // ID was absent.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: T is inferred from the caller, so a type mismatch surfaces at the
        // caller's own cast.
        return (T) findViewById(id);
    }
}
