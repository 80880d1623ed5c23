/*
 * Supplies a SettingPresenter with its WebApi, ILoginSupport and IImSupport by direct field
 * assignment; it sets no IOssSupport.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class SettingPresenterMembersInjector implements MembersInjector<SettingPresenter> {
  /**
   * Every call throws UnsupportedOperationException without touching the instance.
   */
  @Override
  public void injectMembers(SettingPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWebApi(SettingPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(SettingPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(SettingPresenter instance, IImSupport imService) {
    // The three setters write separate fields, so call order does not matter.
    instance.imService = imService;
  }
}
