/*
 * Sets the router, login support, crystal exchange list presenter and check support on an
 * ExchangeRecordListActivity; each static method assigns exactly one field and returns nothing, so
 * a skipped call leaves that field at whatever value it already held.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IExchangeCrystalListPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class ExchangeRecordListActivityInjector implements MembersInjector<ExchangeRecordListActivity> {
  @Override
  public void injectMembers(ExchangeRecordListActivity instance) {
    // Members are set through the static inject methods below.
  }

  public static void injectRouterService(ExchangeRecordListActivity instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(ExchangeRecordListActivity instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  /**
   * The argument is stored unchanged, null included, replacing any earlier presenter on the same
   * instance.
   */
  public static void injectExchangeCrystalListPresenter(ExchangeRecordListActivity instance,
      IExchangeCrystalListPresenter exchangeCrystalListPresenter) {
    instance.exchangeCrystalListPresenter = exchangeCrystalListPresenter;
  }

  /**
   * Independent of the other setters; order among them does not matter.
   */
  public static void injectCheckService(ExchangeRecordListActivity instance,
      ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
