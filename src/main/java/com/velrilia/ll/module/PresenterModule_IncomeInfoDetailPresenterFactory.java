/*
 * get() delegates to the static incomeInfoDetailPresenter helper, which asks PresenterModule for
 * an IIncomeInfoDetailPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IIncomeInfoDetailPresenter;

import javax.inject.Provider;

/**
 * Provides the IIncomeInfoDetailPresenter from PresenterModule.incomeInfoDetailPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_IncomeInfoDetailPresenterFactory implements Provider<IIncomeInfoDetailPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_IncomeInfoDetailPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IIncomeInfoDetailPresenter get() {
    return incomeInfoDetailPresenter(module);
  }

  /**
   * Same as calling the constructor; a new factory is built on each call.
   */
  public static PresenterModule_IncomeInfoDetailPresenterFactory create(PresenterModule module) {
    return new PresenterModule_IncomeInfoDetailPresenterFactory(module);
  }

  public static IIncomeInfoDetailPresenter incomeInfoDetailPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.incomeInfoDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
