/*
 * Lazily builds one WxSupportImpl_ on the application context and returns that cached instance on
 * every call, ignoring later Context arguments.
 */
package com.velrilia.ll.support;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WxSupportImpl_
    extends WxSupportImpl {

  private Context context_;

  private WxSupportImpl_(Context context) {
    super(context);
    context_ = context;
  }

  public static WxSupportImpl_ getInstance_(Context context) {
    if (instance_ == null) {
      // The notifier is nulled for construction and init, then the saved one is restored.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new WxSupportImpl_(context.getApplicationContext());
      instance_.init();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private static WxSupportImpl_ instance_;

  private void init() {
  }

}
