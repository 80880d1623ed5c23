/*
 * Gives a SuggestPresenter five services: web API, suggest, OSS, login and IM support. The
 * constructor records the Providers in the order they are later used. injectMembers then calls
 * get() once on each and passes the value to a static setter, which writes the presenter field
 * with no checks.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.ISuggestSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SuggestPresenterMembersInjector implements MembersInjector<SuggestPresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<ISuggestSupport> suggestServiceProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<IImSupport> imServiceProvider;

  public SuggestPresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<ISuggestSupport> suggestServiceProvider, Provider<IOssSupport> ossServiceProvider,
      Provider<ILoginSupport> loginServiceProvider, Provider<IImSupport> imServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.suggestServiceProvider = suggestServiceProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.imServiceProvider = imServiceProvider;
  }

  /**
   * Runs webApi, suggestService, ossService, loginService, imService in turn. A throw at any step
   * leaves the earlier fields set and the later fields as they were before the call.
   */
  @Override
  public void injectMembers(SuggestPresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectSuggestService(instance, suggestServiceProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
  }

  public static void injectWebApi(SuggestPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  /**
   * A null suggestService is stored unchanged, since the argument is not checked.
   */
  public static void injectSuggestService(SuggestPresenter instance,
      ISuggestSupport suggestService) {
    instance.suggestService = suggestService;
  }

  public static void injectOssService(SuggestPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(SuggestPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(SuggestPresenter instance, IImSupport imService) {
    instance.imService = imService;
  }
}
