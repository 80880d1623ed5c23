/*
 * Static setters that hand a FateMatchingActivity its six collaborators: web API, router, OSS,
 * login, IM and check services. There is one field per method, and nothing ties the setters to a
 * call order.
 */
package com.velrilia.ll.view.activity.home;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class FateMatchingActivityMembersInjector {
  public static void injectWebApi(FateMatchingActivity instance, WebApi webApi) {
    // Each setter assigns its argument directly, with no null check. A null leaves the field null,
    // and calling a setter again replaces the earlier value.
    instance.webApi=webApi;
  }

  public static void injectRouterService(FateMatchingActivity instance,
      IRouterManager routerService) {
    instance.routerService=routerService;
  }

  public static void injectOssService(FateMatchingActivity instance, IOssSupport ossService) {
    instance.ossService=ossService;
  }

  public static void injectLoginService(FateMatchingActivity instance,
      ILoginSupport loginService) {
    instance.loginService=loginService;
  }

  public static void injectImService(FateMatchingActivity instance, IImSupport imService) {
    instance.imService=imService;
  }

  public static void injectCheckService(FateMatchingActivity instance,
      ICheckSupport checkService) {
    instance.checkService=checkService;
  }
}
