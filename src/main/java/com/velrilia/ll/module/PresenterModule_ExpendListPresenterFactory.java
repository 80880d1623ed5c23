/*
 * Exposes PresenterModule.expendListPresenter() as a Provider of IExpendListPresenter. get()
 * delegates to a static helper that calls the module method and throws NullPointerException on a
 * null return.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IExpendListPresenter;

import javax.inject.Provider;

/**
 * Provides the IExpendListPresenter from PresenterModule.expendListPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_ExpendListPresenterFactory implements Provider<IExpendListPresenter> {
  private final PresenterModule module;

  public PresenterModule_ExpendListPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IExpendListPresenter get() {
    return expendListPresenter(module);
  }

  /**
   * Behaves like the constructor. It wraps the given module without validation and returns a new
   * factory on every call.
   */
  public static PresenterModule_ExpendListPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ExpendListPresenterFactory(module);
  }

  public static IExpendListPresenter expendListPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.expendListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
