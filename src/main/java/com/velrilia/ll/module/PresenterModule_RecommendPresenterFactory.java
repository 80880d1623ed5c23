/*
 * get() delegates to the static recommendPresenter helper, which asks PresenterModule for an
 * IRecommendPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IRecommendPresenter;

import javax.inject.Provider;

/**
 * Provides the IRecommendPresenter from PresenterModule.recommendPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_RecommendPresenterFactory implements Provider<IRecommendPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_RecommendPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IRecommendPresenter get() {
    return recommendPresenter(module);
  }

  public static PresenterModule_RecommendPresenterFactory create(PresenterModule module) {
    return new PresenterModule_RecommendPresenterFactory(module);
  }

  public static IRecommendPresenter recommendPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.recommendPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
