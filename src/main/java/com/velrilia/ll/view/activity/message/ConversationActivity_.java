/*
 * Subclass of ConversationActivity that sets its layout, binds 25 views into inherited fields,
 * attaches 11 click handlers and then calls initView. onCreate makes this activity's
 * OnViewChangedNotifier current, registers itself, runs the parent onCreate and restores the
 * previous notifier. Only then does it set the layout, so all binding happens after the parent's
 * setup. Each setContentView overload notifies after the content changes, which runs
 * onViewChanged. Some ids are literal ints and others come from io.rong.callkit R, and both kinds
 * are looked up in the same content view.
 */
package com.velrilia.ll.view.activity.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridedex.base.widget.DragView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yc.video.player.VideoPlayer;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConversationActivity_
    extends ConversationActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * init_ registers the activity on this notifier, and each setContentView overload notifies it.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeping the returned notifier lets swaps nest: after super.onCreate, the notifier that
        // was current before this activity is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after the old notifier is restored but still reaches onViewChanged, because
        // setContentView notifies onViewChangedNotifier_ directly.
        setContentView(2131558463);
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
        // Field lookups are not null-checked: a missing id leaves the field null, and a view of
        // another type makes the cast throw ClassCastException.
        ll_chat_intimacy = ((LinearLayout) hasViews.internalFindViewById(2131362700));
        tv_intimacy = ((TextView) hasViews.internalFindViewById(R.id.tv_intimacy));
        iv_back = ((ImageView) hasViews.internalFindViewById(2131362367));
        ll_connect = ((LinearLayout) hasViews.internalFindViewById(2131362705));
        tv_title = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        iv_bg = ((ImageView) hasViews.internalFindViewById(2131362370));
        tv_warning = ((TextView) hasViews.internalFindViewById(2131364192));
        mv_tishi = ((MarqueeView) hasViews.internalFindViewById(2131362916));
        other_avatar = ((ImageView) hasViews.internalFindViewById(2131362951));
        own_avatar = ((ImageView) hasViews.internalFindViewById(2131362955));
        llLoveTips = ((LinearLayout) hasViews.internalFindViewById(2131362755));
        ivLoveTipsClose = ((ImageView) hasViews.internalFindViewById(2131362476));
        tvLoveTips = ((TextView) hasViews.internalFindViewById(2131363937));
        rl_video = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_video));
        videoPlayer = ((VideoPlayer) hasViews.internalFindViewById(2131364310));
        iv_turntable = ((ImageView) hasViews.internalFindViewById(2131362577));
        rl_video_call = ((RelativeLayout) hasViews.internalFindViewById(2131363382));
        tv_video_call = ((TextView) hasViews.internalFindViewById(2131364177));
        iv_call_icon = ((ImageView) hasViews.internalFindViewById(2131362377));
        iv_avatar_frame = ((ImageView) hasViews.internalFindViewById(R.id.iv_avatar_frame));
        iv_online = ((ImageView) hasViews.internalFindViewById(R.id.iv_online));
        tv_online = ((TextView) hasViews.internalFindViewById(2131363990));
        iv_more = ((ImageView) hasViews.internalFindViewById(2131362494));
        // drag_view is bound but gets no listener here, unlike drag_view_im_next below.
        drag_view = ((DragView) hasViews.internalFindViewById(2131362122));
        drag_view_im_next = ((DragView) hasViews.internalFindViewById(2131362123));
        // These three are only used to attach listeners, so they stay local and are never stored
        // on the activity.
        View view_video_close = hasViews.internalFindViewById(2131362581);
        View view_call_close = hasViews.internalFindViewById(2131362376);
        View v_video = hasViews.internalFindViewById(R.id.v_video);
        // Each handler forwards through ConversationActivity_.this because bare this inside an
        // anonymous class is the listener; a null view skips its block.
        if (iv_more!= null) {
            iv_more.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ConversationActivity_.this.onMore();
                }

            }
            );
        }
        // ivLoveTipsClose and tvLoveTips route to different methods, onLoveTipsClose and
        // onLoveTips, so the image and the text are handled apart.
        if (ivLoveTipsClose!= null) {
            ivLoveTipsClose.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ConversationActivity_.this.onLoveTipsClose();
                }

            }
            );
        }
        if (tvLoveTips!= null) {
            tvLoveTips.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ConversationActivity_.this.onLoveTips();
                }

            }
            );
        }
        if (ll_chat_intimacy!= null) {
            ll_chat_intimacy.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ConversationActivity_.this.onChatIntimacy();
                }

            }
            );
        }
        if (other_avatar!= null) {
            other_avatar.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ConversationActivity_.this.onOtherAvatar();
                }

            }
            );
        }
        if (iv_turntable!= null) {
            iv_turntable.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ConversationActivity_.this.onTurntable();
                }

            }
            );
        }
        // The two close views also route to separate methods, onVideoClose and onVideoCallClose.
        if (view_video_close!= null) {
            view_video_close.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ConversationActivity_.this.onVideoClose();
                }

            }
            );
        }
        if (view_call_close!= null) {
            view_call_close.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ConversationActivity_.this.onVideoCallClose();
                }

            }
            );
        }
        // rl_video_call is clickable as a whole, while tv_video_call and iv_call_icon are bound
        // without listeners.
        if (rl_video_call!= null) {
            rl_video_call.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ConversationActivity_.this.onVideoCallClick();
                }

            }
            );
        }
        // Only v_video carries this click; rl_video and videoPlayer are bound as fields without
        // listeners.
        if (v_video!= null) {
            v_video.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ConversationActivity_.this.onVideoClick();
                }

            }
            );
        }
        if (drag_view_im_next!= null) {
            drag_view_im_next.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ConversationActivity_.this.onImNext();
                }

            }
            );
        }
        // Runs after all 11 listeners are set; a View holds one click listener, so one set by
        // initView on these views replaces the one set here.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Activity.findViewById returns null when the id is absent from the current content, which
        // is why the listener blocks check for null.
        return findViewById(id);
    }

}
