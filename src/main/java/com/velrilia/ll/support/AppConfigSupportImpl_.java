/*
 * Returns one process-wide AppConfigSupportImpl_, created lazily on the first getInstance_ call
 * from the application context of whatever context is given.
 */
package com.velrilia.ll.support;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppConfigSupportImpl_ extends AppConfigSupportImpl {
  private Context context_;

  private AppConfigSupportImpl_(Context context) {
    super(context);
    context_ = context;
  }

  public static AppConfigSupportImpl_ getInstance_(Context context) {
    if (instance_ == null) {
      // The global view-change notifier is cleared during construction and init_, then restored,
      // which leaves a caller's in-progress view setup untouched.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new AppConfigSupportImpl_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }
  private static AppConfigSupportImpl_ instance_;

  private void init_() {
  }
}
