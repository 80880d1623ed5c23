/*
 * Wraps SquareFragment with AndroidAnnotations view handling. The root view from the parent's
 * onCreateView is kept for internalFindViewById, and a per-instance OnViewChangedNotifier, current
 * only during init_ and super.onCreate, is fired after onViewCreated.
 */
package com.velrilia.ll.view.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SquareFragment_ extends SquareFragment implements HasViews {
    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public View rootView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved here and put back at the end, so the swap is scoped to
        // this call.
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
        rootView_ = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because rootView_ is unset at
        // those times.
        return (rootView_ == null ? null: (T) rootView_.findViewById(id));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }
}
