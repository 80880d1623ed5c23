/*
 * Layers AndroidAnnotations view support over TheMomentFragment. onCreateView saves the inflated
 * root in rootView_, internalFindViewById resolves ids only within that root, and onViewCreated
 * tells viewChangedNotifier_ the views exist. onCreate swaps in that notifier around
 * super.onCreate and restores the previous one afterwards.
 */
package com.velrilia.ll.view.fragment.moment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TheMomentFragment_
    extends TheMomentFragment
    implements HasViews
{

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    public View rootView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // The Bundle is passed to injectExtras_, whose body is empty, so no state is read from it.
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting after super ensures lookups made after teardown return null instead of
        // detached views.
        rootView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // There is no root before onCreateView or after onDestroyView, so null is returned in both
        // cases.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        return rootView_;
    }

    public final void injectExtras_(Bundle savedInstanceState) {
    }

}
