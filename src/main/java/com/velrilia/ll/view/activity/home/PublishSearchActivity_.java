/*
 * Binds the views of PublishSearchActivity and routes taps on five profile-criteria fields to its
 * edit handlers. onCreate makes its own notifier current just long enough for init_ to register
 * the activity, then restores the previous notifier and sets the layout. Each setContentView
 * overload then notifies, which runs onViewChanged. That method looks up the fields, attaches
 * listeners to the views that exist, and calls initview.
 */
package com.velrilia.ll.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PublishSearchActivity_
    extends PublishSearchActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity's listener registration. Which notifier init_ registers on depends on
     * the swap done in onCreate.
     */
    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in before init_ and restoring after the parent onCreate keeps the registration
        // on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers the overload below and, through it, the view binding.
        setContentView(2131558511);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the parent has inflated the layout, so the view lookups succeed.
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
    public void onViewChanged(HasViews hasViews) {
        ll_back = hasViews.internalFindViewById(R.id.ll_back);
        mTvTitleContent = hasViews.internalFindViewById(R.id.tv_title_content);
        mTvage = hasViews.internalFindViewById(R.id.tv_age);
        mTvheight = hasViews.internalFindViewById(R.id.tv_height);
        mTvSchooling = hasViews.internalFindViewById(2131364077);
        mTvLocation = hasViews.internalFindViewById(R.id.tv_location);
        mTvResidentialCity = hasViews.internalFindViewById(2131364062);
        rv_moment = hasViews.internalFindViewById(2131363429);
        linear_moment = hasViews.internalFindViewById(2131362639);
        linear_effective_time = hasViews.internalFindViewById(2131362631);
        et_moment = hasViews.internalFindViewById(2131362176);
        et_brief_introduction = hasViews.internalFindViewById(2131362162);
        // The publish button, list and input fields are only stored here. This method attaches no
        // listener to them.
        mButtonFabu = hasViews.internalFindViewById(2131361971);
        mRecycleData = hasViews.internalFindViewById(2131363259);
        // Each listener is added only if its view was found. A missing view is skipped without an
        // error.
        if (mTvage!= null) {
            mTvage.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublishSearchActivity_.this.onEditAge();
                }

            });
        }
        if (mTvheight!= null) {
            mTvheight.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublishSearchActivity_.this.onEditHeight();
                }

            });
        }
        if (mTvSchooling!= null) {
            mTvSchooling.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublishSearchActivity_.this.onEditSalary();
                }

            });
        }
        if (mTvLocation!= null) {
            mTvLocation.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublishSearchActivity_.this.onEditLocation();
                }

            });
        }
        if (mTvResidentialCity!= null) {
            mTvResidentialCity.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublishSearchActivity_.this.onEditRsidentialCity();
                }

            });
        }
        // initview, spelled with a lower-case v in this class, runs after all fields and the five
        // listeners are bound.
        initview();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Resolves ids against the current content view through Activity.findViewById.
        return findViewById(id);
    }

}
