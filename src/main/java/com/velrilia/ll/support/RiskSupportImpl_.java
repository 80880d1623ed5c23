/*
 * Lazily builds and caches one RiskSupportImpl_ on the application context; each later call
 * returns it and disregards the Context argument.
 */
package com.velrilia.ll.support;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RiskSupportImpl_
    extends RiskSupportImpl {

  private Context context_;

  private RiskSupportImpl_(Context context) {
    super(context);
    context_ = context;
  }

  public static RiskSupportImpl_ getInstance_(Context context) {
    if (instance_ == null) {
      // Detaches the current notifier for construction and init, restoring the previous one
      // afterwards.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new RiskSupportImpl_(context.getApplicationContext());
      instance_.init();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private static RiskSupportImpl_ instance_;

  private void init() {
  }

}
