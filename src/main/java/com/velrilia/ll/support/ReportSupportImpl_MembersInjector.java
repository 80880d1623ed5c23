/*
 * Sets the four dependency fields of a ReportSupportImpl for Dagger. An injector is made through
 * create, which holds one Provider per dependency without calling any. injectMembers then asks
 * each Provider once and hands the result to a static setter that writes the field directly, so
 * the target needs no setters of its own.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportSupportImpl_MembersInjector
    implements MembersInjector<ReportSupportImpl> {
  /**
   * Each field holds a Provider, not a value, so every injection asks for a value again.
   */
  private final Provider<WebApi> webApiProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  private final Provider<IOssSupport> ossServiceProvider;

  private final Provider<IRouterManager> routerServiceProvider;

  public ReportSupportImpl_MembersInjector(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider, Provider<IOssSupport> ossServiceProvider,
      Provider<IRouterManager> routerServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public void injectMembers(final ReportSupportImpl instance) {
    // Order is webApi, loginService, ossService, routerService; an exception from a Provider stops
    // the sequence, leaving the earlier fields set and the later ones untouched.
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Dagger calls this factory; it only stores the providers, so creating an injector has no side
   * effects.
   */
  public static MembersInjector<ReportSupportImpl> create(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider, Provider<IOssSupport> ossServiceProvider,
      Provider<IRouterManager> routerServiceProvider) {
    return new ReportSupportImpl_MembersInjector(webApiProvider, loginServiceProvider, ossServiceProvider, routerServiceProvider);
  }

  /**
   * Writes ReportSupportImpl.webApi directly; that field must not be made private, and a null
   * argument is stored without a check.
   */
  public static void injectWebApi(ReportSupportImpl instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(ReportSupportImpl instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectOssService(ReportSupportImpl instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  /**
   * Overwrites any routerService already present on the instance.
   */
  public static void injectRouterService(ReportSupportImpl instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }
}
