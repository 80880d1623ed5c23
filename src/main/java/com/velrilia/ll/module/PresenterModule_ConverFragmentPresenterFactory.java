/*
 * Exposes PresenterModule.converFragmentPresenter() as a Provider of IConverFragmentPresenter.
 * Each get() sends the stored module through the static helper, which calls that method and
 * refuses a null result.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IConverFragmentPresenter;

import javax.inject.Provider;

/**
 * Provides the IConverFragmentPresenter from PresenterModule.converFragmentPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_ConverFragmentPresenterFactory implements Provider<IConverFragmentPresenter> {
  private final PresenterModule module;

  public PresenterModule_ConverFragmentPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IConverFragmentPresenter get() {
    return converFragmentPresenter(module);
  }

  public static PresenterModule_ConverFragmentPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ConverFragmentPresenterFactory(module);
  }

  /**
   * Checks the module's return value with Preconditions.checkNotNull, so a null becomes a
   * NullPointerException carrying the message below at the point of provision.
   */
  public static IConverFragmentPresenter converFragmentPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.converFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
