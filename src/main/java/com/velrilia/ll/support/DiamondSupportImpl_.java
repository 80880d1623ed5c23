/*
 * Lazily builds and caches one DiamondSupportImpl_ on the application context; every call after
 * the first returns that cached object unchanged.
 */
package com.velrilia.ll.support;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DiamondSupportImpl_ extends DiamondSupportImpl {
  private Context context_;

  private DiamondSupportImpl_(Context context) {
    super(context);
    context_ = context;
  }

  public static DiamondSupportImpl_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Passing the application context rather than the caller's keeps a possibly short-lived
      // context out of the static field.
      instance_ = new DiamondSupportImpl_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }
  private static DiamondSupportImpl_ instance_;

  private void init_() {
  }
}
