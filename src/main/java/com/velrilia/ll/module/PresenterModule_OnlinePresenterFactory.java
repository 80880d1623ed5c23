/*
 * get() delegates to the static onlinePresenter helper, which asks PresenterModule for an
 * IOnlinePresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IOnlinePresenter;

import javax.inject.Provider;

/**
 * Provides the IOnlinePresenter from PresenterModule.onlinePresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_OnlinePresenterFactory implements Provider<IOnlinePresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_OnlinePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IOnlinePresenter get() {
    return onlinePresenter(module);
  }

  public static PresenterModule_OnlinePresenterFactory create(PresenterModule module) {
    return new PresenterModule_OnlinePresenterFactory(module);
  }

  public static IOnlinePresenter onlinePresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException with the message below, not a return
    // value.
    return Preconditions.checkNotNull(
        instance.onlinePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
