/*
 * get() delegates to the static personalDetailPresenter helper, which asks PresenterModule for an
 * IPersonalDetailPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IPersonalDetailPresenter;

import javax.inject.Provider;

/**
 * Provides the IPersonalDetailPresenter from PresenterModule.personalDetailPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_PersonalDetailPresenterFactory implements Provider<IPersonalDetailPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_PersonalDetailPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IPersonalDetailPresenter get() {
    return personalDetailPresenter(module);
  }

  /**
   * Same as calling the constructor; a new factory is built on each call.
   */
  public static PresenterModule_PersonalDetailPresenterFactory create(PresenterModule module) {
    return new PresenterModule_PersonalDetailPresenterFactory(module);
  }

  public static IPersonalDetailPresenter personalDetailPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException with the message below rather than
    // being returned.
    return Preconditions.checkNotNull(
        instance.personalDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
