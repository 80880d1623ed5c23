/*
 * Dagger provider for ISettingPresenter: get() goes through the static settingPresenter() to the
 * module's settingPresenter() on every call. The static create() builds the factory.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ISettingPresenter;

import javax.inject.Provider;

/**
 * Provides the ISettingPresenter from PresenterModule.settingPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_SettingPresenterFactory implements Provider<ISettingPresenter> {
  private final PresenterModule module;

  public PresenterModule_SettingPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ISettingPresenter get() {
    return settingPresenter(module);
  }

  public static PresenterModule_SettingPresenterFactory create(PresenterModule module) {
    return new PresenterModule_SettingPresenterFactory(module);
  }

  public static ISettingPresenter settingPresenter(PresenterModule instance) {
    // Turns a null from the module into a NullPointerException with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(
        instance.settingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
