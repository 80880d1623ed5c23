/*
 * Adds view binding and click wiring to BusyVideoActivity for the activity_video_busy layout.
 * onCreate makes this instance's notifier current while init_ registers the activity, calls the
 * parent onCreate, puts the former notifier back and then sets the layout. Every setContentView
 * overload triggers notifyViewChanged, which lands in onViewChanged. There the view fields are
 * looked up, listeners for the mute, hang-up and hands-free buttons are attached, and initView is
 * called last.
 */
package com.velrilia.ll.view.activity.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrilia.ll.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BusyVideoActivity_
    extends BusyVideoActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Holding this notifier as current during init_ ties the listener registration to this
        // instance rather than to whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored. The notification still reaches this
        // activity because the overload below calls the instance's own notifier field directly.
        setContentView(R.layout.activity_video_busy);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // tv_name is looked up with an id from the io.rong.callkit R class, so that id must exist
        // in activity_video_busy for the field to be non-null.
        tv_name = ((TextView) hasViews.internalFindViewById(io.rong.callkit.R.id.tv_name));
        tv_female_cost = ((TextView) hasViews.internalFindViewById(R.id.tv_female_cost));
        mAspectLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.mAspectLayout));
        iv_voip_call_mute_btn = ((ImageView) hasViews.internalFindViewById(R.id.iv_voip_call_mute_btn));
        iv_voip_call_hang_up = ((ImageView) hasViews.internalFindViewById(R.id.iv_voip_call_hang_up));
        iv_voip_handfree_btn = ((ImageView) hasViews.internalFindViewById(R.id.iv_voip_handfree_btn));
        tv_busy = ((TextView) hasViews.internalFindViewById(R.id.tv_busy));
        fl_player = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_player));
        // mask_player is taken as a plain View with no cast, so any view class at that id is
        // accepted.
        mask_player = hasViews.internalFindViewById(R.id.mask_player);
        {
            // The three listener blocks reuse the fields just assigned instead of looking the
            // views up again. A button missing from the layout leaves its field null, and its
            // handler is never attached.
            View view = this.iv_voip_call_mute_btn;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onMuteBtn();
                    }

                }
                );
            }
        }
        {
            View view = this.iv_voip_call_hang_up;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onHangUp();
                    }

                }
                );
            }
        }
        {
            View view = this.iv_voip_handfree_btn;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onHandFreeBtn();
                    }

                }
                );
            }
        }
        // Called only after every field and listener is in place. initView sees null for any id
        // the layout lacks.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // T is inferred from the assignment target and the cast is unchecked, so a mismatched view
        // class fails at the assignment, not inside this method.
        return ((T) findViewById(id));
    }

}
