/*
 * Supplies ICountDownPopupPresenter instances by calling
 * PresenterModule.countDownPopupPresenter(). The constructor or create() fixes the module, and
 * get() routes through a static helper that null-checks the module's result.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ICountDownPopupPresenter;

import javax.inject.Provider;

/**
 * Provides the ICountDownPopupPresenter from PresenterModule.countDownPopupPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_CountDownPopupPresenterFactory implements Provider<ICountDownPopupPresenter> {
  /**
   * The factory's only state. It is stored without a null check, so a null module shows up as a
   * NullPointerException at the first get().
   */
  private final PresenterModule module;

  public PresenterModule_CountDownPopupPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ICountDownPopupPresenter get() {
    return countDownPopupPresenter(module);
  }

  public static PresenterModule_CountDownPopupPresenterFactory create(PresenterModule module) {
    return new PresenterModule_CountDownPopupPresenterFactory(module);
  }

  public static ICountDownPopupPresenter countDownPopupPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.countDownPopupPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
