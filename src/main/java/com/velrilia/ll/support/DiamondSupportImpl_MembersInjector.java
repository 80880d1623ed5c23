/*
 * Fills four fields of a DiamondSupportImpl: app-config support, web API, OSS support stored as
 * ossManager, and login support. Providers are kept from construction, and injectMembers reads
 * each once per call and passes the value to the matching static setter. The setters are plain
 * assignments that can be used on their own to replace a single dependency. injectMembers
 * overwrites all four fields every time it runs.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IAppConfigSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiamondSupportImpl_MembersInjector implements MembersInjector<DiamondSupportImpl> {
  /**
   * Provides the app-config support, which is injected first, ahead of the web API.
   */
  private final Provider<IAppConfigSupport> iAppConfigSupportProvider;
  private final Provider<WebApi> webApiProvider;
  /**
   * Its value goes to the ossManager field, typed IOssSupport.
   */
  private final Provider<IOssSupport> ossManagerProvider;
  private final Provider<ILoginSupport> loginServiceProvider;

  public DiamondSupportImpl_MembersInjector(Provider<IAppConfigSupport> iAppConfigSupportProvider,
      Provider<WebApi> webApiProvider, Provider<IOssSupport> ossManagerProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    this.iAppConfigSupportProvider = iAppConfigSupportProvider;
    this.webApiProvider = webApiProvider;
    this.ossManagerProvider = ossManagerProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public void injectMembers(DiamondSupportImpl instance) {
    // App-config support is set first. If a later provider throws, only the fields set before it
    // have new values.
    injectIAppConfigSupport(instance, iAppConfigSupportProvider.get());
    injectWebApi(instance, webApiProvider.get());
    injectOssManager(instance, ossManagerProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static MembersInjector<DiamondSupportImpl> create(
      Provider<IAppConfigSupport> iAppConfigSupportProvider, Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossManagerProvider, Provider<ILoginSupport> loginServiceProvider) {
    return new DiamondSupportImpl_MembersInjector(iAppConfigSupportProvider, webApiProvider, ossManagerProvider, loginServiceProvider);
  }

  public static void injectIAppConfigSupport(DiamondSupportImpl instance,
      IAppConfigSupport iAppConfigSupport) {
    instance.iAppConfigSupport = iAppConfigSupport;
  }

  public static void injectLoginService(DiamondSupportImpl instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectOssManager(DiamondSupportImpl instance, IOssSupport ossManager) {
    instance.ossManager = ossManager;
  }

  public static void injectWebApi(DiamondSupportImpl instance, WebApi webApi) {
    instance.webApi = webApi;
  }
}
