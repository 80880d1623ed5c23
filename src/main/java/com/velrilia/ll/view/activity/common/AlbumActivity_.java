/*
 * Binds the views of activity_album into AlbumActivity and wires its upload button. onCreate makes
 * this instance's OnViewChangedNotifier the current one just long enough for init_ to register the
 * activity, runs the parent onCreate, restores the earlier notifier and then sets the layout. Each
 * setContentView overload calls notifyViewChanged, which reaches onViewChanged. That method fills
 * rv_album, tv_tishi and bt_upload and calls initView last.
 */
package com.velrilia.ll.view.activity.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrilia.ll.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlbumActivity_
    extends AlbumActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap around init_ makes registerOnViewChangedListener attach to this activity's
        // notifier. Restoring the saved notifier afterwards means later registrations elsewhere do
        // not land on it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_album);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rv_album = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_album));
        tv_tishi = ((TextView) hasViews.internalFindViewById(R.id.tv_tishi));
        {
            TextView view = ((TextView) hasViews.internalFindViewById(R.id.bt_upload));
            bt_upload = view;
            // bt_upload is assigned even when the lookup returns null, but a null view gets no
            // listener, so onUpload can only fire when the layout contains bt_upload.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onUpload();
                    }

                }
                );
            }
        }
        // Runs after the field lookups so initView can use them, though any field is null if its
        // id is absent from the layout.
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
        // The cast is unchecked and T comes from the assignment target, so a wrong view class
        // throws ClassCastException where the result is assigned.
        return ((T) findViewById(id));
    }

}
