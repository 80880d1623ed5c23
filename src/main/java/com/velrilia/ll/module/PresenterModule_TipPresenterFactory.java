/*
 * Adapts PresenterModule to a javax.inject Provider of ITipPresenter. Each get() goes through the
 * static tipPresenter helper, which calls the module's tipPresenter() every time with no caching
 * here, so any reuse depends on the module or on scoping elsewhere.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ITipPresenter;

import javax.inject.Provider;

public final class PresenterModule_TipPresenterFactory implements Provider<ITipPresenter> {
  private final PresenterModule module;

  public PresenterModule_TipPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ITipPresenter get() {
    return tipPresenter(module);
  }

  public static PresenterModule_TipPresenterFactory create(PresenterModule module) {
    return new PresenterModule_TipPresenterFactory(module);
  }

  public static ITipPresenter tipPresenter(PresenterModule instance) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null, so callers never receive null.
    return Preconditions.checkNotNull(
        instance.tipPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
