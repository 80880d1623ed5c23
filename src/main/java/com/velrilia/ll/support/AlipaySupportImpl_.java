/*
 * Builds one AlipaySupportImpl_ on the first getInstance_ call and returns that same cached object
 * afterwards, ignoring any context passed on later calls.
 */
package com.velrilia.ll.support;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlipaySupportImpl_ extends AlipaySupportImpl {
  private Context context_;

  private AlipaySupportImpl_(Context context) {
    super(context);
    context_ = context;
  }

  public static AlipaySupportImpl_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Only the application context reaches the superclass, so the long-lived cached bean does
      // not keep a shorter-lived caller context reachable.
      instance_ = new AlipaySupportImpl_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }
  private static AlipaySupportImpl_ instance_;

  private void init_() {
  }
}
