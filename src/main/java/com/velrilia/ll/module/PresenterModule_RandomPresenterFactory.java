/*
 * get() delegates to the static randomPresenter helper, which asks PresenterModule for an
 * IRandomPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IRandomPresenter;

import javax.inject.Provider;

/**
 * Provides the IRandomPresenter from PresenterModule.randomPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_RandomPresenterFactory implements Provider<IRandomPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_RandomPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IRandomPresenter get() {
    return randomPresenter(module);
  }

  public static PresenterModule_RandomPresenterFactory create(PresenterModule module) {
    return new PresenterModule_RandomPresenterFactory(module);
  }

  public static IRandomPresenter randomPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException with the message below, not a return
    // value.
    return Preconditions.checkNotNull(
        instance.randomPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
