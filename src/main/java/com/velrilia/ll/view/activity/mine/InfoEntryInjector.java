/*
 * Static setters that assign eight collaborators (web API, router, OSS, two login, presenter, IM
 * and config services) directly onto an InfoEntryActivity's package-visible fields. Each setter
 * touches one field only and none checks for null. The activity sees whatever value was passed,
 * and calling a setter again overwrites the earlier value.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.presenter.IInfoEntryPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class InfoEntryInjector {
  public static void setWebApi(InfoEntryActivity instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void setRouterService(InfoEntryActivity instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void setOssService(InfoEntryActivity instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  /**
   * loginServiceImpl and loginService are separate fields of the same ILoginSupport type, and this
   * setter fills only the first. Both setters must be called for both fields to be set.
   */
  public static void setLoginServiceImpl(InfoEntryActivity instance, ILoginSupport loginServiceImpl) {
    instance.loginServiceImpl = loginServiceImpl;
  }

  public static void setLoginService(InfoEntryActivity instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void setInfoEntryPresenter(InfoEntryActivity instance,
      IInfoEntryPresenter infoEntryPresenter) {
    instance.infoEntryPresenter = infoEntryPresenter;
  }

  public static void setImService(InfoEntryActivity instance, IImSupport imService) {
    instance.imService = imService;
  }

  public static void setConfigService(InfoEntryActivity instance, IConfigManager configService) {
    instance.configService = configService;
  }
}
