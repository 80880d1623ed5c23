/*
 * Provider of IWithdrawMorePresenter whose values come from PresenterModule.withdrawalPresenter(),
 * so the interface name differs from the method name. Each get() calls the static helper, which
 * asks the module again and rejects a null result.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IWithdrawMorePresenter;

import javax.inject.Provider;

public final class PresenterModule_WithdrawalPresenterFactory implements Provider<IWithdrawMorePresenter> {
  private final PresenterModule module;

  public PresenterModule_WithdrawalPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IWithdrawMorePresenter get() {
    return withdrawalPresenter(module);
  }

  public static PresenterModule_WithdrawalPresenterFactory create(PresenterModule module) {
    return new PresenterModule_WithdrawalPresenterFactory(module);
  }

  public static IWithdrawMorePresenter withdrawalPresenter(PresenterModule instance) {
    // Dagger's checkNotNull throws a NullPointerException with this text if withdrawalPresenter()
    // returns null, so injection never yields a null presenter.
    return Preconditions.checkNotNull(
        instance.withdrawalPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
