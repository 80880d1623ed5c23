/*
 * Sets the contact-us presenter of a SettingContactUsActivity through one static setter, and
 * injectMembers leaves the instance untouched.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.ISettingContactUsPresenter;

import dagger.MembersInjector;

public final class SettingContactUsActivityInjector implements MembersInjector<SettingContactUsActivity> {

  public static void injectSettingContactUsPresenter(
      SettingContactUsActivity instance, ISettingContactUsPresenter settingContactUsPresenter) {
    // Stores the argument as given, overwriting any earlier presenter, null included.
    instance.settingContactUsPresenter = settingContactUsPresenter;
  }

  @Override
  public void injectMembers(SettingContactUsActivity instance) {
    // Injection goes through the static setters.
  }
}
