/*
 * Caches one ConversationDbSupport_ in a static field, building it from the application context
 * the first time getInstance_ is called.
 */
package com.velrilia.ll.support;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConversationDbSupport_ extends ConversationDbSupport {
  private Context context_;

  private ConversationDbSupport_(Context context) {
    super(context);
    context_ = context;
  }

  public static ConversationDbSupport_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Example: after a first call from an Activity, a call with any other context still returns
      // this bean, built on the application context.
      instance_ = new ConversationDbSupport_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }
  private static ConversationDbSupport_ instance_;

  private void init_() {
  }
}
