/*
 * Turns PresenterModule.autographPresenter() into a Provider of IAutographPresenter. The factory
 * holds only the module reference, and get() delegates to the static helper for the null-checked
 * call.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IAutographPresenter;

import javax.inject.Provider;

/**
 * Provides the IAutographPresenter from PresenterModule.autographPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_AutographPresenterFactory implements Provider<IAutographPresenter> {
  private final PresenterModule module;

  public PresenterModule_AutographPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IAutographPresenter get() {
    return autographPresenter(module);
  }

  /**
   * Static alternative to the constructor with identical behavior. It does no validation, so a
   * null module argument goes unnoticed until get() is called.
   */
  public static PresenterModule_AutographPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AutographPresenterFactory(module);
  }

  public static IAutographPresenter autographPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.autographPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
