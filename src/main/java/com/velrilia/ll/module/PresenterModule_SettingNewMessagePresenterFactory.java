/*
 * Dagger provider for ISettingNewMessagePresenter: each get() delegates to the module's
 * settingNewMessagePresenter(). The static create() builds the factory, and the static
 * settingNewMessagePresenter() lets component code call the module without one.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ISettingNewMessagePresenter;

import javax.inject.Provider;

/**
 * Provides the ISettingNewMessagePresenter from PresenterModule.settingNewMessagePresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_SettingNewMessagePresenterFactory implements Provider<ISettingNewMessagePresenter> {
  private final PresenterModule module;

  public PresenterModule_SettingNewMessagePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ISettingNewMessagePresenter get() {
    return settingNewMessagePresenter(module);
  }

  public static PresenterModule_SettingNewMessagePresenterFactory create(PresenterModule module) {
    return new PresenterModule_SettingNewMessagePresenterFactory(module);
  }

  public static ISettingNewMessagePresenter settingNewMessagePresenter(PresenterModule instance) {
    // The module must not return null; if it does, this throws a NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(
        instance.settingNewMessagePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
