/*
 * Static setters that fill a PersonalNewDetailActivity's router, personal-detail presenter, login,
 * IM, app-config and check services. Each method writes one field from its argument with no null
 * check, and a repeated call replaces the earlier value.
 */
package com.velrilia.ll.view.activity.home;

import com.pridedex.interfaces.presenter.IPersonalDetailPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IAppConfigSupport;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class PersonalNewDetailActivityMembersInjector {
  public static void injectRouterService(PersonalNewDetailActivity instance,
      IRouterManager routerService) {
    instance.routerService=routerService;
  }

  /**
   * The presenter is set the same way as the services; nothing orders the six calls, so a field
   * read before its setter runs is still unset.
   */
  public static void injectPersonalDetailPresenter(PersonalNewDetailActivity instance,
      IPersonalDetailPresenter personalDetailPresenter) {
    instance.personalDetailPresenter=personalDetailPresenter;
  }

  public static void injectLoginService(PersonalNewDetailActivity instance,
      ILoginSupport loginService) {
    instance.loginService=loginService;
  }

  public static void injectImService(PersonalNewDetailActivity instance, IImSupport imService) {
    instance.imService=imService;
  }

  public static void injectAppConfigSupport(PersonalNewDetailActivity instance,
      IAppConfigSupport iAppConfigSupport) {
    instance.iAppConfigSupport=iAppConfigSupport;
  }

  public static void injectCheckService(PersonalNewDetailActivity instance,
      ICheckSupport checkService) {
    instance.checkService=checkService;
  }
}
