/*
 * get() delegates to the static phoneCertifyPresenter helper, which asks PresenterModule for an
 * IPhoneCertifyPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IPhoneCertifyPresenter;

import javax.inject.Provider;

/**
 * Provides the IPhoneCertifyPresenter from PresenterModule.phoneCertifyPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_PhoneCertifyPresenterFactory implements Provider<IPhoneCertifyPresenter> {
  /**
   * Not null-checked when the factory is built, so a null module only fails later, when get()
   * runs.
   */
  private final PresenterModule module;

  public PresenterModule_PhoneCertifyPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IPhoneCertifyPresenter get() {
    return phoneCertifyPresenter(module);
  }

  public static PresenterModule_PhoneCertifyPresenterFactory create(PresenterModule module) {
    return new PresenterModule_PhoneCertifyPresenterFactory(module);
  }

  public static IPhoneCertifyPresenter phoneCertifyPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.phoneCertifyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
