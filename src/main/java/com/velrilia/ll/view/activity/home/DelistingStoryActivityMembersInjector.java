/*
 * Static setters that give a DelistingStoryActivity its web API, router, login and IM services,
 * one field per method. Each stores its argument as is, so a null stays null and a repeated call
 * replaces the earlier value. The four calls need no particular order.
 */
package com.velrilia.ll.view.activity.home;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class DelistingStoryActivityMembersInjector {
  public static void injectWebApi(DelistingStoryActivity instance, WebApi webApi) {
    instance.webApi=webApi;
  }

  public static void injectRouterService(DelistingStoryActivity instance,
      IRouterManager routerService) {
    instance.routerService=routerService;
  }

  public static void injectLoginService(DelistingStoryActivity instance,
      ILoginSupport loginService) {
    instance.loginService=loginService;
  }

  public static void injectImService(DelistingStoryActivity instance, IImSupport imService) {
    instance.imService=imService;
  }
}
