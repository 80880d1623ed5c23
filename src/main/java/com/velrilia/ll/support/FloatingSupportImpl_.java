/*
 * Supplies a single FloatingSupportImpl_ through getInstance_, constructing it once from the
 * application context and reusing it thereafter.
 */
package com.velrilia.ll.support;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FloatingSupportImpl_ extends FloatingSupportImpl {
  private Context context_;

  private FloatingSupportImpl_(Context context) {
    super(context);
    context_ = context;
  }

  public static FloatingSupportImpl_ getInstance_(Context context) {
    if (instance_ == null) {
      // Swapping the global notifier for null around construction and init_, then restoring it,
      // keeps the bean's setup separate from any view the caller is building.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new FloatingSupportImpl_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }
  private static FloatingSupportImpl_ instance_;

  private void init_() {
  }
}
