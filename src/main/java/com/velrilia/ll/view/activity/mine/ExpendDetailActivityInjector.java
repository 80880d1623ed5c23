/*
 * Sets the router and expend-detail presenter on an ExpendDetailActivity through two independent
 * static field assignments.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IExpendDetailPresenter;
import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

public final class ExpendDetailActivityInjector implements MembersInjector<ExpendDetailActivity> {
  @Override
  public void injectMembers(ExpendDetailActivity instance) {
    // Members are set through the static inject methods below.
  }

  public static void injectRouterService(ExpendDetailActivity instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  /**
   * Stores the presenter reference as given, null included; calling again replaces the previous
   * one.
   */
  public static void injectExpendDetailPresenter(ExpendDetailActivity instance,
      IExpendDetailPresenter expendDetailPresenter) {
    instance.expendDetailPresenter = expendDetailPresenter;
  }
}
