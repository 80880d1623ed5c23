/*
 * Sets the router and income-detail presenter on an IncomeInfoDetailActivity through two static
 * field assignments that can run in either order.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IIncomeInfoDetailPresenter;
import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

public final class IncomeInfoDetailActivityInjector implements MembersInjector<IncomeInfoDetailActivity> {
  @Override
  public void injectMembers(IncomeInfoDetailActivity instance) {
    // Members are set through the static inject methods below.
  }

  public static void injectRouterService(IncomeInfoDetailActivity instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  /**
   * Stores the presenter as given; a later call replaces it and a null argument clears it.
   */
  public static void injectIncomeDetailPresenter(IncomeInfoDetailActivity instance,
      IIncomeInfoDetailPresenter incomeDetailPresenter) {
    instance.incomeDetailPresenter = incomeDetailPresenter;
  }
}
