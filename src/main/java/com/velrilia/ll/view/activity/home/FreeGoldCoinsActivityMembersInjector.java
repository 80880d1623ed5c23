/*
 * Static setters that store the web API, router, login and IM services into a
 * FreeGoldCoinsActivity's fields, one per method. Arguments are stored unchecked, so null passes
 * through and a later call overwrites.
 */
package com.velrilia.ll.view.activity.home;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class FreeGoldCoinsActivityMembersInjector {
  public static void injectWebApi(FreeGoldCoinsActivity instance, WebApi webApi) {
    instance.webApi=webApi;
  }

  public static void injectRouterService(FreeGoldCoinsActivity instance,
      IRouterManager routerService) {
    instance.routerService=routerService;
  }

  public static void injectLoginService(FreeGoldCoinsActivity instance,
      ILoginSupport loginService) {
    instance.loginService=loginService;
  }

  public static void injectImService(FreeGoldCoinsActivity instance, IImSupport imService) {
    instance.imService=imService;
  }
}
