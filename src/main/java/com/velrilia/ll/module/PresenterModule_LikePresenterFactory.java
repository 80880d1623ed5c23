/*
 * get() delegates to the static likePresenter helper, which asks PresenterModule for an
 * ILikePresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ILikePresenter;

import javax.inject.Provider;

/**
 * Provides the ILikePresenter from PresenterModule.likePresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_LikePresenterFactory implements Provider<ILikePresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_LikePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ILikePresenter get() {
    return likePresenter(module);
  }

  public static PresenterModule_LikePresenterFactory create(PresenterModule module) {
    return new PresenterModule_LikePresenterFactory(module);
  }

  public static ILikePresenter likePresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.likePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
