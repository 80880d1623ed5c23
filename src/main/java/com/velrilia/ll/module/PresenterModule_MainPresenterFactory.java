/*
 * get() delegates to the static mainPresenter helper, which asks PresenterModule for an
 * IMainPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IMainPresenter;

import javax.inject.Provider;

/**
 * Provides the IMainPresenter from PresenterModule.mainPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_MainPresenterFactory implements Provider<IMainPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_MainPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IMainPresenter get() {
    return mainPresenter(module);
  }

  public static PresenterModule_MainPresenterFactory create(PresenterModule module) {
    return new PresenterModule_MainPresenterFactory(module);
  }

  public static IMainPresenter mainPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.mainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
