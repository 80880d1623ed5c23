/*
 * Fills a PayPopup's seven collaborators: its pay presenter, the Wx and Alipay supports, app
 * config, router, login and the WebApi. The constructor only keeps the seven providers.
 * injectMembers then asks each provider for one value, in field order, and hands it to a static
 * method that writes that single field.
 */
package com.velrilia.ll.view.popup;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.presenter.IPayPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IAlipaySupport;
import com.pridedex.interfaces.support.IAppConfigSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IWxSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built PayPopup, so those
 * fields must stay non-private and keep these names and types.
 */
public final class PayPopup_MembersInjector implements MembersInjector<PayPopup> {
  private final Provider<IPayPresenter> payPresenterProvider;

  private final Provider<IWxSupport> wxServiceProvider;

  private final Provider<IAlipaySupport> alipayServiceProvider;

  private final Provider<IAppConfigSupport> appConfigSupportProvider;

  private final Provider<IRouterManager> routerServiceProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  private final Provider<WebApi> webApiProvider;

  /**
   * All seven parameter types differ, so a swapped pair fails to compile instead of injecting the
   * wrong object.
   */
  public PayPopup_MembersInjector(Provider<IPayPresenter> payPresenterProvider,
      Provider<IWxSupport> wxServiceProvider,
      Provider<IAlipaySupport> alipayServiceProvider,
      Provider<IAppConfigSupport> appConfigSupportProvider,
      Provider<IRouterManager> routerServiceProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<WebApi> webApiProvider) {
    // Only stores the providers. No dependency is created until injectMembers runs.
    this.payPresenterProvider = payPresenterProvider;
    this.wxServiceProvider = wxServiceProvider;
    this.alipayServiceProvider = alipayServiceProvider;
    this.appConfigSupportProvider = appConfigSupportProvider;
    this.routerServiceProvider = routerServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.webApiProvider = webApiProvider;
  }

  @Override
  public void injectMembers(PayPopup instance) {
    // Seven get() calls happen per injection. A provider that throws partway leaves the earlier
    // fields set and the later ones, down to webApi, unset. Calling injectMembers again fetches
    // fresh values from every provider.
    injectPayPresenter(instance, payPresenterProvider.get());
    injectWxService(instance, wxServiceProvider.get());
    injectAlipayService(instance, alipayServiceProvider.get());
    injectAppConfigSupport(instance, appConfigSupportProvider.get());
    injectRouterService(instance, routerServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectWebApi(instance, webApiProvider.get());
  }

  public static MembersInjector<PayPopup> create(Provider<IPayPresenter> payPresenterProvider,
      Provider<IWxSupport> wxServiceProvider,
      Provider<IAlipaySupport> alipayServiceProvider,
      Provider<IAppConfigSupport> appConfigSupportProvider,
      Provider<IRouterManager> routerServiceProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<WebApi> webApiProvider) {
    // Builds the same object as the constructor, typed as MembersInjector.
    return new PayPopup_MembersInjector(payPresenterProvider, wxServiceProvider, alipayServiceProvider, appConfigSupportProvider, routerServiceProvider, loginServiceProvider, webApiProvider);
  }

  public static void injectPayPresenter(PayPopup instance, IPayPresenter payPresenter) {
    instance.payPresenter = payPresenter;
  }

  public static void injectWxService(PayPopup instance, IWxSupport wxService) {
    instance.wxService = wxService;
  }

  public static void injectAlipayService(PayPopup instance, IAlipaySupport alipayService) {
    instance.alipayService = alipayService;
  }

  public static void injectAppConfigSupport(PayPopup instance, IAppConfigSupport appConfigSupport) {
    // The target field is named iAppConfigSupport, not appConfigSupport. A rename on either side
    // of PayPopup has to keep this assignment in step.
    instance.iAppConfigSupport = appConfigSupport;
  }

  public static void injectRouterService(PayPopup instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(PayPopup instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectWebApi(PayPopup instance, WebApi webApi) {
    // Like every inject method here, assigns the value as given, null included, with no check.
    instance.webApi = webApi;
  }
}
