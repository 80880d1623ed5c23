/*
 * Static setters that copy five services (web API, router, OSS, login and IM) into the matching
 * package-visible fields of a MessageNotificationActivity. They perform no validation, so a null
 * argument passes through unchanged, and a later call replaces an earlier value.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class MessageNotificationInjector {
  /**
   * The WebApi reference is stored as given; this class never creates or releases it.
   */
  public static void setWebApi(MessageNotificationActivity instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void setRouterService(MessageNotificationActivity instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void setOssService(MessageNotificationActivity instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void setLoginService(MessageNotificationActivity instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void setImService(MessageNotificationActivity instance, IImSupport imService) {
    instance.imService = imService;
  }
}
