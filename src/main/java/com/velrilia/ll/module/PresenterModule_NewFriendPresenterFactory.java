/*
 * get() delegates to the static newFriendPresenter helper, which asks PresenterModule for an
 * INewFriendPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.INewFriendPresenter;

import javax.inject.Provider;

/**
 * Provides the INewFriendPresenter from PresenterModule.newFriendPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_NewFriendPresenterFactory implements Provider<INewFriendPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_NewFriendPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public INewFriendPresenter get() {
    return newFriendPresenter(module);
  }

  public static PresenterModule_NewFriendPresenterFactory create(PresenterModule module) {
    return new PresenterModule_NewFriendPresenterFactory(module);
  }

  public static INewFriendPresenter newFriendPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.newFriendPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
