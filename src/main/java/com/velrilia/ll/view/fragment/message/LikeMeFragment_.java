/*
 * Extends LikeMeFragment to hold its root view and to announce it to registered view listeners.
 * The view from onCreateView is cached, onViewCreated fires the notifier, internalFindViewById
 * searches the cache, and onDestroyView releases it.
 */
package com.velrilia.ll.view.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LikeMeFragment_ extends LikeMeFragment
  implements HasViews
{

    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    public View rootView;

    public LikeMeFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only during init_ and super.onCreate, so listeners registering
        // then attach to this fragment; the prior one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released after the parent's teardown, so later lookups return null.
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notification follows the parent's onViewCreated, so listeners see the finished view.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public final void init_(Bundle savedInstanceState) {
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return ((T)(rootView.findViewById(id)));
    }

}
