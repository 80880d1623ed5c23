/*
 * Connects the common-settings screen to CommonSettingsActivity. onCreate registers this activity
 * with its own OnViewChangedNotifier and sets the activity_common_set layout, and each
 * setContentView overload then triggers onViewChanged. There the two switches and the chat-setting
 * row are assigned, and taps on the chat-setting row and the blacklist row go to onChatSetting and
 * onBlackList. initView runs once all of these are connected.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.suke.widget.SwitchButton;
import com.velrilia.ll.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommonSettingsActivity_
    extends CommonSettingsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap surrounds init_ and super.onCreate so that the listener registered in
        // init_ goes to this activity's notifier. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_common_set);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.sw_voice_value = hasViews.internalFindViewById(R.id.sw_voice_value);
        this.sw_video_value = hasViews.internalFindViewById(R.id.sw_video_value);
        this.rl_chat_setting = hasViews.internalFindViewById(R.id.rl_chat_setting);
        // The blacklist row is needed only for its click handler, so it is held in a local rather
        // than a field. If the layout lacks it, it gets no handler.
        View view_rl_blacklist = hasViews.internalFindViewById(R.id.rl_blacklist);
        if (rl_chat_setting!= null) {
            rl_chat_setting.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CommonSettingsActivity_.this.onChatSetting();
                }

            }
            );
        }
        if (view_rl_blacklist!= null) {
            view_rl_blacklist.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CommonSettingsActivity_.this.onBlackList();
                }

            }
            );
        }
        // initView can read the switches assigned above, which are null if the layout does not
        // contain them.
        initView();
    }

}
