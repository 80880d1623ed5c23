/*
 * Sets a CouponPresenter's WebApi, IOssSupport and ILoginSupport fields, each through its own
 * static method, and the injectMembers override writes nothing.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class CouponPresenterMembersInjector implements MembersInjector<CouponPresenter> {
  @Override
  public void injectMembers(CouponPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(CouponPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  /**
   * Assigns directly, so the field must be reachable from this package, which means it is not
   * private.
   */
  public static void injectOssService(CouponPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(CouponPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
