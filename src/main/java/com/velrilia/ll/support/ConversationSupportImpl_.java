/*
 * Provides one lazily built ConversationSupportImpl_ per process. The application context of the
 * first caller is passed to the superclass and also kept in context_.
 */
package com.velrilia.ll.support;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConversationSupportImpl_ extends ConversationSupportImpl {
  private Context context_;

  private ConversationSupportImpl_(Context context) {
    super(context);
    context_ = context;
  }

  public static ConversationSupportImpl_ getInstance_(Context context) {
    if (instance_ == null) {
      // The notifier is set to null while the bean is built and init_ runs, then the saved one is
      // restored.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new ConversationSupportImpl_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }
  private static ConversationSupportImpl_ instance_;

  private void init_() {
  }
}
