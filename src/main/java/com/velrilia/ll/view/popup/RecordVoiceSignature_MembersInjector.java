/*
 * Fills a RecordVoiceSignature's audio presenter and config fields from two providers.
 * injectMembers takes one value from each provider and passes it to a static method that does the
 * field write. The static methods also work on their own.
 */
package com.velrilia.ll.view.popup;

import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.presenter.IAudioPopupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built RecordVoiceSignature, so those
 * fields must stay non-private and keep these names and types.
 */
public final class RecordVoiceSignature_MembersInjector implements MembersInjector<RecordVoiceSignature> {
  private final Provider<IAudioPopupPresenter> audioPopupPresenterProvider;

  private final Provider<IConfigManager> configServiceProvider;

  /**
   * Keeps the providers without calling them, so nothing is built until injection.
   */
  public RecordVoiceSignature_MembersInjector(Provider<IAudioPopupPresenter> audioPopupPresenterProvider,
      Provider<IConfigManager> configServiceProvider) {
    this.audioPopupPresenterProvider = audioPopupPresenterProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public void injectMembers(RecordVoiceSignature instance) {
    // The audio presenter is written first and the config second. If the config provider throws,
    // audioPopupPresenter is set but configService is not.
    injectAudioPopupPresenter(instance, audioPopupPresenterProvider.get());
    injectConfigService(instance, configServiceProvider.get());
  }

  public static MembersInjector<RecordVoiceSignature> create(Provider<IAudioPopupPresenter> audioPopupPresenterProvider,
      Provider<IConfigManager> configServiceProvider) {
    return new RecordVoiceSignature_MembersInjector(audioPopupPresenterProvider, configServiceProvider);
  }

  public static void injectAudioPopupPresenter(RecordVoiceSignature instance, IAudioPopupPresenter audioPopupPresenter) {
    instance.audioPopupPresenter = audioPopupPresenter;
  }

  public static void injectConfigService(RecordVoiceSignature instance, IConfigManager configService) {
    instance.configService = configService;
  }
}
