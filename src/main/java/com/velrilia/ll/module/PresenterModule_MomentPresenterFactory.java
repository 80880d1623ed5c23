/*
 * get() delegates to the static momentPresenter helper, which asks PresenterModule for an
 * IMomentPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IMomentPresenter;

import javax.inject.Provider;

/**
 * Provides the IMomentPresenter from PresenterModule.momentPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_MomentPresenterFactory implements Provider<IMomentPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_MomentPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IMomentPresenter get() {
    return momentPresenter(module);
  }

  public static PresenterModule_MomentPresenterFactory create(PresenterModule module) {
    return new PresenterModule_MomentPresenterFactory(module);
  }

  public static IMomentPresenter momentPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException with the message below, not a return
    // value.
    return Preconditions.checkNotNull(
        instance.momentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
