/*
 * Supplies an ExchangeCrystalPresenter with its WebApi, IOssSupport and ILoginSupport through
 * three static setters that assign package-visible fields directly.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class ExchangeCrystalPresenterMembersInjector
    implements MembersInjector<ExchangeCrystalPresenter> {
  /**
   * The interface entry point throws UnsupportedOperationException on every call, even with a null
   * instance, before touching anything.
   */
  @Override
  public void injectMembers(ExchangeCrystalPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWebApi(ExchangeCrystalPresenter instance, WebApi webApi) {
    // A null webApi is stored without complaint.
    instance.webApi = webApi;
  }

  public static void injectOssService(ExchangeCrystalPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(ExchangeCrystalPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
