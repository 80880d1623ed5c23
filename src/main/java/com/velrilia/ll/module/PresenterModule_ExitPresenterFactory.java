/*
 * Wraps PresenterModule.exitPresenter() as a Provider of IExitPresenter, routing get() through a
 * static helper that calls the module and rejects a null result.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IExitPresenter;

import javax.inject.Provider;

/**
 * Provides the IExitPresenter from PresenterModule.exitPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_ExitPresenterFactory implements Provider<IExitPresenter> {
  /**
   * Set once and never reassigned. The constructor does not check it, so a null module fails with
   * NullPointerException only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_ExitPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IExitPresenter get() {
    return exitPresenter(module);
  }

  public static PresenterModule_ExitPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ExitPresenterFactory(module);
  }

  public static IExitPresenter exitPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.exitPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
