/*
 * Provides IChargeSettingPresenter objects by calling PresenterModule.chargeSettingPresenter().
 * The factory stores the module, and get() hands it to the static helper, which does both the call
 * and the null check.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IChargeSettingPresenter;

import javax.inject.Provider;

/**
 * Provides the IChargeSettingPresenter from PresenterModule.chargeSettingPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_ChargeSettingPresenterFactory implements Provider<IChargeSettingPresenter> {
  private final PresenterModule module;

  public PresenterModule_ChargeSettingPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IChargeSettingPresenter get() {
    return chargeSettingPresenter(module);
  }

  /**
   * Builds a new factory around the given module with the same behavior as the constructor. No
   * check is made on the argument here.
   */
  public static PresenterModule_ChargeSettingPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ChargeSettingPresenterFactory(module);
  }

  public static IChargeSettingPresenter chargeSettingPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.chargeSettingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
