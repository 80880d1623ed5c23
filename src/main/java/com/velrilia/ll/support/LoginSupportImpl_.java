/*
 * Holds one lazily created LoginSupportImpl_ for the process, built on the application context;
 * unlike the bare constructor, getInstance_ also runs init_, which gives the instance its
 * ClientPref_ preferences wrapper.
 */
package com.velrilia.ll.support;

import prefs.ClientPref_;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginSupportImpl_
    extends LoginSupportImpl
{

    private Context context_;

    private LoginSupportImpl_(Context context) {
        super(context);
        context_ = context;
    }

    public static LoginSupportImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LoginSupportImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static LoginSupportImpl_ instance_;

    private void init_() {
        // Needs context_ to be set already; the constructor sets it before getInstance_ calls
        // init_.
        clientPref = new ClientPref_(context_);
    }

}
