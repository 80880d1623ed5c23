/*
 * Binds the ID card screen's views and click handlers once its layout is set, for the activity it
 * extends. onCreate makes viewChangedNotifier_ the library's current notifier, registers this
 * activity on it, runs the parent onCreate, restores the earlier notifier, and then sets the
 * layout. Each setContentView call notifies the listeners, so onViewChanged finds the views,
 * attaches three click handlers and runs intiView.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrilia.ll.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IDcardAuthenticationActivity_
    extends IDcardAuthenticationActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during onCreate, and every setContentView overload notifies
     * it.
     */
    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier must be current before init_ runs, so that the registration lands on it
        // and not on the earlier notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Once the earlier notifier is restored, later registrations go there, but this activity
        // stays registered on viewChangedNotifier_.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_id_card_authentication);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iv_front = hasViews.internalFindViewById(R.id.iv_front);
        iv_back = hasViews.internalFindViewById(R.id.iv_back);
        // bt_confirm and mTvTitleContent take their ids from the io.rong.callkit R class, and a
        // view missing from the layout leaves its field null.
        bt_confirm = hasViews.internalFindViewById(io.rong.callkit.R.id.bt_confirm);
        iv_id_back = hasViews.internalFindViewById(R.id.iv_id_back);
        mTvTitleContent = hasViews.internalFindViewById(io.rong.callkit.R.id.tv_title_content);
        tvStep = hasViews.internalFindViewById(R.id.tv_step);
        tv_enter_id_card = hasViews.internalFindViewById(R.id.tv_enter_id_card);
        View view_iv_front = iv_front;
        // A null view gets no click listener, so a layout without iv_front leaves that tap
        // unhandled.
        if (view_iv_front!= null) {
            view_iv_front.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IDcardAuthenticationActivity_.this.onFrontClick();
                }

            }
            );
        }
        // onBackClick is bound to iv_id_back, not to iv_back, which gets no listener here.
        View view_iv_id_back = iv_id_back;
        if (view_iv_id_back!= null) {
            view_iv_id_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IDcardAuthenticationActivity_.this.onBackClick();
                }

            }
            );
        }
        View view_bt_confirm = bt_confirm;
        if (view_bt_confirm!= null) {
            view_bt_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IDcardAuthenticationActivity_.this.onConfirmClick();
                }

            }
            );
        }
        // intiView runs last, after every field above is assigned and every listener is attached.
        intiView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
