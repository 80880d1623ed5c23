/*
 * Supplies an ICertifyPresenter through the Provider interface by invoking
 * PresenterModule.certifyPresenter() in a static helper. get() calls that helper with the module
 * stored at construction.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ICertifyPresenter;

import javax.inject.Provider;

/**
 * Provides the ICertifyPresenter from PresenterModule.certifyPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_CertifyPresenterFactory implements Provider<ICertifyPresenter> {
  private final PresenterModule module;

  public PresenterModule_CertifyPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ICertifyPresenter get() {
    return certifyPresenter(module);
  }

  public static PresenterModule_CertifyPresenterFactory create(PresenterModule module) {
    return new PresenterModule_CertifyPresenterFactory(module);
  }

  /**
   * Usable without a factory instance. Pass any PresenterModule and it returns the module's
   * result, or throws NullPointerException when that result is null.
   */
  public static ICertifyPresenter certifyPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.certifyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
