/*
 * get() delegates to the static infoEntryPresenter helper, which asks PresenterModule for an
 * IInfoEntryPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IInfoEntryPresenter;

import javax.inject.Provider;

/**
 * Provides the IInfoEntryPresenter from PresenterModule.infoEntryPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_InfoEntryPresenterFactory implements Provider<IInfoEntryPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_InfoEntryPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IInfoEntryPresenter get() {
    return infoEntryPresenter(module);
  }

  public static PresenterModule_InfoEntryPresenterFactory create(PresenterModule module) {
    return new PresenterModule_InfoEntryPresenterFactory(module);
  }

  public static IInfoEntryPresenter infoEntryPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.infoEntryPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
