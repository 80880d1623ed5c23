/*
 * Sets a PayPresenter's IWxSupport, WebApi, ILoginSupport, IDiamondSupport and IRechargeSupport
 * fields, one static method each, using plain assignment with no validation.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IDiamondSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IRechargeSupport;
import com.pridedex.interfaces.support.IWxSupport;

import dagger.MembersInjector;

public final class PayPresenterMembersInjector implements MembersInjector<PayPresenter> {
  /**
   * Throws for any input, so this interface method never fills the five fields.
   */
  @Override
  public void injectMembers(PayPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWxService(PayPresenter instance, IWxSupport wxService) {
    instance.wxService = wxService;
  }

  public static void injectWebApi(PayPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(PayPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectDiamondService(PayPresenter instance, IDiamondSupport diamondService) {
    // Independent of the other setters; a later call replaces diamondService.
    instance.diamondService = diamondService;
  }

  public static void injectChargeService(PayPresenter instance, IRechargeSupport chargeService) {
    // The IRechargeSupport value is stored in the chargeService field; the names differ, so look
    // for chargeService in the presenter.
    instance.chargeService = chargeService;
  }
}
