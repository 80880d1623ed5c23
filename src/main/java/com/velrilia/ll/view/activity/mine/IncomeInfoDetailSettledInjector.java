/*
 * Static setters that write a router service and a presenter straight into an
 * IncomeInfoDetailSettledActivity's fields, so those fields must be visible in this package.
 * Neither setter checks for null, and they may run in either order.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IIncomeInfoDetailSettledPresenter;
import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

public final class IncomeInfoDetailSettledInjector {
  public static void setRouterService(IncomeInfoDetailSettledActivity instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void setIncomeDetailSettledPresenter(IncomeInfoDetailSettledActivity instance,
      IIncomeInfoDetailSettledPresenter incomeDetailSettledPresenter) {
    instance.incomeDetailSettledPresenter = incomeDetailSettledPresenter;
  }
}
