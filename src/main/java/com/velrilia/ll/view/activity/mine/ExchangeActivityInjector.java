/*
 * Sets the router, login support, crystal-exchange presenter and check support on an
 * ExchangeActivity, one static method per field, with no ordering between the calls.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IExchangeCrystalPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class ExchangeActivityInjector implements MembersInjector<ExchangeActivity> {
  @Override
  public void injectMembers(ExchangeActivity instance) {
    // Members are set through the static inject methods below.
  }

  /**
   * Direct field writes like this one need the activity fields to be visible from this package;
   * nulls are stored unchanged and repeat calls overwrite.
   */
  public static void injectRouterService(ExchangeActivity instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(ExchangeActivity instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectExchangeCrystalPresenter(ExchangeActivity instance,
      IExchangeCrystalPresenter exchangeCrystalPresenter) {
    instance.exchangeCrystalPresenter = exchangeCrystalPresenter;
  }

  public static void injectCheckService(ExchangeActivity instance, ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
