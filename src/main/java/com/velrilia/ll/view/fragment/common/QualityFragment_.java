/*
 * Extends QualityFragment with AndroidAnnotations view support. It keeps the parent's root view
 * for view lookups and tells listeners on its own OnViewChangedNotifier once views exist, after
 * installing that notifier as current only around init_ and super.onCreate.
 */
package com.velrilia.ll.view.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QualityFragment_ extends QualityFragment implements HasViews {
    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public View rootView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier it displaced, which is restored afterwards so
        // this one does not stay current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public final void init_(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that lookups after teardown return null rather than views of a destroyed
        // hierarchy.
        rootView_ = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (rootView_ == null ? null: (T) rootView_.findViewById(id));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }
}
