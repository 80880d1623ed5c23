/*
 * Injects five collaborators into a FloatingSupportImpl: web API, OSS support, login support,
 * check support and the router manager. The constructor and create hold the five providers without
 * calling them. Each injectMembers call queries every provider once, in that order, and writes
 * each value into the instance through its static setter, so the instance's fields reflect the
 * providers at call time.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FloatingSupportImpl_MembersInjector implements MembersInjector<FloatingSupportImpl> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<ICheckSupport> checkServiceProvider;
  /**
   * Supplies the IRouterManager that injectMembers writes last, into routerService.
   */
  private final Provider<IRouterManager> routerServiceProvider;

  public FloatingSupportImpl_MembersInjector(Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<ILoginSupport> loginServiceProvider,
      Provider<ICheckSupport> checkServiceProvider,
      Provider<IRouterManager> routerServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.checkServiceProvider = checkServiceProvider;
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public void injectMembers(FloatingSupportImpl instance) {
    // The five lookups run in sequence. A provider that throws leaves the earlier fields updated
    // and the later ones unchanged; for example, a failing check provider leaves the router field
    // as it was.
    injectWebApi(instance, webApiProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectCheckService(instance, checkServiceProvider.get());
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static MembersInjector<FloatingSupportImpl> create(Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<ILoginSupport> loginServiceProvider,
      Provider<ICheckSupport> checkServiceProvider,
      Provider<IRouterManager> routerServiceProvider) {
    // Passes the providers in the same order as the constructor parameters.
    return new FloatingSupportImpl_MembersInjector(webApiProvider, ossServiceProvider, loginServiceProvider, checkServiceProvider, routerServiceProvider);
  }

  public static void injectCheckService(FloatingSupportImpl instance, ICheckSupport checkService) {
    instance.checkService = checkService;
  }

  public static void injectLoginService(FloatingSupportImpl instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectOssService(FloatingSupportImpl instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  /**
   * A plain assignment with no null check, so passing null sets the router field to null.
   */
  public static void injectRouterService(FloatingSupportImpl instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectWebApi(FloatingSupportImpl instance, WebApi webApi) {
    instance.webApi = webApi;
  }
}
