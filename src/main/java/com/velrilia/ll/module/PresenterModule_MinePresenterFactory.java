/*
 * get() delegates to the static minePresenter helper, which asks PresenterModule for an
 * IMinePresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IMinePresenter;

import javax.inject.Provider;

/**
 * Provides the IMinePresenter from PresenterModule.minePresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_MinePresenterFactory implements Provider<IMinePresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_MinePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IMinePresenter get() {
    return minePresenter(module);
  }

  public static PresenterModule_MinePresenterFactory create(PresenterModule module) {
    return new PresenterModule_MinePresenterFactory(module);
  }

  public static IMinePresenter minePresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.minePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
