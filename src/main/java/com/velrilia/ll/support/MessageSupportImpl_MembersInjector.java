/*
 * Injects the webApi and loginService fields of a MessageSupportImpl. injectMembers gets one value
 * from each provider, web API first, and passes it to the matching static setter, which can also
 * be called directly. create is a static factory matching the constructor.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSupportImpl_MembersInjector implements MembersInjector<MessageSupportImpl> {
  private final Provider<WebApi> webApiProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  public MessageSupportImpl_MembersInjector(
      Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public void injectMembers(MessageSupportImpl instance) {
    // Each call asks the providers again, so repeated injection may set new objects, depending on
    // the providers.
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static MembersInjector<MessageSupportImpl> create(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    return new MessageSupportImpl_MembersInjector(webApiProvider, loginServiceProvider);
  }

  public static void injectLoginService(MessageSupportImpl instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectWebApi(MessageSupportImpl instance, WebApi webApi) {
    instance.webApi = webApi;
  }
}
