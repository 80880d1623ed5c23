/*
 * Holds one lazily built SuggestSupportImpl_; the first call creates it from the application
 * context, and each later call returns it unchanged.
 */
package com.velrilia.ll.support;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SuggestSupportImpl_
    extends SuggestSupportImpl {

  private Context context_;

  private SuggestSupportImpl_(Context context) {
    super(context);
    context_ = context;
  }

  public static SuggestSupportImpl_ getInstance_(Context context) {
    if (instance_ == null) {
      // With the notifier set to null during construction and init, nothing is reported to a
      // listener; the saved one is restored after.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new SuggestSupportImpl_(context.getApplicationContext());
      instance_.init();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private static SuggestSupportImpl_ instance_;

  private void init() {
  }

}
