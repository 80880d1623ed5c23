/*
 * Binds PresenterModule.backgroundRunSetPresenter() to the ITimeToReceiveMessageSettingsPresenter
 * type as a Provider. get() forwards the stored module to the static helper, which calls that
 * module method and null-checks what it returns.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ITimeToReceiveMessageSettingsPresenter;

import javax.inject.Provider;

/**
 * Provides the ITimeToReceiveMessageSettingsPresenter from PresenterModule.backgroundRunSetPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_BackgroundRunSetPresenterFactory implements Provider<ITimeToReceiveMessageSettingsPresenter> {
  private final PresenterModule module;

  public PresenterModule_BackgroundRunSetPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ITimeToReceiveMessageSettingsPresenter get() {
    return backgroundRunSetPresenter(module);
  }

  public static PresenterModule_BackgroundRunSetPresenterFactory create(PresenterModule module) {
    return new PresenterModule_BackgroundRunSetPresenterFactory(module);
  }

  /**
   * The return type is the interface named above even though the module method is
   * backgroundRunSetPresenter. A null result throws NullPointerException with the message given.
   */
  public static ITimeToReceiveMessageSettingsPresenter backgroundRunSetPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.backgroundRunSetPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
