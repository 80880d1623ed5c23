/*
 * Static setters that place the web API, router, login and IM services into a ZhengHunActivity's
 * fields, one per method. Arguments are stored unchecked, and calling a setter again overwrites
 * the field.
 */
package com.velrilia.ll.view.activity.home;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class ZhengHunActivityMembersInjector {
  public static void injectWebApi(ZhengHunActivity instance, WebApi webApi) {
    instance.webApi=webApi;
  }

  public static void injectRouterService(ZhengHunActivity instance,
      IRouterManager routerService) {
    instance.routerService=routerService;
  }

  public static void injectLoginService(ZhengHunActivity instance,
      ILoginSupport loginService) {
    instance.loginService=loginService;
  }

  public static void injectImService(ZhengHunActivity instance, IImSupport imService) {
    instance.imService=imService;
  }
}
