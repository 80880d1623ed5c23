/*
 * Gives a SetWechatPresenter its WebApi and ILoginSupport references through two independent
 * static assignments, and injectMembers writes nothing.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class SetWechatPresenterMembersInjector implements MembersInjector<SetWechatPresenter> {
  @Override
  public void injectMembers(SetWechatPresenter instance) {
    // Members are injected through the static methods below.
  }

  /**
   * The argument is stored without a null check, overwriting any earlier webApi.
   */
  public static void injectWebApi(SetWechatPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(SetWechatPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
