/*
 * get() delegates to the static loginCodePresenter helper, which asks PresenterModule for an
 * ILoginCodePresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ILoginCodePresenter;

import javax.inject.Provider;

/**
 * Provides the ILoginCodePresenter from PresenterModule.loginCodePresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_LoginCodePresenterFactory implements Provider<ILoginCodePresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_LoginCodePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ILoginCodePresenter get() {
    return loginCodePresenter(module);
  }

  public static PresenterModule_LoginCodePresenterFactory create(PresenterModule module) {
    return new PresenterModule_LoginCodePresenterFactory(module);
  }

  public static ILoginCodePresenter loginCodePresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.loginCodePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
