/*
 * Sets the routerService, webApi and ossService fields of a LoginSupportImpl from three providers.
 * injectMembers resolves them in that order, with one get per provider per call, and hands each
 * value to its static setter. create builds an injector with the same argument order as the
 * constructor.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginSupportImpl_MembersInjector implements MembersInjector<LoginSupportImpl> {
  /**
   * Providers, not their values, are stored, so nothing is resolved until injectMembers runs.
   */
  private final Provider<IRouterManager> routerServiceProvider;

  private final Provider<WebApi> webApiProvider;

  private final Provider<IOssSupport> ossServiceProvider;

  public LoginSupportImpl_MembersInjector(
      Provider<IRouterManager> routerServiceProvider,
      Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.webApiProvider = webApiProvider;
    this.ossServiceProvider = ossServiceProvider;
  }

  @Override
  public void injectMembers(LoginSupportImpl instance) {
    // A provider that throws leaves the fields after it, such as ossService, unchanged.
    injectRouterService(instance, routerServiceProvider.get());
    injectWebApi(instance, webApiProvider.get());
    injectOssService(instance, ossServiceProvider.get());
  }

  public static MembersInjector<LoginSupportImpl> create(
      Provider<IRouterManager> routerServiceProvider,
      Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider) {
    return new LoginSupportImpl_MembersInjector(routerServiceProvider, webApiProvider, ossServiceProvider);
  }

  public static void injectOssService(LoginSupportImpl instance, IOssSupport ossService) {
    // Can be called alone to replace ossService without touching the other two fields.
    instance.ossService = ossService;
  }

  public static void injectRouterService(LoginSupportImpl instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectWebApi(LoginSupportImpl instance, WebApi webApi) {
    instance.webApi = webApi;
  }
}
