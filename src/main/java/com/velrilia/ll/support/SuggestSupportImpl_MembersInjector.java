/*
 * Sets the webApi, loginService, ossService and imService fields of a SuggestSupportImpl for
 * Dagger. The create method stores one Provider for each without calling them. On each
 * injectMembers call, every Provider is asked once, and its value is written straight into the
 * target's field by a static setter, which can also be used alone.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestSupportImpl_MembersInjector
    implements MembersInjector<SuggestSupportImpl> {
  /**
   * Providers are stored rather than values, so what each injection receives depends on the
   * supplying bindings.
   */
  private final Provider<WebApi> webApiProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  private final Provider<IOssSupport> ossServiceProvider;

  private final Provider<IImSupport> imServiceProvider;

  public SuggestSupportImpl_MembersInjector(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider, Provider<IOssSupport> ossServiceProvider,
      Provider<IImSupport> imServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.imServiceProvider = imServiceProvider;
  }

  @Override
  public void injectMembers(final SuggestSupportImpl instance) {
    // Written in the order webApi, loginService, ossService, imService; if a Provider throws, the
    // fields after it keep their previous values.
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is requested until injectMembers runs.
   */
  public static MembersInjector<SuggestSupportImpl> create(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider, Provider<IOssSupport> ossServiceProvider,
      Provider<IImSupport> imServiceProvider) {
    return new SuggestSupportImpl_MembersInjector(webApiProvider, loginServiceProvider, ossServiceProvider, imServiceProvider);
  }

  /**
   * The field is written directly, so it must stay visible to this package; null is accepted and
   * stored.
   */
  public static void injectWebApi(SuggestSupportImpl instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(SuggestSupportImpl instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectOssService(SuggestSupportImpl instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectImService(SuggestSupportImpl instance, IImSupport imService) {
    instance.imService = imService;
  }
}
