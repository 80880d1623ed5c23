/*
 * get() delegates to the static infoEditPresenter helper, which asks PresenterModule for an
 * IInfoEditPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IInfoEditPresenter;

import javax.inject.Provider;

/**
 * Provides the IInfoEditPresenter from PresenterModule.infoEditPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_InfoEditPresenterFactory implements Provider<IInfoEditPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_InfoEditPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IInfoEditPresenter get() {
    return infoEditPresenter(module);
  }

  public static PresenterModule_InfoEditPresenterFactory create(PresenterModule module) {
    return new PresenterModule_InfoEditPresenterFactory(module);
  }

  public static IInfoEditPresenter infoEditPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException with the message below rather than
    // being returned.
    return Preconditions.checkNotNull(
        instance.infoEditPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
