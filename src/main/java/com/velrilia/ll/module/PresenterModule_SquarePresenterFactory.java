/*
 * Dagger provider for ISquarePresenter: each get() calls the module's squarePresenter() through
 * the static helper. The static create() and squarePresenter() let component code build the
 * factory or call the module directly.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ISquarePresenter;

import javax.inject.Provider;

/**
 * Provides the ISquarePresenter from PresenterModule.squarePresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_SquarePresenterFactory implements Provider<ISquarePresenter> {
  private final PresenterModule module;

  public PresenterModule_SquarePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ISquarePresenter get() {
    return squarePresenter(module);
  }

  public static PresenterModule_SquarePresenterFactory create(PresenterModule module) {
    return new PresenterModule_SquarePresenterFactory(module);
  }

  public static ISquarePresenter squarePresenter(PresenterModule instance) {
    // A null from the module throws a NullPointerException with this message, so null is never
    // injected.
    return Preconditions.checkNotNull(
        instance.squarePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
