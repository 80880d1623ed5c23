/*
 * Injects a web API and login support into an AppConfigSupportImpl through two providers captured
 * by the constructor; create only wraps that constructor. injectMembers pulls one value from each
 * provider per call and stores it with the matching static setter.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppConfigSupportImpl_MembersInjector implements MembersInjector<AppConfigSupportImpl> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<ILoginSupport> loginServiceProvider;

  public AppConfigSupportImpl_MembersInjector(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public void injectMembers(AppConfigSupportImpl instance) {
    // The web API is assigned before login support. A second injectMembers call overwrites both
    // fields with whatever the providers return at that time.
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static MembersInjector<AppConfigSupportImpl> create(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    return new AppConfigSupportImpl_MembersInjector(webApiProvider, loginServiceProvider);
  }

  public static void injectLoginService(AppConfigSupportImpl instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectWebApi(AppConfigSupportImpl instance, WebApi webApi) {
    instance.webApi = webApi;
  }
}
