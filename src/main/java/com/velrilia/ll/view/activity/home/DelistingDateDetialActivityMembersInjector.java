/*
 * Static setters that put the web API, router, login and IM services into a
 * DelistingDateDetialActivity's fields. Each writes its argument straight into the field with no
 * check, so a null argument leaves the field null and a second call overwrites the first. Nothing
 * here fixes an order between the four calls.
 */
package com.velrilia.ll.view.activity.home;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class DelistingDateDetialActivityMembersInjector {
  public static void injectWebApi(DelistingDateDetialActivity instance, WebApi webApi) {
    instance.webApi=webApi;
  }

  public static void injectRouterService(DelistingDateDetialActivity instance,
      IRouterManager routerService) {
    instance.routerService=routerService;
  }

  public static void injectLoginService(DelistingDateDetialActivity instance,
      ILoginSupport loginService) {
    instance.loginService=loginService;
  }

  public static void injectImService(DelistingDateDetialActivity instance, IImSupport imService) {
    instance.imService=imService;
  }
}
