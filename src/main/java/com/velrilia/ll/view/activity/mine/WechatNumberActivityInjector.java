/*
 * Static setter that stores the given presenter, null included, into a WechatNumberActivity's
 * package-visible wechatNumberPresenter field.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IWechatNumberPresenter;

public final class WechatNumberActivityInjector {
  public static void setWechatNumberPresenter(WechatNumberActivity target,
      IWechatNumberPresenter wechatNumberPresenter) {
    target.wechatNumberPresenter = wechatNumberPresenter;
  }
}
