/*
 * Wraps PresenterModule.audioPopupPresenter() as a Provider of IAudioPopupPresenter. Each get()
 * call goes through the static helper, which invokes the module method anew and rejects a null
 * result.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IAudioPopupPresenter;

import javax.inject.Provider;

/**
 * Provides the IAudioPopupPresenter from PresenterModule.audioPopupPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_AudioPopupPresenterFactory implements Provider<IAudioPopupPresenter> {
  /**
   * Set once in the constructor and never checked for null here, so a null module surfaces as a
   * NullPointerException only when get() first runs.
   */
  private final PresenterModule module;

  public PresenterModule_AudioPopupPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IAudioPopupPresenter get() {
    return audioPopupPresenter(module);
  }

  public static PresenterModule_AudioPopupPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AudioPopupPresenterFactory(module);
  }

  public static IAudioPopupPresenter audioPopupPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.audioPopupPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
