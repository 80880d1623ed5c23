/*
 * Sets the IWxSupport, ILoginSupport and IAlipaySupport fields of an ActivityTcVipCenter through
 * Dagger's MembersInjector. The providers are held from construction. On every call, injectMembers
 * pulls one value from each and passes it to a static setter that assigns the field, in wx, login,
 * then Alipay order.
 */
package com.velrilia.ll.target.view.activity;

import com.pridedex.interfaces.support.IAlipaySupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IWxSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityTcVipCenterMembersInjector
    implements MembersInjector<ActivityTcVipCenter> {
  private final Provider<IWxSupport> wxServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<IAlipaySupport> alipayServiceProvider;

  public ActivityTcVipCenterMembersInjector(Provider<IWxSupport> wxServiceProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<IAlipaySupport> alipayServiceProvider) {
    this.wxServiceProvider = wxServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.alipayServiceProvider = alipayServiceProvider;
  }

  /**
   * No null check is made, so whatever a provider returns, null included, is written to the field.
   */
  @Override
  public void injectMembers(ActivityTcVipCenter instance) {
    injectWxService(instance, wxServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectAlipayService(instance, alipayServiceProvider.get());
  }

  /**
   * Public and static, so this one field can be set alone without an injector instance.
   */
  public static void injectWxService(ActivityTcVipCenter instance, IWxSupport wxService) {
    instance.wxService = wxService;
  }

  public static void injectLoginService(ActivityTcVipCenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectAlipayService(ActivityTcVipCenter instance,
      IAlipaySupport alipayService) {
    instance.alipayService = alipayService;
  }
}
