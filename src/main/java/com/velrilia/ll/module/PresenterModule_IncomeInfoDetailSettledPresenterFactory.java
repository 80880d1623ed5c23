/*
 * get() delegates to the static incomeInfoDetailSettledPresenter helper, which asks
 * PresenterModule for an IIncomeInfoDetailSettledPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IIncomeInfoDetailSettledPresenter;

import javax.inject.Provider;

/**
 * Provides the IIncomeInfoDetailSettledPresenter from PresenterModule.incomeInfoDetailSettledPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_IncomeInfoDetailSettledPresenterFactory implements Provider<IIncomeInfoDetailSettledPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs and calls into it.
   */
  private final PresenterModule module;

  public PresenterModule_IncomeInfoDetailSettledPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IIncomeInfoDetailSettledPresenter get() {
    return incomeInfoDetailSettledPresenter(module);
  }

  /**
   * Same as calling the constructor; a new factory object is built on each call, with no sharing.
   */
  public static PresenterModule_IncomeInfoDetailSettledPresenterFactory create(PresenterModule module) {
    return new PresenterModule_IncomeInfoDetailSettledPresenterFactory(module);
  }

  public static IIncomeInfoDetailSettledPresenter incomeInfoDetailSettledPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.incomeInfoDetailSettledPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
