/*
 * Dagger provider for ISettingContactUsPresenter: each get() goes to the module's
 * settingContactUsPresenter(). The static create() builds the factory, and the static
 * settingContactUsPresenter() lets component code reach the module without one.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ISettingContactUsPresenter;

import javax.inject.Provider;

/**
 * Provides the ISettingContactUsPresenter from PresenterModule.settingContactUsPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_SettingContactUsPresenterFactory implements Provider<ISettingContactUsPresenter> {
  private final PresenterModule module;

  public PresenterModule_SettingContactUsPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ISettingContactUsPresenter get() {
    return settingContactUsPresenter(module);
  }

  public static PresenterModule_SettingContactUsPresenterFactory create(PresenterModule module) {
    return new PresenterModule_SettingContactUsPresenterFactory(module);
  }

  public static ISettingContactUsPresenter settingContactUsPresenter(PresenterModule instance) {
    // A null result fails here with a NullPointerException carrying this message, so callers never
    // see null.
    return Preconditions.checkNotNull(
        instance.settingContactUsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
