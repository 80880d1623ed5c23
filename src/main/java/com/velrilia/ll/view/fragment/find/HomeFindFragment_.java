/*
 * Layers AndroidAnnotations view support on HomeFindFragment. During onCreate its own
 * OnViewChangedNotifier is made current around init_ and the parent's onCreate, the root view from
 * the parent is kept for internalFindViewById, and listeners hear of the views once onViewCreated
 * has run.
 */
package com.velrilia.ll.view.fragment.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFindFragment_ extends HomeFindFragment implements HasViews {
    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public View rootView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public final void init_(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever the parent returns, including null, becomes the root used for lookups.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView_ = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (rootView_ == null ? null: (T) rootView_.findViewById(id));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent's onViewCreated returns before the notify call, so listeners are told of the
        // views only after the parent's own setup.
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }
}
