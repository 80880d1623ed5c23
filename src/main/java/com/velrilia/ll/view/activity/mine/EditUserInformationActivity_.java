/*
 * Extends EditUserInformationActivity to set the profile-editing layout after the superclass's
 * onCreate. It binds 36 views to the superclass's fields, plus one more kept only in a local, and
 * gives most editable rows a click handler that calls the matching superclass method before
 * finally calling initView(). Binding and wiring both run in onViewChanged, which the activity's
 * own notifier fires from each setContentView overload, so they repeat if the content view is set
 * again. Handlers are attached only to views found in the layout.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velrilia.ll.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditUserInformationActivity_
    extends EditUserInformationActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in the activity's notifier around init_ makes the registration land on it; the
        // earlier notifier is restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout is the step that triggers onViewChanged and so all of the binding
        // below.
        setContentView(R.layout.activity_edit_user_information);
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
        // Lookups go to the activity window, and the result is cast to the field's type without a
        // check.
        return ((T) findViewById(id));
    }

    /**
     * Runs on every setContentView call; each run looks all views up again and replaces their
     * listeners, since a view holds a single OnClickListener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each assignment yields null when the layout has no view with that id, which the null
        // checks below guard against for the clickable views.
        this.iv_age = hasViews.internalFindViewById(R.id.iv_age);
        this.ll_back = hasViews.internalFindViewById(R.id.ll_back);
        this.mTvTitleContent = hasViews.internalFindViewById(R.id.tv_title_content);
        this.tv_age = hasViews.internalFindViewById(R.id.tv_age);
        this.tv_height = hasViews.internalFindViewById(R.id.tv_height);
        this.tv_sex = hasViews.internalFindViewById(R.id.tv_sex);
        this.tv_weight = hasViews.internalFindViewById(R.id.tv_weight);
        this.tv_married = hasViews.internalFindViewById(R.id.tv_married);
        this.tv_salary = hasViews.internalFindViewById(R.id.tv_salary);
        this.tv_birthday = hasViews.internalFindViewById(R.id.tv_birthday);
        this.tv_occupation = hasViews.internalFindViewById(R.id.tv_occupation);
        this.tv_hometown = hasViews.internalFindViewById(R.id.tv_hometown);
        this.tv_has_car = hasViews.internalFindViewById(R.id.tv_has_car);
        this.tv_has_house = hasViews.internalFindViewById(R.id.tv_has_house);
        this.tv_live_situation = hasViews.internalFindViewById(R.id.tv_live_situation);
        this.tv_accept_date = hasViews.internalFindViewById(R.id.tv_accept_date);
        this.tv_constellation = hasViews.internalFindViewById(R.id.tv_constellation);
        this.tv_signature = hasViews.internalFindViewById(R.id.tv_signature);
        // Of the audio views, tv_audio and ll_audio are only bound, while iv_audio alone gets a
        // handler here.
        this.tv_audio = hasViews.internalFindViewById(R.id.tv_audio);
        this.iv_audio = hasViews.internalFindViewById(R.id.iv_audio);
        this.ll_audio = hasViews.internalFindViewById(R.id.ll_audio);
        // Both lists, short videos and album, are bound here and get no handler in this method.
        this.rv_short_video = hasViews.internalFindViewById(R.id.rv_short_video);
        this.rv_album = hasViews.internalFindViewById(R.id.rv_album);
        this.rl_signature = hasViews.internalFindViewById(R.id.rl_signature);
        this.rl_album = hasViews.internalFindViewById(R.id.rl_album);
        this.rl_short_video = hasViews.internalFindViewById(R.id.rl_short_video);
        this.tv_nickname = hasViews.internalFindViewById(R.id.tv_nickname);
        this.tv_description = hasViews.internalFindViewById(R.id.tv_description);
        this.iv_avatar = hasViews.internalFindViewById(R.id.iv_avatar);
        // bt_save and the tip and hint texts below are bound only, with no handler attached in
        // this method.
        this.bt_save = hasViews.internalFindViewById(R.id.bt_save);
        this.tv_data_tips = hasViews.internalFindViewById(R.id.tv_data_tips);
        this.tv_short_video_more = hasViews.internalFindViewById(R.id.tv_short_video_more);
        this.tv_album_more = hasViews.internalFindViewById(R.id.tv_album_more);
        this.tv_video_tips = hasViews.internalFindViewById(R.id.tv_video_tips);
        this.tv_album_tips = hasViews.internalFindViewById(R.id.tv_album_tips);
        this.tv_introduce_myself_tips = hasViews.internalFindViewById(R.id.tv_introduce_myself_tips);
        // The add-video button is kept only in a local: it is used here to attach a handler and is
        // not stored on the activity.
        View view_iv_add_short_video = hasViews.internalFindViewById(R.id.iv_add_short_video);
        // Each null check skips wiring for a view the layout lacks instead of throwing; the
        // handler forwards to the superclass method through the outer instance, since this inside
        // the listener is the listener.
        if (tv_sex!= null) {
            tv_sex.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onEditSex();
                }

            }
            );
        }
        if (iv_avatar!= null) {
            iv_avatar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onAvatar();
                }

            }
            );
        }
        // The nickname, height, age and description rows each call their own editor method in the
        // superclass.
        if (tv_nickname!= null) {
            tv_nickname.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onEditNickname();
                }

            }
            );
        }
        if (tv_height!= null) {
            tv_height.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onEditHeight();
                }

            }
            );
        }
        if (tv_age!= null) {
            tv_age.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onEditAge();
                }

            }
            );
        }
        if (tv_description!= null) {
            tv_description.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onEditDescription();
                }

            }
            );
        }
        // Tapping the signature row calls onVoiceSignature, while the audio icon below calls
        // onAudioIv; they are separate actions.
        if (tv_signature!= null) {
            tv_signature.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onVoiceSignature();
                }

            }
            );
        }
        if (iv_audio!= null) {
            iv_audio.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onAudioIv();
                }

            }
            );
        }
        // The marriage and salary rows use onEdit-style names that differ from their views, such
        // as tv_married calling onEditMarry.
        if (tv_married!= null) {
            tv_married.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onEditMarry();
                }

            }
            );
        }
        if (tv_salary!= null) {
            tv_salary.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onEditSalary();
                }

            }
            );
        }
        // Birthday, occupation, hometown and weight follow the same pattern, but their methods are
        // named without the onEdit prefix.
        if (tv_birthday!= null) {
            tv_birthday.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onBirthday();
                }

            }
            );
        }
        if (tv_occupation!= null) {
            tv_occupation.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onOccupation();
                }

            }
            );
        }
        if (tv_hometown!= null) {
            tv_hometown.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onHometown();
                }

            }
            );
        }
        if (tv_weight!= null) {
            tv_weight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onWeight();
                }

            }
            );
        }
        // Car and house rows call onBuyCar and onBuyHouse, and the date and living rows after them
        // call onAcceptDate and onLiveSituation.
        if (tv_has_car!= null) {
            tv_has_car.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onBuyCar();
                }

            }
            );
        }
        if (tv_has_house!= null) {
            tv_has_house.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onBuyHouse();
                }

            }
            );
        }
        if (tv_accept_date!= null) {
            tv_accept_date.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onAcceptDate();
                }

            }
            );
        }
        if (tv_live_situation!= null) {
            tv_live_situation.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onLiveSituation();
                }

            }
            );
        }
        // The album row as a whole calls onAlbum; tv_album_more is bound but gets no handler here.
        if (rl_album!= null) {
            rl_album.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onAlbum();
                }

            }
            );
        }
        // The add button and the short-video more link both call onShortVideo, so the two entry
        // points behave the same.
        if (view_iv_add_short_video!= null) {
            view_iv_add_short_video.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onShortVideo();
                }

            }
            );
        }
        if (tv_short_video_more!= null) {
            tv_short_video_more.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditUserInformationActivity_.this.onShortVideo();
                }

            }
            );
        }
        // Called only after all fields and handlers are in place.
        initView();
    }

}
