/*
 * Binds RandomMatchActivity to the activity_random_match layout and attaches its back, stop-match
 * and refresh handlers. onCreate makes this instance's notifier current while init_ registers the
 * activity, calls the parent onCreate, restores the previous notifier and then sets the layout.
 * Any setContentView overload calls notifyViewChanged, which runs onViewChanged. There the
 * matching text, user name text and banner fields are assigned, the three click listeners are
 * attached, and initView is called last.
 */
package com.velrilia.ll.view.activity.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrilia.ll.R;
import com.youth.banner.Banner;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RandomMatchActivity_
    extends RandomMatchActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_random_match);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_matching = ((TextView) hasViews.internalFindViewById(R.id.tv_matching));
        // This id comes from the io.rong.callkit R class, so activity_random_match must contain it
        // for tv_username to be non-null.
        tv_username = ((TextView) hasViews.internalFindViewById(io.rong.callkit.R.id.tv_username));
        banner_random_match = ((Banner) hasViews.internalFindViewById(R.id.banner_random_match));
        {
            // The back, stop and refresh views are looked up only to attach listeners and are not
            // kept in fields. A missing id means its handler is never wired and raises no error.
            View view = hasViews.internalFindViewById(R.id.iv_back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onBack();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bt_stop_match);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onStopMatch();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.ll_refresh);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onRefresh();
                    }

                }
                );
            }
        }
        // Runs after fields and listeners are set up, so initView can rely on them, with a null
        // field for any id the layout lacks.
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
        // The cast is unchecked. The target type at each call decides T, and a wrong view class
        // shows up as ClassCastException at that assignment.
        return ((T) findViewById(id));
    }

}
