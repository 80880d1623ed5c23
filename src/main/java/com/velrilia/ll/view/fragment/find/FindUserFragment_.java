/*
 * Gives FindUserFragment AndroidAnnotations view support. The root view the parent inflates is
 * cached so internalFindViewById can search it, and a private OnViewChangedNotifier, made current
 * only while init_ and super.onCreate run, tells its listeners about the views after
 * onViewCreated.
 */
package com.velrilia.ll.view.fragment.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FindUserFragment_ extends FindUserFragment implements HasViews {
    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public View rootView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // init_ runs before super.onCreate, while the fragment's own notifier is the current one.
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
        // With no root view, as before onCreateView or after onDestroyView, the lookup returns
        // null instead of throwing.
        return (rootView_ == null ? null: (T) rootView_.findViewById(id));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }
}
