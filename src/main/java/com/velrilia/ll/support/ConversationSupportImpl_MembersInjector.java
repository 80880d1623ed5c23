/*
 * Sets web API, login support and check support on a ConversationSupportImpl. Each provider passed
 * to the constructor or to create is queried once per injectMembers call. The value goes to the
 * field through a static setter that performs a plain assignment with no checks.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationSupportImpl_MembersInjector implements MembersInjector<ConversationSupportImpl> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<ICheckSupport> checkServiceProvider;

  public ConversationSupportImpl_MembersInjector(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider, Provider<ICheckSupport> checkServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.checkServiceProvider = checkServiceProvider;
  }

  @Override
  public void injectMembers(ConversationSupportImpl instance) {
    // The three lookups run in a fixed order: web API, login, then check. A throwing provider
    // leaves the later fields as they were.
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectCheckService(instance, checkServiceProvider.get());
  }

  public static MembersInjector<ConversationSupportImpl> create(
      Provider<WebApi> webApiProvider, Provider<ILoginSupport> loginServiceProvider,
      Provider<ICheckSupport> checkServiceProvider) {
    return new ConversationSupportImpl_MembersInjector(webApiProvider, loginServiceProvider, checkServiceProvider);
  }

  /**
   * The checkService field is written directly, which requires it to be visible to this class
   * rather than private.
   */
  public static void injectCheckService(ConversationSupportImpl instance,
      ICheckSupport checkService) {
    instance.checkService = checkService;
  }

  public static void injectLoginService(ConversationSupportImpl instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectWebApi(ConversationSupportImpl instance, WebApi webApi) {
    instance.webApi = webApi;
  }
}
