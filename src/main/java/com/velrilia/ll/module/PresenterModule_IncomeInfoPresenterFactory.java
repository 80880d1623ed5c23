/*
 * get() delegates to the static incomeInfoPresenter helper, which asks PresenterModule for an
 * IIncomeInfoPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IIncomeInfoPresenter;

import javax.inject.Provider;

/**
 * Provides the IIncomeInfoPresenter from PresenterModule.incomeInfoPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_IncomeInfoPresenterFactory implements Provider<IIncomeInfoPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_IncomeInfoPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IIncomeInfoPresenter get() {
    return incomeInfoPresenter(module);
  }

  public static PresenterModule_IncomeInfoPresenterFactory create(PresenterModule module) {
    return new PresenterModule_IncomeInfoPresenterFactory(module);
  }

  public static IIncomeInfoPresenter incomeInfoPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.incomeInfoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
