/*
 * Binds layout views and click handlers into PersonalDetailActivity through the AndroidAnnotations
 * view-change mechanism. onCreate makes this class's own notifier current, registers the activity
 * as its listener, runs the parent onCreate, and restores the previous notifier. It then sets the
 * layout. Every setContentView overload notifies the listener, which leads to onViewChanged. That
 * method looks up each view, attaches click listeners to the ones it found, and finally calls
 * initView. Handlers only work after that binding has run.
 */
package com.velrilia.ll.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class PersonalDetailActivity_
    extends PersonalDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This notifier is owned by this activity and holds its listener registration. init_ registers
     * with whichever notifier is current, and that is this one only while onCreate has it swapped
     * in.
     */
    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must surround init_ so that registration lands on this activity's own notifier.
        // Restoring the returned previous notifier afterwards leaves any outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        // The parent onCreate runs before any layout is set, so every view field is still null
        // while it runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout goes through the override below, which fires onViewChanged. Views are
        // therefore bound only after the parent onCreate has finished.
        setContentView(2131558505);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the parent has inflated the layout, so the lookups in
        // onViewChanged find the new views. Every overload does the same, so each later
        // setContentView call binds the views again and adds new listeners.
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
        // This static call registers on whichever notifier is current at that moment, which is why
        // onCreate swaps before calling it.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById to findViewById and returns null when the
        // id is not in the current layout. Fields are assigned without a check, so a missing view
        // leaves its field null.
        ll_online = hasViews.internalFindViewById(R.id.ll_online);
        tv_online = hasViews.internalFindViewById(2131363990);
        iv_online = hasViews.internalFindViewById(R.id.iv_online);
        rv_album = hasViews.internalFindViewById(2131363404);
        rv_moment = hasViews.internalFindViewById(2131363429);
        banner_cover = hasViews.internalFindViewById(2131361908);
        indicator = hasViews.internalFindViewById(2131362329);
        iv_avatar = hasViews.internalFindViewById(R.id.iv_avatar);
        tv_nickname = hasViews.internalFindViewById(R.id.tv_nickname);
        tv_description = hasViews.internalFindViewById(R.id.tv_description);
        itv_auth = hasViews.internalFindViewById(2131362347);
        tv_signature = hasViews.internalFindViewById(R.id.tv_signature);
        rv_message_info = hasViews.internalFindViewById(2131363427);
        tv_follow = hasViews.internalFindViewById(2131363847);
        tv_follow2 = hasViews.internalFindViewById(2131363848);
        tv_call = hasViews.internalFindViewById(2131363735);
        tv_sms_contact = hasViews.internalFindViewById(2131364098);
        rl_moment = hasViews.internalFindViewById(2131363347);
        srl_moment = hasViews.internalFindViewById(2131363555);
        iv_personal_bg = hasViews.internalFindViewById(2131362510);
        iv_nearby = hasViews.internalFindViewById(R.id.iv_nearby);
        tv_edit_info = hasViews.internalFindViewById(2131363820);
        ll_contact = hasViews.internalFindViewById(2131362706);
        iv_operation = hasViews.internalFindViewById(2131362508);
        iv_add_album = hasViews.internalFindViewById(2131362356);
        tv_volume_tishi = hasViews.internalFindViewById(2131364190);
        tv_top_nickname = hasViews.internalFindViewById(2131364154);
        top_bar = hasViews.internalFindViewById(2131363659);
        nsv = hasViews.internalFindViewById(2131362937);
        rl_album = hasViews.internalFindViewById(2131363311);
        tv_free_video = hasViews.internalFindViewById(2131363851);
        rl_short_video = hasViews.internalFindViewById(2131363369);
        rv_short_video = hasViews.internalFindViewById(2131363436);
        tv_remarks_name = hasViews.internalFindViewById(2131364051);
        iv_remarks_name = hasViews.internalFindViewById(2131362531);
        tv_auth_info = hasViews.internalFindViewById(2131363712);
        ll_auth_info = hasViews.internalFindViewById(2131362679);
        dtv_real_men = hasViews.internalFindViewById(2131362134);
        dtv_id_auth = hasViews.internalFindViewById(2131362128);
        dtv_phone = hasViews.internalFindViewById(2131362133);
        view_blank1 = hasViews.internalFindViewById(2131364279);
        view_blank2 = hasViews.internalFindViewById(2131364280);
        ll_audio = hasViews.internalFindViewById(R.id.ll_audio);
        iv_play = hasViews.internalFindViewById(R.id.iv_play);
        tv_duration = hasViews.internalFindViewById(R.id.tv_duration);
        // These three views are needed only for their click listeners, so they stay local rather
        // than becoming fields.
        View albumMoreView = hasViews.internalFindViewById(2131363697);
        View wechatView = hasViews.internalFindViewById(2131362827);
        View backView = hasViews.internalFindViewById(2131362367);
        // A listener is attached only to a view that was found. A null view is skipped silently,
        // and its handler can then never be reached from this method.
        if (tv_sms_contact!= null) {
            // Unlike most handlers here, this one receives the clicked view, which onContact
            // shares with tv_call below.
            tv_sms_contact.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalDetailActivity_.this.onContact(view);
                }

            });
        }
        if (tv_call!= null) {
            tv_call.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalDetailActivity_.this.onContact(view);
                }

            });
        }
        // The remarks text and its icon both route to onRemarksName and pass the clicked view.
        if (tv_remarks_name!= null) {
            tv_remarks_name.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalDetailActivity_.this.onRemarksName(view);
                }

            });
        }
        if (iv_remarks_name!= null) {
            iv_remarks_name.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalDetailActivity_.this.onRemarksName(view);
                }

            });
        }
        if (iv_add_album!= null) {
            iv_add_album.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalDetailActivity_.this.onAddAlbum();
                }

            });
        }
        if (albumMoreView!= null) {
            albumMoreView.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalDetailActivity_.this.onAlbumMore();
                }

            });
        }
        if (iv_avatar!= null) {
            iv_avatar.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalDetailActivity_.this.onAvatar();
                }

            });
        }
        if (tv_edit_info!= null) {
            tv_edit_info.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalDetailActivity_.this.onEditInfo();
                }

            });
        }
        if (wechatView!= null) {
            wechatView.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalDetailActivity_.this.onWechat();
                }

            });
        }
        if (backView!= null) {
            backView.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalDetailActivity_.this.onBack();
                }

            });
        }
        if (iv_operation!= null) {
            iv_operation.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalDetailActivity_.this.onOperation();
                }

            });
        }
        if (ll_audio!= null) {
            ll_audio.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalDetailActivity_.this.onAudioIv();
                }

            });
        }
        // Both follow buttons call onLike with no argument, so the call itself does not carry
        // which button was tapped.
        if (tv_follow!= null) {
            tv_follow.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalDetailActivity_.this.onLike();
                }

            });
        }
        if (tv_follow2!= null) {
            tv_follow2.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalDetailActivity_.this.onLike();
                }

            });
        }
        if (rl_moment!= null) {
            rl_moment.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalDetailActivity_.this.onMoment();
                }

            });
        }
        if (rl_short_video!= null) {
            rl_short_video.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalDetailActivity_.this.onShortVideo();
                }

            });
        }
        // initView runs last, after every field is bound and every listener is attached, so it can
        // read any view found above. It runs again each time a setContentView overload fires the
        // notifier.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Delegates to Activity.findViewById, which searches the current content view. The generic
        // return type lets each assignment infer its field's type. If the view is of another type,
        // a ClassCastException is thrown at that assignment.
        return findViewById(id);
    }

}
