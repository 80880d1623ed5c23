/*
 * get() delegates to the static plazaPresenter helper, which asks PresenterModule for an
 * IMomentMorePresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IMomentMorePresenter;

import javax.inject.Provider;

/**
 * Provides the IMomentMorePresenter from PresenterModule.plazaPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_PlazaPresenterFactory implements Provider<IMomentMorePresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_PlazaPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IMomentMorePresenter get() {
    return plazaPresenter(module);
  }

  public static PresenterModule_PlazaPresenterFactory create(PresenterModule module) {
    return new PresenterModule_PlazaPresenterFactory(module);
  }

  public static IMomentMorePresenter plazaPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException with the message below rather than
    // being returned.
    return Preconditions.checkNotNull(
        instance.plazaPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
