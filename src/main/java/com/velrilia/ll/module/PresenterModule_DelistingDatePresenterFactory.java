/*
 * Provides an IDelistingDatePresenter by calling PresenterModule.delistingDatePresenter(). get()
 * passes the module kept since construction to a static helper that makes the call and checks the
 * result for null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IDelistingDatePresenter;

import javax.inject.Provider;

/**
 * Provides the IDelistingDatePresenter from PresenterModule.delistingDatePresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_DelistingDatePresenterFactory implements Provider<IDelistingDatePresenter> {
  private final PresenterModule module;

  public PresenterModule_DelistingDatePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IDelistingDatePresenter get() {
    return delistingDatePresenter(module);
  }

  public static PresenterModule_DelistingDatePresenterFactory create(PresenterModule module) {
    return new PresenterModule_DelistingDatePresenterFactory(module);
  }

  /**
   * Returns exactly what the module method returns when that is non-null. A null result throws
   * NullPointerException with the message shown below.
   */
  public static IDelistingDatePresenter delistingDatePresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.delistingDatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
