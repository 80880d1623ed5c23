/*
 * Binds VideoPlaysActivity's annotated views and clicks without reflection. onCreate registers
 * this activity with its own notifier around super.onCreate, then sets the layout. Every
 * setContentView overload notifies that notifier, which calls onViewChanged. onViewChanged looks
 * up the views, assigns the fields, attaches the click listeners and finally calls initView. As a
 * result, initView runs once for each content-view change, after the views are bound.
 */
package com.velrilia.ll.view.widget;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrilia.ll.R;
import com.yc.video.player.VideoPlayer;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the player and its overlay views to VideoPlaysActivity and routes their clicks.
 */
public final class VideoPlaysActivity_ extends VideoPlaysActivity implements HasViews, OnViewChangedListener {

    /**
     * This notifier belongs to this activity alone. It holds the listener that init_ registers and
     * is told about every content-view change.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made while this notifier is current go to it, which is why init_ runs only
        // after the swap.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is put back so that registrations made elsewhere are not captured
        // by this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate. This call notifies the notifier, which
        // binds the views and runs initView.
        setContentView(R.layout.activity_video_plays);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after super, so the views exist when onViewChanged looks them up.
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
        // Missing ids yield null. The player, play icon and profile button are assigned without a
        // null check, but listeners are attached only to views that are non-null.
        videoPlayer = ((VideoPlayer) hasViews.internalFindViewById(R.id.vp_player));
        iv_play = ((ImageView) hasViews.internalFindViewById(R.id.iv_play));
        tv_home = ((TextView) hasViews.internalFindViewById(R.id.tv_home));
        View view_v_video = hasViews.internalFindViewById(R.id.v_video);
        View view_iv_back = hasViews.internalFindViewById(R.id.iv_back);
        if (view_v_video != null) {
            view_v_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoPlaysActivity_.this.onViewClick();
                }
            });
        }
        if (view_iv_back != null) {
            view_iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoPlaysActivity_.this.onBack();
                }
            });
        }
        if (tv_home != null) {
            tv_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoPlaysActivity_.this.onHome();
                }
            });
        }
        // initView is called last, once all fields and click listeners are in place.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails only where it is assigned or
        // used.
        return (T) findViewById(id);
    }
}
