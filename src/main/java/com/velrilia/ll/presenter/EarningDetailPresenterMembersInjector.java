/*
 * Fills an EarningDetailPresenter's WebApi, IOssSupport and ILoginSupport fields, one static
 * method each. The methods share no state and can be called in any order.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class EarningDetailPresenterMembersInjector implements MembersInjector<EarningDetailPresenter> {
  /**
   * Calling this leaves all three fields as they were.
   */
  @Override
  public void injectMembers(EarningDetailPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(EarningDetailPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(EarningDetailPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  /**
   * A later call replaces the stored loginService.
   */
  public static void injectLoginService(EarningDetailPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
