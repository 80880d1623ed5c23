/*
 * get() delegates to the static messageInteractPresenter helper, which asks PresenterModule for an
 * IMessageInteractPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IMessageInteractPresenter;

import javax.inject.Provider;

/**
 * Provides the IMessageInteractPresenter from PresenterModule.messageInteractPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_MessageInteractPresenterFactory implements Provider<IMessageInteractPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_MessageInteractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IMessageInteractPresenter get() {
    return messageInteractPresenter(module);
  }

  /**
   * Same as calling the constructor; a new factory is built on each call.
   */
  public static PresenterModule_MessageInteractPresenterFactory create(PresenterModule module) {
    return new PresenterModule_MessageInteractPresenterFactory(module);
  }

  public static IMessageInteractPresenter messageInteractPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException with the message below rather than
    // being returned.
    return Preconditions.checkNotNull(
        instance.messageInteractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
