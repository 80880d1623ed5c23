/*
 * Connects the charge-setting screen's views and taps to ChargeSettingActivity. onCreate registers
 * this activity with its own OnViewChangedNotifier and then sets the activity_charge_set layout.
 * Each setContentView overload notifies that notifier, which calls onViewChanged to look up the
 * views, attach click handlers and finally run initView. The message, video and voice entries each
 * have two tappable views, a label and its charge text, and both views lead to the same handler.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrilia.ll.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChargeSettingActivity_
    extends ChargeSettingActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is the current one only while init_ and super.onCreate run, so
        // the registration in init_ lands on it. The previous notifier is put back afterwards, so
        // other screens keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here is what triggers onViewChanged, so the view fields stay unset
        // until this line has run.
        setContentView(R.layout.activity_charge_set);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each notification comes after the content is replaced, so any of the three overloads
        // makes the views be looked up again from the new layout.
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

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: a view whose type differs from the target field fails with
        // ClassCastException only when the result is assigned.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.ll_back = hasViews.internalFindViewById(R.id.ll_back);
        this.mTvTitleContent = hasViews.internalFindViewById(R.id.tv_title_content);
        this.tv_message_charge = hasViews.internalFindViewById(R.id.tv_message_charge);
        this.tv_video_charge = hasViews.internalFindViewById(R.id.tv_video_charge);
        this.tv_voice_charge = hasViews.internalFindViewById(R.id.tv_voice_charge);
        this.tv_message_tips = hasViews.internalFindViewById(R.id.tv_message_tips);
        this.tv_video_tips = hasViews.internalFindViewById(R.id.tv_video_tips);
        View view_tv_message = hasViews.internalFindViewById(R.id.tv_message);
        View view_tv_video = hasViews.internalFindViewById(R.id.tv_video);
        View view_tv_voice = hasViews.internalFindViewById(R.id.tv_voice);
        // A lookup that finds nothing gives null, and these checks leave such a view without a
        // handler instead of failing.
        if (view_tv_message!= null) {
            view_tv_message.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ChargeSettingActivity_.this.onMessage();
                }

            }
            );
        }
        if (tv_message_charge!= null) {
            tv_message_charge.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ChargeSettingActivity_.this.onMessage();
                }

            }
            );
        }
        if (view_tv_video!= null) {
            view_tv_video.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ChargeSettingActivity_.this.onVideo();
                }

            }
            );
        }
        if (tv_video_charge!= null) {
            tv_video_charge.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ChargeSettingActivity_.this.onVideo();
                }

            }
            );
        }
        if (view_tv_voice!= null) {
            view_tv_voice.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ChargeSettingActivity_.this.onVoice();
                }

            }
            );
        }
        if (tv_voice_charge!= null) {
            tv_voice_charge.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ChargeSettingActivity_.this.onVoice();
                }

            }
            );
        }
        // initView runs last, after every field above has been assigned and every handler
        // attached.
        initView();
    }

}
