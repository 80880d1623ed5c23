/*
 * get() delegates to the static phoneLoginPresenter helper, which asks PresenterModule for an
 * ILoginPhonePresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ILoginPhonePresenter;

import javax.inject.Provider;

/**
 * Provides the ILoginPhonePresenter from PresenterModule.phoneLoginPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_PhoneLoginPresenterFactory implements Provider<ILoginPhonePresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_PhoneLoginPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ILoginPhonePresenter get() {
    return phoneLoginPresenter(module);
  }

  public static PresenterModule_PhoneLoginPresenterFactory create(PresenterModule module) {
    return new PresenterModule_PhoneLoginPresenterFactory(module);
  }

  public static ILoginPhonePresenter phoneLoginPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.phoneLoginPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
