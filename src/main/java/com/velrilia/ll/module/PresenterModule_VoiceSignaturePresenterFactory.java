/*
 * Wraps PresenterModule so it can supply IVoiceSignaturePresenter through the javax.inject
 * Provider interface. create() and the constructor are interchangeable ways to build the factory;
 * get() delegates to the static helper, which calls the module method on each request without
 * storing the result.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IVoiceSignaturePresenter;

import javax.inject.Provider;

public final class PresenterModule_VoiceSignaturePresenterFactory implements Provider<IVoiceSignaturePresenter> {
  private final PresenterModule module;

  public PresenterModule_VoiceSignaturePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IVoiceSignaturePresenter get() {
    return voiceSignaturePresenter(module);
  }

  public static PresenterModule_VoiceSignaturePresenterFactory create(PresenterModule module) {
    return new PresenterModule_VoiceSignaturePresenterFactory(module);
  }

  public static IVoiceSignaturePresenter voiceSignaturePresenter(PresenterModule instance) {
    // If voiceSignaturePresenter() returns null, Dagger's checkNotNull throws here with this
    // message, so dependents never receive a null presenter.
    return Preconditions.checkNotNull(
        instance.voiceSignaturePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
