/*
 * getIdCardCertifyPresenter is not used; get() calls the static idCardCertifyPresenter helper,
 * which asks PresenterModule for an IIdCardCertifyPresenter on every call and rejects a null
 * result.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IIdCardCertifyPresenter;

import javax.inject.Provider;

/**
 * Provides the IIdCardCertifyPresenter from PresenterModule.idCardCertifyPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_IdCardCertifyPresenterFactory implements Provider<IIdCardCertifyPresenter> {
  /**
   * Not null-checked when the factory is built, so a null module only fails later, when get()
   * runs.
   */
  private final PresenterModule module;

  public PresenterModule_IdCardCertifyPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IIdCardCertifyPresenter get() {
    return idCardCertifyPresenter(module);
  }

  public static PresenterModule_IdCardCertifyPresenterFactory create(PresenterModule module) {
    return new PresenterModule_IdCardCertifyPresenterFactory(module);
  }

  public static IIdCardCertifyPresenter idCardCertifyPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.idCardCertifyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
