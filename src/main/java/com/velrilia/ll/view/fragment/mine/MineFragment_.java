/*
 * Adds view binding and click wiring to MineFragment through AndroidAnnotations. onCreate installs
 * viewChangedNotifier_ as the current notifier and registers this object on it. onCreateView
 * stores the inflated root, and onViewCreated fires the notifier, which calls back onViewChanged
 * with this same object. onViewChanged then looks up nine views under rootView_ and attaches click
 * handlers that forward to MineFragment's handler methods.
 */
package com.velrilia.ll.view.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MineFragment_
    extends MineFragment
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    public View rootView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration must happen between this swap and the restore below.
        // registerOnViewChangedListener attaches to whichever notifier is current, so calling it
        // later would hook this fragment to some other notifier and onViewChanged would never run
        // from viewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerOnViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the old notifier back keeps this fragment's notifier from catching registrations
        // made by unrelated creation code.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root after super makes internalFindViewById return null once the view is
        // gone, so stale views are not handed out.
        rootView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the base class finishes its own view setup first. Because
        // onCreateView has already stored rootView_ by this point, the lookups in onViewChanged
        // can find the views.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView; callers such as onViewChanged must
        // handle a null result.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    public final void registerOnViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        return rootView_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups go through hasViews, which here is this fragment, so ids are searched under
        // rootView_. Some local names differ from their ids; for example, view_MeInviteBtn holds
        // cl_right and view_TVip holds tv_femaleVipBtn.
        View view_tv_id = hasViews.internalFindViewById(R.id.tv_id);
        View view_Recharge = hasViews.internalFindViewById(R.id.payBtn);
        View view_iv_avatar = hasViews.internalFindViewById(R.id.iv_avatar);
        View view_FemaleMoment = hasViews.internalFindViewById(R.id.tv_femaleMomentBtn);
        View view_MyBalanceBtn = hasViews.internalFindViewById(R.id.MyBalanceBtn);
        View view_MeInviteBtn = hasViews.internalFindViewById(R.id.cl_right);
        View view_TVip = hasViews.internalFindViewById(R.id.tv_femaleVipBtn);
        View view_msg_notify_de_btn = hasViews.internalFindViewById(R.id.tv_msg_notify_p_btn);
        View view_iv_notify_close_btn = hasViews.internalFindViewById(R.id.iv_msg_notify_close);
        // Each view is wired only when it is present, so a layout lacking one of these ids is
        // skipped rather than throwing. Every handler calls back into the outer fragment instance.
        if (view_tv_id!= null) {
            view_tv_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MineFragment_.this.onCopy();
                }
            });
        }
        if (view_Recharge!= null) {
            view_Recharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MineFragment_.this.onRecharge();
                }
            });
        }
        if (view_iv_avatar!= null) {
            view_iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MineFragment_.this.onAvatar();
                }
            });
        }
        if (view_FemaleMoment!= null) {
            view_FemaleMoment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MineFragment_.this.onFemaleMoment();
                }
            });
        }
        if (view_MyBalanceBtn!= null) {
            view_MyBalanceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MineFragment_.this.onDiamondBalance();
                }
            });
        }
        if (view_MeInviteBtn!= null) {
            view_MeInviteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MineFragment_.this.onInvite();
                }
            });
        }
        if (view_TVip!= null) {
            view_TVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MineFragment_.this.onDiamondFemale();
                }
            });
        }
        if (view_msg_notify_de_btn!= null) {
            view_msg_notify_de_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MineFragment_.this.onMsgNotify();
                }
            });
        }
        if (view_iv_notify_close_btn!= null) {
            view_iv_notify_close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MineFragment_.this.onMsgNotifyClose();
                }
            });
        }
    }

}
