/*
 * get() delegates to the static phoneBindPresenter helper, which asks PresenterModule for an
 * IPhoneBindPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IPhoneBindPresenter;

import javax.inject.Provider;

/**
 * Provides the IPhoneBindPresenter from PresenterModule.phoneBindPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_PhoneBindPresenterFactory implements Provider<IPhoneBindPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_PhoneBindPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IPhoneBindPresenter get() {
    return phoneBindPresenter(module);
  }

  public static PresenterModule_PhoneBindPresenterFactory create(PresenterModule module) {
    return new PresenterModule_PhoneBindPresenterFactory(module);
  }

  public static IPhoneBindPresenter phoneBindPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.phoneBindPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
