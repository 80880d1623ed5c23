/*
 * Sets the webApi and loginService fields of a WxSupportImpl for Dagger. The create method stores
 * two Providers, and each injectMembers call asks each Provider once and passes the value to a
 * static setter that writes the field directly.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WxSupportImpl_MembersInjector
    implements MembersInjector<WxSupportImpl> {
  private final Provider<WebApi> webApiProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  public WxSupportImpl_MembersInjector(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public void injectMembers(final WxSupportImpl instance) {
    // webApi is written first; if its Provider throws, loginService is not touched.
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static MembersInjector<WxSupportImpl> create(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    return new WxSupportImpl_MembersInjector(webApiProvider, loginServiceProvider);
  }

  /**
   * Writes the field directly, so it must remain non-private; null is stored without a check.
   */
  public static void injectWebApi(WxSupportImpl instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(WxSupportImpl instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
