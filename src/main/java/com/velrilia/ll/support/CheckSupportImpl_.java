/*
 * Lazily creates a single CheckSupportImpl_ bound to the application context and caches it in
 * instance_ for all later getInstance_ calls.
 */
package com.velrilia.ll.support;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckSupportImpl_ extends CheckSupportImpl {
  private Context context_;

  private CheckSupportImpl_(Context context) {
    super(context);
    context_ = context;
  }

  public static CheckSupportImpl_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new CheckSupportImpl_(context.getApplicationContext());
      // init_ runs after construction but has an empty body, so only the constructors set the bean
      // up.
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }
  private static CheckSupportImpl_ instance_;

  private void init_() {
  }
}
