/*
 * Sets only the settingPresenter field of a PrivacySetActivity through one static method; the
 * given reference is stored unchanged, null included, replacing any earlier value.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.ISettingPresenter;

import dagger.MembersInjector;

public final class PrivacySetActivityInjector implements MembersInjector<PrivacySetActivity> {
  @Override
  public void injectMembers(PrivacySetActivity instance) {
    // Members are set through the static inject method below.
  }

  public static void injectSettingPresenter(PrivacySetActivity instance,
      ISettingPresenter settingPresenter) {
    instance.settingPresenter = settingPresenter;
  }
}
