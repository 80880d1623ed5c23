/*
 * get() delegates to the static payPresenter helper, which asks PresenterModule for an
 * IPayPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IPayPresenter;

import javax.inject.Provider;

/**
 * Provides the IPayPresenter from PresenterModule.payPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_PayPresenterFactory implements Provider<IPayPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_PayPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IPayPresenter get() {
    return payPresenter(module);
  }

  public static PresenterModule_PayPresenterFactory create(PresenterModule module) {
    return new PresenterModule_PayPresenterFactory(module);
  }

  public static IPayPresenter payPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.payPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
