/*
 * Adapts PresenterModule.busyPresenter() to Provider<IBusyPresenter> by delegating get() to a
 * static helper that calls the module and requires a non-null result.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IBusyPresenter;

import javax.inject.Provider;

/**
 * Provides the IBusyPresenter from PresenterModule.busyPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_BusyPresenterFactory implements Provider<IBusyPresenter> {
  /**
   * Must be non-null by the time get() runs. The constructor stores it without a check, so a null
   * only fails when the helper dereferences it.
   */
  private final PresenterModule module;

  public PresenterModule_BusyPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IBusyPresenter get() {
    return busyPresenter(module);
  }

  public static PresenterModule_BusyPresenterFactory create(PresenterModule module) {
    return new PresenterModule_BusyPresenterFactory(module);
  }

  public static IBusyPresenter busyPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.busyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
