/*
 * Supplies an IBankCardPresenter on demand by calling PresenterModule.bankCardPresenter() through
 * a static helper. The instance holds only the module and adds a null check on the result.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IBankCardPresenter;

import javax.inject.Provider;

/**
 * Provides the IBankCardPresenter from PresenterModule.bankCardPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_BankCardPresenterFactory implements Provider<IBankCardPresenter> {
  private final PresenterModule module;

  public PresenterModule_BankCardPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module method again, so any reuse of the same presenter depends on
   * PresenterModule.
   */
  @Override
  public IBankCardPresenter get() {
    return bankCardPresenter(module);
  }

  public static PresenterModule_BankCardPresenterFactory create(PresenterModule module) {
    return new PresenterModule_BankCardPresenterFactory(module);
  }

  public static IBankCardPresenter bankCardPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.bankCardPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
