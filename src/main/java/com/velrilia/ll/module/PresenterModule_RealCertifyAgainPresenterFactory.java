/*
 * get() delegates to the static realCertifyAgainPresenter helper, which asks PresenterModule for
 * an IRealCertifyAgainPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IRealCertifyAgainPresenter;

import javax.inject.Provider;

/**
 * Provides the IRealCertifyAgainPresenter from PresenterModule.realCertifyAgainPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_RealCertifyAgainPresenterFactory implements Provider<IRealCertifyAgainPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_RealCertifyAgainPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IRealCertifyAgainPresenter get() {
    return realCertifyAgainPresenter(module);
  }

  /**
   * Same as calling the constructor; a new factory is built on each call.
   */
  public static PresenterModule_RealCertifyAgainPresenterFactory create(PresenterModule module) {
    return new PresenterModule_RealCertifyAgainPresenterFactory(module);
  }

  public static IRealCertifyAgainPresenter realCertifyAgainPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.realCertifyAgainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
