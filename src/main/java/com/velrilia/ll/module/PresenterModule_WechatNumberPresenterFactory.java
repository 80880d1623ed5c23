/*
 * Provider that draws IWechatNumberPresenter instances from the PresenterModule it was given.
 * get() calls the static wechatNumberPresenter helper, which invokes the module method on every
 * call and enforces the non-null rule, so there is no caching at this level.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IWechatNumberPresenter;

import javax.inject.Provider;

public final class PresenterModule_WechatNumberPresenterFactory implements Provider<IWechatNumberPresenter> {
  private final PresenterModule module;

  public PresenterModule_WechatNumberPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IWechatNumberPresenter get() {
    return wechatNumberPresenter(module);
  }

  public static PresenterModule_WechatNumberPresenterFactory create(PresenterModule module) {
    return new PresenterModule_WechatNumberPresenterFactory(module);
  }

  public static IWechatNumberPresenter wechatNumberPresenter(PresenterModule instance) {
    // Dagger's Preconditions.checkNotNull turns a null from the module into an immediate
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.wechatNumberPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
