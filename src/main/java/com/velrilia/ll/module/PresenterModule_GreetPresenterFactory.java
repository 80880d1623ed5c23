/*
 * Provides an IGreetPresenter by calling PresenterModule.greetPresenter(). get() hands the stored
 * module to a static helper that makes the call and throws NullPointerException if it returns
 * null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IGreetPresenter;

import javax.inject.Provider;

/**
 * Provides the IGreetPresenter from PresenterModule.greetPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_GreetPresenterFactory implements Provider<IGreetPresenter> {
  /**
   * The factory's only field. It is not null-checked on construction, so a null module is only
   * detected at the first get().
   */
  private final PresenterModule module;

  public PresenterModule_GreetPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IGreetPresenter get() {
    return greetPresenter(module);
  }

  public static PresenterModule_GreetPresenterFactory create(PresenterModule module) {
    return new PresenterModule_GreetPresenterFactory(module);
  }

  public static IGreetPresenter greetPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.greetPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
