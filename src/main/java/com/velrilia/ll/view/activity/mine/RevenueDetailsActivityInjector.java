/*
 * Sets the router and earnings-detail presenter fields of a RevenueDetailsActivity through two
 * static setters, and injectMembers itself assigns nothing.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IEarningDetailPresenter;
import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

public final class RevenueDetailsActivityInjector implements MembersInjector<RevenueDetailsActivity> {

  public static void injectRouterService(
      RevenueDetailsActivity instance, IRouterManager routerService) {
    // A plain field write with no checks, so a second call replaces the first value.
    instance.routerService = routerService;
  }

  public static void injectEarningDetailPresenter(
      RevenueDetailsActivity instance, IEarningDetailPresenter earningDetailPresenter) {
    instance.earningDetailPresenter = earningDetailPresenter;
  }

  @Override
  public void injectMembers(RevenueDetailsActivity instance) {
    // Injection goes through the static setters.
  }
}
