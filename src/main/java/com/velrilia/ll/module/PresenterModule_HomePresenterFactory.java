/*
 * Wraps PresenterModule.homePresenter() as a Provider of IHomePresenter. get() passes the stored
 * module to a static helper that calls it and throws NullPointerException when it returns null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IHomePresenter;

import javax.inject.Provider;

/**
 * Provides the IHomePresenter from PresenterModule.homePresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_HomePresenterFactory implements Provider<IHomePresenter> {
  private final PresenterModule module;

  public PresenterModule_HomePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  /**
   * Reaches the module method on every call. Any reuse of one presenter across calls is decided by
   * PresenterModule.
   */
  @Override
  public IHomePresenter get() {
    return homePresenter(module);
  }

  public static PresenterModule_HomePresenterFactory create(PresenterModule module) {
    return new PresenterModule_HomePresenterFactory(module);
  }

  public static IHomePresenter homePresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.homePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
