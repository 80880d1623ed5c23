/*
 * Supplies IWithdrawPresenter by delegating to PresenterModule.withdrawPresenter(). The factory
 * keeps only the module reference. The instance get() and the static helper share one path, so
 * both apply the same null check on every call.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IWithdrawPresenter;

import javax.inject.Provider;

public final class PresenterModule_WithdrawPresenterFactory implements Provider<IWithdrawPresenter> {
  private final PresenterModule module;

  public PresenterModule_WithdrawPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IWithdrawPresenter get() {
    return withdrawPresenter(module);
  }

  public static PresenterModule_WithdrawPresenterFactory create(PresenterModule module) {
    return new PresenterModule_WithdrawPresenterFactory(module);
  }

  public static IWithdrawPresenter withdrawPresenter(PresenterModule instance) {
    // A null from withdrawPresenter() is turned into a NullPointerException with this message
    // instead of being handed on.
    return Preconditions.checkNotNull(
        instance.withdrawPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
