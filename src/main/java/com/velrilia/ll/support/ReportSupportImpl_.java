/*
 * Builds a single ReportSupportImpl_ on the application context at the first call and returns that
 * cached object afterwards, whatever Context later callers pass.
 */
package com.velrilia.ll.support;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportSupportImpl_
    extends ReportSupportImpl {

  private Context context_;

  private ReportSupportImpl_(Context context) {
    super(context);
    context_ = context;
  }

  public static ReportSupportImpl_ getInstance_(Context context) {
    if (instance_ == null) {
      // Any current notifier is swapped out for null during construction and init, then put back
      // unchanged.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new ReportSupportImpl_(context.getApplicationContext());
      instance_.init();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private static ReportSupportImpl_ instance_;

  private void init() {
  }

}
