/*
 * Assigns five collaborators to a ChargePresenter through one static setter each: IWxSupport,
 * WebApi, ILoginSupport, IDiamondSupport and IRechargeSupport. The injectMembers override is
 * empty, so all five setters have to be called for the presenter to hold every reference, and they
 * are independent of one another.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IDiamondSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IRechargeSupport;
import com.pridedex.interfaces.support.IWxSupport;

import dagger.MembersInjector;

public final class ChargePresenterMembersInjector implements MembersInjector<ChargePresenter> {
  @Override
  public void injectMembers(ChargePresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWxService(ChargePresenter instance, IWxSupport wxService) {
    instance.wxService = wxService;
  }

  public static void injectWebApi(ChargePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(ChargePresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectDiamondService(ChargePresenter instance, IDiamondSupport diamondService) {
    instance.diamondService = diamondService;
  }

  /**
   * Stores an IRechargeSupport in the field named chargeService.
   */
  public static void injectChargeService(ChargePresenter instance, IRechargeSupport chargeService) {
    instance.chargeService = chargeService;
  }
}
