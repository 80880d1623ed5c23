/*
 * Fills the webApi, loginService and ossService fields of an existing GiftSupportImpl from three
 * providers. injectMembers asks each provider for a value at call time, in the order web API,
 * login, OSS, and hands each value to the matching static setter. The setters can also be called
 * alone to set a single field. create is a static factory equivalent to the constructor.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftSupportImpl_MembersInjector implements MembersInjector<GiftSupportImpl> {
  private final Provider<WebApi> webApiProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  private final Provider<IOssSupport> ossServiceProvider;

  public GiftSupportImpl_MembersInjector(
      Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<IOssSupport> ossServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.ossServiceProvider = ossServiceProvider;
  }

  @Override
  public void injectMembers(GiftSupportImpl instance) {
    // Every injection calls get again, so whether instances are shared depends on the providers,
    // not on this class.
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectOssService(instance, ossServiceProvider.get());
  }

  public static MembersInjector<GiftSupportImpl> create(
      Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<IOssSupport> ossServiceProvider) {
    return new GiftSupportImpl_MembersInjector(webApiProvider, loginServiceProvider, ossServiceProvider);
  }

  public static void injectLoginService(GiftSupportImpl instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectOssService(GiftSupportImpl instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectWebApi(GiftSupportImpl instance, WebApi webApi) {
    instance.webApi = webApi;
  }
}
