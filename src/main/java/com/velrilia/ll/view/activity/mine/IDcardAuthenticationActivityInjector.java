/*
 * Sets the router, ID card certify presenter and config manager on an
 * IDcardAuthenticationActivity, one static assignment per field, with no required order.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.presenter.IIdCardCertifyPresenter;
import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

public final class IDcardAuthenticationActivityInjector implements MembersInjector<IDcardAuthenticationActivity> {
  @Override
  public void injectMembers(IDcardAuthenticationActivity instance) {
    // Members are set through the static inject methods below.
  }

  public static void injectRouterService(IDcardAuthenticationActivity instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  /**
   * The argument of type IIdCardCertifyPresenter is stored in idCardPresenter unchanged, null
   * included.
   */
  public static void injectIdCardPresenter(IDcardAuthenticationActivity instance,
      IIdCardCertifyPresenter idCardPresenter) {
    instance.idCardPresenter = idCardPresenter;
  }

  /**
   * Config manager assignment, independent of the other two setters.
   */
  public static void injectConfigService(IDcardAuthenticationActivity instance,
      IConfigManager configService) {
    instance.configService = configService;
  }
}
