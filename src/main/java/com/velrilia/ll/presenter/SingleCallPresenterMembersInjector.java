/*
 * Injects five services into a SingleCallPresenter: the web API, plus suggest, OSS, login and
 * conversation support. The constructor only saves the Providers. injectMembers resolves each one
 * with a single get() and writes it through a static method that sets one field. The static
 * methods can be called on their own to set or replace one dependency without building this
 * injector.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IConversationSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.ISuggestSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SingleCallPresenterMembersInjector implements MembersInjector<SingleCallPresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<ISuggestSupport> suggestServiceProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<IConversationSupport> conversationServiceProvider;

  /**
   * Each parameter has a distinct Provider type, so passing them in the wrong order fails to
   * compile rather than wiring a field to the wrong service.
   */
  public SingleCallPresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<ISuggestSupport> suggestServiceProvider, Provider<IOssSupport> ossServiceProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<IConversationSupport> conversationServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.suggestServiceProvider = suggestServiceProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.conversationServiceProvider = conversationServiceProvider;
  }

  /**
   * Order is webApi, suggestService, ossService, loginService, conversationService; a throw at
   * conversationServiceProvider.get() leaves the first four already written.
   */
  @Override
  public void injectMembers(SingleCallPresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectSuggestService(instance, suggestServiceProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectConversationService(instance, conversationServiceProvider.get());
  }

  public static void injectWebApi(SingleCallPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectSuggestService(SingleCallPresenter instance,
      ISuggestSupport suggestService) {
    instance.suggestService = suggestService;
  }

  public static void injectOssService(SingleCallPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(SingleCallPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  /**
   * The conversationService field is assigned as given, with no null check.
   */
  public static void injectConversationService(SingleCallPresenter instance,
      IConversationSupport conversationService) {
    instance.conversationService = conversationService;
  }
}
