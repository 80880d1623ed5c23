/*
 * Fills a BankCardPresenter's WebApi and ILoginSupport fields through two static assignments, and
 * the Dagger injectMembers body sets nothing.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class BankCardPresenterMembersInjector implements MembersInjector<BankCardPresenter> {
  @Override
  public void injectMembers(BankCardPresenter instance) {
    // Members are injected through the static methods below.
  }

  /**
   * The presenter field cannot be private, or this same-package assignment would not compile.
   */
  public static void injectWebApi(BankCardPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(BankCardPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
