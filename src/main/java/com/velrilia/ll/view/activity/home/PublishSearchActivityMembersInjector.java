/*
 * Static setters that give a PublishSearchActivity its web API, router, OSS, login and IM
 * services. Each method writes one field from its argument.
 */
package com.velrilia.ll.view.activity.home;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class PublishSearchActivityMembersInjector {
  public static void injectWebApi(PublishSearchActivity instance, WebApi webApi) {
    instance.webApi=webApi;
  }

  public static void injectRouterService(PublishSearchActivity instance,
      IRouterManager routerService) {
    instance.routerService=routerService;
  }

  /**
   * Stores the OSS service as passed. A null is kept as null, and a second call replaces the first
   * value.
   */
  public static void injectOssService(PublishSearchActivity instance, IOssSupport ossService) {
    instance.ossService=ossService;
  }

  public static void injectLoginService(PublishSearchActivity instance,
      ILoginSupport loginService) {
    instance.loginService=loginService;
  }

  public static void injectImService(PublishSearchActivity instance, IImSupport imService) {
    instance.imService=imService;
  }
}
