/*
 * Wires four collaborators into a ContactSupportImpl: web API, login support, OSS support and
 * suggest support. The constructor and the create factory both just store the four providers.
 * injectMembers then pulls one value from each, in that order, and assigns it through the static
 * setters, which write the instance's fields directly. Only providers are held, so each injection
 * reflects what the providers return at that moment.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.ISuggestSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactSupportImpl_MembersInjector implements MembersInjector<ContactSupportImpl> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ISuggestSupport> suggestServiceProvider;

  public ContactSupportImpl_MembersInjector(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider, Provider<IOssSupport> ossServiceProvider,
      Provider<ISuggestSupport> suggestServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.suggestServiceProvider = suggestServiceProvider;
  }

  /**
   * This makes four provider lookups per call. If one throws, fields set by earlier lookups keep
   * their new values and later fields keep their old ones.
   */
  @Override
  public void injectMembers(ContactSupportImpl instance) {
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectSuggestService(instance, suggestServiceProvider.get());
  }

  public static MembersInjector<ContactSupportImpl> create(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider, Provider<IOssSupport> ossServiceProvider,
      Provider<ISuggestSupport> suggestServiceProvider) {
    // Returns the injector typed as the MembersInjector interface, so callers see only
    // injectMembers.
    return new ContactSupportImpl_MembersInjector(webApiProvider, loginServiceProvider, ossServiceProvider, suggestServiceProvider);
  }

  public static void injectLoginService(ContactSupportImpl instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectOssService(ContactSupportImpl instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectSuggestService(ContactSupportImpl instance,
      ISuggestSupport suggestService) {
    instance.suggestService = suggestService;
  }

  public static void injectWebApi(ContactSupportImpl instance, WebApi webApi) {
    instance.webApi = webApi;
  }
}
