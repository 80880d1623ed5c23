/*
 * Adapts PresenterModule.giftPresenter() to Provider<IGiftPresenter>, with get() calling a static
 * helper that invokes the module and refuses a null result.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IGiftPresenter;

import javax.inject.Provider;

/**
 * Provides the IGiftPresenter from PresenterModule.giftPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_GiftPresenterFactory implements Provider<IGiftPresenter> {
  private final PresenterModule module;

  public PresenterModule_GiftPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IGiftPresenter get() {
    return giftPresenter(module);
  }

  public static PresenterModule_GiftPresenterFactory create(PresenterModule module) {
    return new PresenterModule_GiftPresenterFactory(module);
  }

  /**
   * A non-null result is returned as-is. A null from the module raises NullPointerException with
   * the message below at provision time.
   */
  public static IGiftPresenter giftPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.giftPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
