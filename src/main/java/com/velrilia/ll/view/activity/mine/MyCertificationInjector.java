/*
 * Static setters that store an IWxSupport service, router, login service, config manager and
 * certify presenter onto a MyCertificationActivity by direct field assignment. Each writes a
 * single field with no check, and they can run in any order. Any field whose setter is never
 * called keeps Java's default of null, and a later call silently replaces the earlier instance.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.presenter.ICertifyPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IWxSupport;

import dagger.MembersInjector;

public final class MyCertificationInjector {
  public static void setWxService(MyCertificationActivity instance, IWxSupport wxService) {
    instance.wxService = wxService;
  }

  public static void setRouterService(MyCertificationActivity instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void setLoginService(MyCertificationActivity instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void setConfigService(MyCertificationActivity instance, IConfigManager configService) {
    instance.configService = configService;
  }

  public static void setCertifyPresenter(MyCertificationActivity instance, ICertifyPresenter certifyPresenter) {
    instance.certifyPresenter = certifyPresenter;
  }
}
