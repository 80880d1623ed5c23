/*
 * Hands out one shared ContactSupportImpl_: the first getInstance_ call builds it from the
 * application context, and later calls return the stored object.
 */
package com.velrilia.ll.support;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactSupportImpl_ extends ContactSupportImpl {
  private Context context_;

  private ContactSupportImpl_(Context context) {
    super(context);
    context_ = context;
  }

  public static ContactSupportImpl_ getInstance_(Context context) {
    if (instance_ == null) {
      // The previous global notifier is saved and put back after init_, so a normal construction
      // leaves the caller's notifier as it was.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new ContactSupportImpl_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }
  private static ContactSupportImpl_ instance_;

  private void init_() {
  }
}
