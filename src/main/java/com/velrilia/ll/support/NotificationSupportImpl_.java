/*
 * Provides a single shared NotificationSupportImpl_, created on first request from the application
 * context so that it keeps no reference to a short-lived caller context.
 */
package com.velrilia.ll.support;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotificationSupportImpl_
    extends NotificationSupportImpl
{

    private Context context_;

    private NotificationSupportImpl_(Context context) {
        super(context);
        context_ = context;
    }

    public static NotificationSupportImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The caller's view-change notifier is set aside while the object is built and init_
            // runs, then put back.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new NotificationSupportImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static NotificationSupportImpl_ instance_;

    private void init_() {
    }

}
