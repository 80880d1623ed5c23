/*
 * Wraps MessageFragment to track its root view and drive AndroidAnnotations view-change callbacks.
 * During onCreate its own notifier is made current, so listeners registered by the parent attach
 * to it. The root view is cached in onCreateView, cleared in onDestroyView and used for lookups in
 * between.
 */
package com.velrilia.ll.view.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageFragment_ extends MessageFragment implements HasViews {

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    public View rootView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept and restored after super.onCreate, so registrations made
        // elsewhere still go to their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public final void injectExtras_(Bundle args) {
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = rootView_;
        if (view == null) {
            // Before onCreateView or after onDestroyView there is no root view, so the lookup
            // yields null rather than throwing.
            return null;
        }
        return view.findViewById(id);
    }

}
