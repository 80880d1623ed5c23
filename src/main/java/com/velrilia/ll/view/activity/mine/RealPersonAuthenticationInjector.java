/*
 * Sets the router, real-person certify presenter and config manager on a
 * RealPersonAuthenticationActivity, one static assignment per field, in any order.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.presenter.IRealCertifyPresenter;
import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

public final class RealPersonAuthenticationInjector implements MembersInjector<RealPersonAuthenticationActivity> {
  @Override
  public void injectMembers(RealPersonAuthenticationActivity instance) {
    // Members are set through the static inject methods below.
  }

  public static void injectRouterService(RealPersonAuthenticationActivity instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  /**
   * Stores the presenter into realCertifyPersenter unchanged; null is accepted and a later call
   * replaces it.
   */
  public static void injectRealCertifyPresenter(RealPersonAuthenticationActivity instance,
      IRealCertifyPresenter realCertifyPersenter) {
    instance.realCertifyPersenter = realCertifyPersenter;
  }

  /**
   * Independent of the other two setters; the activity can receive its config manager before or
   * after them.
   */
  public static void injectConfigService(RealPersonAuthenticationActivity instance,
      IConfigManager configService) {
    instance.configService = configService;
  }
}
