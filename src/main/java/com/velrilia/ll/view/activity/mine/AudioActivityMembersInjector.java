/*
 * Sets the audio presenter field of an AudioActivity, either from the stored Dagger provider when
 * injectMembers runs or directly through the static setter.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IAudioPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioActivityMembersInjector implements MembersInjector<AudioActivity> {
  private final Provider<IAudioPresenter> audioPresenterProvider;

  public AudioActivityMembersInjector(Provider<IAudioPresenter> audioPresenterProvider) {
    this.audioPresenterProvider = audioPresenterProvider;
  }

  @Override
  public void injectMembers(AudioActivity instance) {
    // Resolved at injection time, not when the injector is built.
    instance.audioPresenter = audioPresenterProvider.get();
  }

  public static void injectAudioPresenter(AudioActivity instance,
      IAudioPresenter audioPresenter) {
    instance.audioPresenter = audioPresenter;
  }
}
