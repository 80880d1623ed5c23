/*
 * Turns PresenterModule.chargePresenter() into a Provider of IChargePresenter, with get() passing
 * the held module to a static helper that makes the call and null-checks the result.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IChargePresenter;

import javax.inject.Provider;

/**
 * Provides the IChargePresenter from PresenterModule.chargePresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_ChargePresenterFactory implements Provider<IChargePresenter> {
  private final PresenterModule module;

  public PresenterModule_ChargePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IChargePresenter get() {
    return chargePresenter(module);
  }

  public static PresenterModule_ChargePresenterFactory create(PresenterModule module) {
    return new PresenterModule_ChargePresenterFactory(module);
  }

  /**
   * A non-null result passes straight through. A null one raises NullPointerException with the
   * message below instead of being returned.
   */
  public static IChargePresenter chargePresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.chargePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
