/*
 * Injects five services into a WithdrawMorePresenter: WX, web API, OSS, login and IM support. As
 * in the other injectors that take IWxSupport, that provider is the first constructor parameter
 * and is resolved first. Each provider is asked once per injectMembers call, and a static setter
 * writes the value straight into the presenter field.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.IWxSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WithdrawMorePresenterMembersInjector implements MembersInjector<WithdrawMorePresenter> {
  private final Provider<IWxSupport> wxServiceProvider;
  private final Provider<WebApi> webApiProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<IImSupport> imServiceProvider;

  public WithdrawMorePresenterMembersInjector(Provider<IWxSupport> wxServiceProvider,
      Provider<WebApi> webApiProvider, Provider<IOssSupport> ossServiceProvider,
      Provider<ILoginSupport> loginServiceProvider, Provider<IImSupport> imServiceProvider) {
    this.wxServiceProvider = wxServiceProvider;
    this.webApiProvider = webApiProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.imServiceProvider = imServiceProvider;
  }

  /**
   * Order is wxService, webApi, ossService, loginService, imService. A throw at any get() leaves
   * earlier fields set and later ones unchanged.
   */
  @Override
  public void injectMembers(WithdrawMorePresenter instance) {
    injectWxService(instance, wxServiceProvider.get());
    injectWebApi(instance, webApiProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
  }

  /**
   * Can be used alone to replace only wxService on an existing presenter.
   */
  public static void injectWxService(WithdrawMorePresenter instance, IWxSupport wxService) {
    instance.wxService = wxService;
  }

  public static void injectWebApi(WithdrawMorePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(WithdrawMorePresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(WithdrawMorePresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(WithdrawMorePresenter instance, IImSupport imService) {
    instance.imService = imService;
  }
}
