/*
 * Adapts PresenterModule.alipayCertifyPresenter() to the Provider interface. get() hands the
 * stored module to the static alipayCertifyPresenter helper, which calls the module method and
 * checks the result before returning it.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IAlipayCertifyPresenter;

import javax.inject.Provider;

/**
 * Provides the IAlipayCertifyPresenter from PresenterModule.alipayCertifyPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_AlipayCertifyPresenterFactory implements Provider<IAlipayCertifyPresenter> {
  private final PresenterModule module;

  public PresenterModule_AlipayCertifyPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IAlipayCertifyPresenter get() {
    return alipayCertifyPresenter(module);
  }

  public static PresenterModule_AlipayCertifyPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AlipayCertifyPresenterFactory(module);
  }

  /**
   * If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
   * carrying the message below. Otherwise the same object is returned unchanged.
   */
  public static IAlipayCertifyPresenter alipayCertifyPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.alipayCertifyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
