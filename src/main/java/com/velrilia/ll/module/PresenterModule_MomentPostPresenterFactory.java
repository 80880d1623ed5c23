/*
 * get() delegates to the static momentPostPresenter helper, which asks PresenterModule for an
 * IMomentPostPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IMomentPostPresenter;

import javax.inject.Provider;

/**
 * Provides the IMomentPostPresenter from PresenterModule.momentPostPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_MomentPostPresenterFactory implements Provider<IMomentPostPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_MomentPostPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IMomentPostPresenter get() {
    return momentPostPresenter(module);
  }

  public static PresenterModule_MomentPostPresenterFactory create(PresenterModule module) {
    return new PresenterModule_MomentPostPresenterFactory(module);
  }

  public static IMomentPostPresenter momentPostPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.momentPostPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
