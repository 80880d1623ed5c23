/*
 * Serves PresenterModule.greetingPresenter() as a Provider of IGreetingPresenter. get() routes the
 * held module through a static helper that calls it and requires a non-null result.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IGreetingPresenter;

import javax.inject.Provider;

/**
 * Provides the IGreetingPresenter from PresenterModule.greetingPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_GreetingPresenterFactory implements Provider<IGreetingPresenter> {
  private final PresenterModule module;

  public PresenterModule_GreetingPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IGreetingPresenter get() {
    return greetingPresenter(module);
  }

  /**
   * Same effect as the constructor. The module is stored as given, and a new factory object is
   * returned each time.
   */
  public static PresenterModule_GreetingPresenterFactory create(PresenterModule module) {
    return new PresenterModule_GreetingPresenterFactory(module);
  }

  public static IGreetingPresenter greetingPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.greetingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
