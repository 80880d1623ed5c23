/*
 * Dagger provider for ISuggestPresenter: each get() delegates to the module's suggestPresenter()
 * through the static helper. The static create() builds the factory, and suggestPresenter() lets
 * component code call the module directly.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ISuggestPresenter;

import javax.inject.Provider;

/**
 * Provides the ISuggestPresenter from PresenterModule.suggestPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_SuggestPresenterFactory implements Provider<ISuggestPresenter> {
  private final PresenterModule module;

  public PresenterModule_SuggestPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ISuggestPresenter get() {
    return suggestPresenter(module);
  }

  public static PresenterModule_SuggestPresenterFactory create(PresenterModule module) {
    return new PresenterModule_SuggestPresenterFactory(module);
  }

  public static ISuggestPresenter suggestPresenter(PresenterModule instance) {
    // If the module returns null, this throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        instance.suggestPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
