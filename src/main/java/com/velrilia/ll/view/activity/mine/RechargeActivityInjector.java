/*
 * Fills seven service fields of a RechargeActivity, from WeChat and Alipay support to the charge
 * presenter, through one static setter each. injectMembers is empty, so an instance gets these
 * fields only through the static setters. Each setter writes its field as given, null included.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.presenter.IChargePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IAlipaySupport;
import com.pridedex.interfaces.support.IAppConfigSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IWxSupport;

import dagger.MembersInjector;

public final class RechargeActivityInjector implements MembersInjector<RechargeActivity> {

  /**
   * The setters share no state and check nothing, so they can run in any order, and a later call
   * replaces an earlier value.
   */
  public static void injectWxService(RechargeActivity instance, IWxSupport wxService) {
    instance.wxService = wxService;
  }

  public static void injectWebApi(RechargeActivity instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectRouterService(RechargeActivity instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(RechargeActivity instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectAppConfigSupport(
      RechargeActivity instance, IAppConfigSupport iAppConfigSupport) {
    instance.iAppConfigSupport = iAppConfigSupport;
  }

  public static void injectChargePresenter(
      RechargeActivity instance, IChargePresenter chargePresenter) {
    instance.chargePresenter = chargePresenter;
  }

  public static void injectAlipayService(
      RechargeActivity instance, IAlipaySupport alipayService) {
    instance.alipayService = alipayService;
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    // Injection goes through the static setters.
  }
}
