/*
 * Wraps PresenterModule.chargeListPresenter() as a Provider of IChargeListPresenter. get()
 * delegates to a static helper that calls the module and throws NullPointerException if it returns
 * null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IChargeListPresenter;

import javax.inject.Provider;

/**
 * Provides the IChargeListPresenter from PresenterModule.chargeListPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_ChargeListPresenterFactory implements Provider<IChargeListPresenter> {
  /**
   * Fixed at construction and the only state the factory keeps. It is not null-checked, so a null
   * module fails on the first get().
   */
  private final PresenterModule module;

  public PresenterModule_ChargeListPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IChargeListPresenter get() {
    return chargeListPresenter(module);
  }

  public static PresenterModule_ChargeListPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ChargeListPresenterFactory(module);
  }

  public static IChargeListPresenter chargeListPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.chargeListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
