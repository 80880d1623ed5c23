/*
 * Dagger provider for ISetWechatPresenter: get() calls the module's setWechatPresenter() on every
 * request. The static create() and setWechatPresenter() let component code build the factory or
 * call the module directly.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ISetWechatPresenter;

import javax.inject.Provider;

/**
 * Provides the ISetWechatPresenter from PresenterModule.setWechatPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_SetWechatPresenterFactory implements Provider<ISetWechatPresenter> {
  private final PresenterModule module;

  public PresenterModule_SetWechatPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ISetWechatPresenter get() {
    return setWechatPresenter(module);
  }

  public static PresenterModule_SetWechatPresenterFactory create(PresenterModule module) {
    return new PresenterModule_SetWechatPresenterFactory(module);
  }

  public static ISetWechatPresenter setWechatPresenter(PresenterModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(
        instance.setWechatPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
