/*
 * Adds AndroidAnnotations view plumbing to FindFragment. onCreate runs init_ and the parent's
 * onCreate with this instance's OnViewChangedNotifier set as current, the parent's root view is
 * cached for internalFindViewById, and listeners are notified once the parent's onViewCreated has
 * finished.
 */
package com.velrilia.ll.view.fragment.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FindFragment_ extends FindFragment implements HasViews {
    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public View rootView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring the returned notifier afterwards keeps the swap local to this fragment's
        // creation.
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
        // Dropped after the parent's teardown so the fragment no longer holds the destroyed view
        // tree.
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
