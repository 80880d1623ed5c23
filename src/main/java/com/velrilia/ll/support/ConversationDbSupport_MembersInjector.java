/*
 * Injects web API, OSS support and login support into a ConversationDbSupport. The three providers
 * are captured once. Every injectMembers call asks each provider for a value and stores it through
 * the matching static setter, so the instance's fields hold whatever the providers return at that
 * time.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationDbSupport_MembersInjector implements MembersInjector<ConversationDbSupport> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;

  public ConversationDbSupport_MembersInjector(Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * OSS support is fetched and set before login support, following the constructor's parameter
   * order.
   */
  @Override
  public void injectMembers(ConversationDbSupport instance) {
    injectWebApi(instance, webApiProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static MembersInjector<ConversationDbSupport> create(Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<ILoginSupport> loginServiceProvider) {
    return new ConversationDbSupport_MembersInjector(webApiProvider, ossServiceProvider, loginServiceProvider);
  }

  /**
   * Static and stateless, so it can set the login field on any ConversationDbSupport without an
   * injector instance.
   */
  public static void injectLoginService(ConversationDbSupport instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectOssService(ConversationDbSupport instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectWebApi(ConversationDbSupport instance, WebApi webApi) {
    instance.webApi = webApi;
  }
}
