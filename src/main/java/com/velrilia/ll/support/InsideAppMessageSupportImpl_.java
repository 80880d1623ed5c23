/*
 * Lazily creates and caches one InsideAppMessageSupportImpl_ built from the application context;
 * init_ runs once after construction and does no work here.
 */
package com.velrilia.ll.support;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InsideAppMessageSupportImpl_
    extends InsideAppMessageSupportImpl
{

    private Context context_;

    private InsideAppMessageSupportImpl_(Context context) {
        super(context);
        context_ = context;
    }

    public static InsideAppMessageSupportImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view-change notifier is cleared during construction so the new instance
            // is not bound to it; the old notifier is restored right after.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new InsideAppMessageSupportImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static InsideAppMessageSupportImpl_ instance_;

    private void init_() {
    }

}
