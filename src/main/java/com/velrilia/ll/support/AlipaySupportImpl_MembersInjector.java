/*
 * Fills the web API and login-support fields of an AlipaySupportImpl. The providers are fixed at
 * construction. Each injectMembers call asks them for current values and passes those to the
 * static setters, which write the fields directly. The setters can also be called on their own
 * when the values are already at hand.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlipaySupportImpl_MembersInjector implements MembersInjector<AlipaySupportImpl> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<ILoginSupport> loginServiceProvider;

  public AlipaySupportImpl_MembersInjector(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public void injectMembers(AlipaySupportImpl instance) {
    // If the login provider throws, the web API field has already been written and keeps its new
    // value.
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static MembersInjector<AlipaySupportImpl> create(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    return new AlipaySupportImpl_MembersInjector(webApiProvider, loginServiceProvider);
  }

  public static void injectLoginService(AlipaySupportImpl instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectWebApi(AlipaySupportImpl instance, WebApi webApi) {
    instance.webApi = webApi;
  }
}
