/*
 * get() delegates to the static realCertifyPresenter helper, which asks PresenterModule for an
 * IRealCertifyPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IRealCertifyPresenter;

import javax.inject.Provider;

/**
 * Provides the IRealCertifyPresenter from PresenterModule.realCertifyPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_RealCertifyPresenterFactory implements Provider<IRealCertifyPresenter> {
  /**
   * Not null-checked when the factory is built, so a null module only fails later, when get()
   * runs.
   */
  private final PresenterModule module;

  public PresenterModule_RealCertifyPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IRealCertifyPresenter get() {
    return realCertifyPresenter(module);
  }

  public static PresenterModule_RealCertifyPresenterFactory create(PresenterModule module) {
    return new PresenterModule_RealCertifyPresenterFactory(module);
  }

  public static IRealCertifyPresenter realCertifyPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.realCertifyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
