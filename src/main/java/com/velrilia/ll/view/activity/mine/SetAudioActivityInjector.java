/*
 * Sets the greeting presenter and config manager fields of a SetAudioActivity through two static
 * setters, while injectMembers leaves the instance unchanged.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.presenter.IGreetingPresenter;

import dagger.MembersInjector;

public final class SetAudioActivityInjector implements MembersInjector<SetAudioActivity> {

  public static void injectGreetingPresenter(
      SetAudioActivity instance, IGreetingPresenter greetingPresenter) {
    // Writes the argument as given, so null clears the field.
    instance.greetingPresenter = greetingPresenter;
  }

  public static void injectConfigService(SetAudioActivity instance, IConfigManager configService) {
    instance.configService = configService;
  }

  @Override
  public void injectMembers(SetAudioActivity instance) {
    // Injection goes through the static setters.
  }
}
