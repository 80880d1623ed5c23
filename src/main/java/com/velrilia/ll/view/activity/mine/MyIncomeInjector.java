/*
 * Static setters that assign a router service, login service, income presenter and check service
 * to a MyIncomeActivity's package-visible fields. Each call is a bare reference assignment with no
 * null check, and a repeat call overwrites the previous value.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IIncomeInfoPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class MyIncomeInjector {
  public static void setRouterService(MyIncomeActivity instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void setLoginService(MyIncomeActivity instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void setIncomePresenter(MyIncomeActivity instance,
      IIncomeInfoPresenter incomePresenter) {
    instance.incomePresenter = incomePresenter;
  }

  public static void setCheckService(MyIncomeActivity instance, ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
