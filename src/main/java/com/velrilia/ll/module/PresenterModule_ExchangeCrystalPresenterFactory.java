/*
 * Adapts PresenterModule.exchangeCrystalPresenter() to Provider<IExchangeCrystalPresenter>. get()
 * forwards the stored module to a static helper, which calls that method and throws
 * NullPointerException if it yields null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IExchangeCrystalPresenter;

import javax.inject.Provider;

/**
 * Provides the IExchangeCrystalPresenter from PresenterModule.exchangeCrystalPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_ExchangeCrystalPresenterFactory implements Provider<IExchangeCrystalPresenter> {
  private final PresenterModule module;

  public PresenterModule_ExchangeCrystalPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IExchangeCrystalPresenter get() {
    return exchangeCrystalPresenter(module);
  }

  public static PresenterModule_ExchangeCrystalPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ExchangeCrystalPresenterFactory(module);
  }

  /**
   * Public and static, so the call can be made with any PresenterModule without first building a
   * factory. The null check applies on both paths.
   */
  public static IExchangeCrystalPresenter exchangeCrystalPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.exchangeCrystalPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
