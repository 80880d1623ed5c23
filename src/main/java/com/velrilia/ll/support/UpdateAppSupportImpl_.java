/*
 * Creates one UpdateAppSupportImpl_ on the application context at the first call and returns that
 * same cached object every time after, ignoring later Context arguments.
 */
package com.velrilia.ll.support;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpdateAppSupportImpl_
    extends UpdateAppSupportImpl {

  private Context context_;

  private UpdateAppSupportImpl_(Context context) {
    super(context);
    context_ = context;
  }

  public static UpdateAppSupportImpl_ getInstance_(Context context) {
    if (instance_ == null) {
      // Detaches the active notifier while the instance is built and init runs, then restores it.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new UpdateAppSupportImpl_(context.getApplicationContext());
      instance_.init();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private static UpdateAppSupportImpl_ instance_;

  private void init() {
  }

}
