/*
 * get() delegates to the static interactPresenter helper, which asks PresenterModule for an
 * ICloseFriendsPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ICloseFriendsPresenter;

import javax.inject.Provider;

/**
 * Provides the ICloseFriendsPresenter from PresenterModule.interactPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_InteractPresenterFactory implements Provider<ICloseFriendsPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_InteractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ICloseFriendsPresenter get() {
    return interactPresenter(module);
  }

  public static PresenterModule_InteractPresenterFactory create(PresenterModule module) {
    return new PresenterModule_InteractPresenterFactory(module);
  }

  public static ICloseFriendsPresenter interactPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.interactPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
