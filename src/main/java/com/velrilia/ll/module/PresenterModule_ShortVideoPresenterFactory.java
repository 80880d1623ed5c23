/*
 * Dagger provider for IShortVideoPresenter: every get() calls the module's shortVideoPresenter()
 * through the static helper. The static create() and shortVideoPresenter() let component code
 * build the factory or call the module directly.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IShortVideoPresenter;

import javax.inject.Provider;

/**
 * Provides the IShortVideoPresenter from PresenterModule.shortVideoPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_ShortVideoPresenterFactory implements Provider<IShortVideoPresenter> {
  private final PresenterModule module;

  public PresenterModule_ShortVideoPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IShortVideoPresenter get() {
    return shortVideoPresenter(module);
  }

  public static PresenterModule_ShortVideoPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ShortVideoPresenterFactory(module);
  }

  public static IShortVideoPresenter shortVideoPresenter(PresenterModule instance) {
    // If the module hands back null, a NullPointerException with this message is thrown here.
    return Preconditions.checkNotNull(
        instance.shortVideoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
