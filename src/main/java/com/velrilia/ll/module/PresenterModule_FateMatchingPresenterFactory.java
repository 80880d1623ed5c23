/*
 * Turns PresenterModule.fateMatchingPresenter() into a Provider of IFateMatchingPresenter. On each
 * get() the module stored at construction goes to a static helper that calls it and null-checks
 * the result.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IFateMatchingPresenter;

import javax.inject.Provider;

/**
 * Provides the IFateMatchingPresenter from PresenterModule.fateMatchingPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_FateMatchingPresenterFactory implements Provider<IFateMatchingPresenter> {
  private final PresenterModule module;

  public PresenterModule_FateMatchingPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  /**
   * The module method runs again on every call. Whether repeated calls return one shared presenter
   * is decided by PresenterModule.
   */
  @Override
  public IFateMatchingPresenter get() {
    return fateMatchingPresenter(module);
  }

  public static PresenterModule_FateMatchingPresenterFactory create(PresenterModule module) {
    return new PresenterModule_FateMatchingPresenterFactory(module);
  }

  public static IFateMatchingPresenter fateMatchingPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.fateMatchingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
