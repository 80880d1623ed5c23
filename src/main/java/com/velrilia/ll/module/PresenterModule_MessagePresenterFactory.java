/*
 * get() delegates to the static messagePresenter helper, which asks PresenterModule for an
 * IMessagePresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IMessagePresenter;

import javax.inject.Provider;

/**
 * Provides the IMessagePresenter from PresenterModule.messagePresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_MessagePresenterFactory implements Provider<IMessagePresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_MessagePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IMessagePresenter get() {
    return messagePresenter(module);
  }

  public static PresenterModule_MessagePresenterFactory create(PresenterModule module) {
    return new PresenterModule_MessagePresenterFactory(module);
  }

  public static IMessagePresenter messagePresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException with the message below rather than
    // being returned.
    return Preconditions.checkNotNull(
        instance.messagePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
