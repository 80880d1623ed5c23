/*
 * Hands an ExchangeCrystalListPresenter its WebApi, IOssSupport and ILoginSupport by writing
 * straight into its fields, which must therefore be visible within this package.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class ExchangeCrystalListPresenterMembersInjector
    implements MembersInjector<ExchangeCrystalListPresenter> {
  /**
   * Using this object as a MembersInjector always throws, so the three static setters are the way
   * to fill the presenter.
   */
  @Override
  public void injectMembers(ExchangeCrystalListPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWebApi(ExchangeCrystalListPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(ExchangeCrystalListPresenter instance,
      IOssSupport ossService) {
    // Each setter writes one field with no null check, so order is free and a repeat call
    // overwrites.
    instance.ossService = ossService;
  }

  public static void injectLoginService(ExchangeCrystalListPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
