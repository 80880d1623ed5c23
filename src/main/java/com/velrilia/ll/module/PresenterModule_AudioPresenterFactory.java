/*
 * Exposes PresenterModule.audioPresenter() through the Provider interface by routing get() through
 * a static helper, which other code can also call directly with any module instance.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IAudioPresenter;

import javax.inject.Provider;

/**
 * Provides the IAudioPresenter from PresenterModule.audioPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_AudioPresenterFactory implements Provider<IAudioPresenter> {
  private final PresenterModule module;

  public PresenterModule_AudioPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IAudioPresenter get() {
    return audioPresenter(module);
  }

  public static PresenterModule_AudioPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AudioPresenterFactory(module);
  }

  /**
   * Calls the module on every invocation. A null return triggers a NullPointerException from
   * checkNotNull rather than passing null on to the caller of get().
   */
  public static IAudioPresenter audioPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.audioPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
