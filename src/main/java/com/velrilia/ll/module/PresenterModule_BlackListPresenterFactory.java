/*
 * Serves PresenterModule.blackListPresenter() as a Provider of IDislikePresenter. get() passes the
 * stored module to the static helper, which calls it and fails fast on a null result.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IDislikePresenter;

import javax.inject.Provider;

/**
 * Provides the IDislikePresenter from PresenterModule.blackListPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_BlackListPresenterFactory implements Provider<IDislikePresenter> {
  private final PresenterModule module;

  public PresenterModule_BlackListPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IDislikePresenter get() {
    return blackListPresenter(module);
  }

  public static PresenterModule_BlackListPresenterFactory create(PresenterModule module) {
    return new PresenterModule_BlackListPresenterFactory(module);
  }

  /**
   * Preconditions.checkNotNull returns the module's object as-is when it is non-null and throws
   * NullPointerException with the message otherwise.
   */
  public static IDislikePresenter blackListPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.blackListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
