/*
 * Dagger provider for ISystemMessagePresenter: every get() calls the module's
 * systemMessagePresenter() through the static helper. The static create() builds the factory, and
 * systemMessagePresenter() lets component code reach the module directly.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ISystemMessagePresenter;

import javax.inject.Provider;

/**
 * Provides the ISystemMessagePresenter from PresenterModule.systemMessagePresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_SystemMessagePresenterFactory implements Provider<ISystemMessagePresenter> {
  private final PresenterModule module;

  public PresenterModule_SystemMessagePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ISystemMessagePresenter get() {
    return systemMessagePresenter(module);
  }

  public static PresenterModule_SystemMessagePresenterFactory create(PresenterModule module) {
    return new PresenterModule_SystemMessagePresenterFactory(module);
  }

  public static ISystemMessagePresenter systemMessagePresenter(PresenterModule instance) {
    // A null from the module method becomes a NullPointerException with this message instead of an
    // injected null.
    return Preconditions.checkNotNull(
        instance.systemMessagePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
