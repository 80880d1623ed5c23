/*
 * Dagger provider for ISingleCallPresenter: get() calls the module's singleCallPresenter() each
 * time, through the static helper. The static create() and singleCallPresenter() let component
 * code build the factory or call the module directly.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ISingleCallPresenter;

import javax.inject.Provider;

/**
 * Provides the ISingleCallPresenter from PresenterModule.singleCallPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_SingleCallPresenterFactory implements Provider<ISingleCallPresenter> {
  private final PresenterModule module;

  public PresenterModule_SingleCallPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ISingleCallPresenter get() {
    return singleCallPresenter(module);
  }

  public static PresenterModule_SingleCallPresenterFactory create(PresenterModule module) {
    return new PresenterModule_SingleCallPresenterFactory(module);
  }

  public static ISingleCallPresenter singleCallPresenter(PresenterModule instance) {
    // A null from the module stops here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.singleCallPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
