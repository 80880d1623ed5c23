/*
 * Sets ChargeSettingPresenter's WebApi and ILoginSupport fields through two static methods that
 * each perform one unchecked assignment.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class ChargeSettingPresenterMembersInjector implements MembersInjector<ChargeSettingPresenter> {
  /**
   * Calling this changes nothing on the instance.
   */
  @Override
  public void injectMembers(ChargeSettingPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(ChargeSettingPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  /**
   * Overwrites loginService on every call.
   */
  public static void injectLoginService(ChargeSettingPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
