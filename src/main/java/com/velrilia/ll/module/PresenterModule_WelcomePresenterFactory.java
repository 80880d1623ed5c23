/*
 * Provider typed as ISplashPresenter whose value comes from PresenterModule.welcomePresenter(), so
 * the method name and the returned interface differ. get() forwards to the static helper, which
 * calls the module each time and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ISplashPresenter;

import javax.inject.Provider;

public final class PresenterModule_WelcomePresenterFactory implements Provider<ISplashPresenter> {
  private final PresenterModule module;

  public PresenterModule_WelcomePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ISplashPresenter get() {
    return welcomePresenter(module);
  }

  public static PresenterModule_WelcomePresenterFactory create(PresenterModule module) {
    return new PresenterModule_WelcomePresenterFactory(module);
  }

  public static ISplashPresenter welcomePresenter(PresenterModule instance) {
    // The value must be non-null; otherwise checkNotNull throws a NullPointerException here with
    // this message.
    return Preconditions.checkNotNull(
        instance.welcomePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
