/*
 * Lazily creates and caches one RechargeSupportImpl_ built on the application context; each later
 * call returns that same object and ignores the Context passed in.
 */
package com.velrilia.ll.support;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RechargeSupportImpl_
    extends RechargeSupportImpl {

  private Context context_;

  private RechargeSupportImpl_(Context context) {
    super(context);
    context_ = context;
  }

  public static RechargeSupportImpl_ getInstance_(Context context) {
    if (instance_ == null) {
      // The view-changed notifier is detached while the instance is built and init runs, then the
      // previous one is restored.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new RechargeSupportImpl_(context.getApplicationContext());
      instance_.init();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private static RechargeSupportImpl_ instance_;

  private void init() {
  }

}
