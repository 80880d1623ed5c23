/*
 * Fills a SettingNewMessagePresenter's WebApi, ILoginSupport and IImSupport fields through three
 * static setters, each assigning one field and independent of the others.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class SettingNewMessagePresenterMembersInjector implements MembersInjector<SettingNewMessagePresenter> {
  /**
   * Calling this leaves all three fields unchanged.
   */
  @Override
  public void injectMembers(SettingNewMessagePresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(SettingNewMessagePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(SettingNewMessagePresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  /**
   * A null IImSupport is stored as given.
   */
  public static void injectImService(SettingNewMessagePresenter instance, IImSupport imService) {
    instance.imService = imService;
  }
}
