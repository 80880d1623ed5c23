/*
 * get() delegates to the static messageNewPresenter helper, which asks PresenterModule for an
 * IMessageNewPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IMessageNewPresenter;

import javax.inject.Provider;

/**
 * Provides the IMessageNewPresenter from PresenterModule.messageNewPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_MessageNewPresenterFactory implements Provider<IMessageNewPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_MessageNewPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IMessageNewPresenter get() {
    return messageNewPresenter(module);
  }

  public static PresenterModule_MessageNewPresenterFactory create(PresenterModule module) {
    return new PresenterModule_MessageNewPresenterFactory(module);
  }

  public static IMessageNewPresenter messageNewPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.messageNewPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
