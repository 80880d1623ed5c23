/*
 * Fills the service fields of a HomePresenter by assigning them directly rather than through its
 * constructor. The constructor only stores six javax.inject Providers, and nothing is resolved
 * until injectMembers runs. That method calls get() once on each provider and hands the result to
 * the matching static inject method. Each static method writes one field and can also be called
 * alone, for example to put a single replacement service on an existing presenter. Because this
 * class assigns the fields itself, those fields on HomePresenter cannot be private.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.IPopSupport;
import com.pridedex.interfaces.support.ISuggestSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomePresenterMembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<ISuggestSupport> suggestServiceProvider;
  private final Provider<IPopSupport> popupServiceProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<IImSupport> imServiceProvider;

  /**
   * Providers are stored without checks; a null one is only noticed when injectMembers calls get()
   * on it and throws NullPointerException.
   */
  public HomePresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<ISuggestSupport> suggestServiceProvider, Provider<IPopSupport> popupServiceProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<ILoginSupport> loginServiceProvider,
      Provider<IImSupport> imServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.suggestServiceProvider = suggestServiceProvider;
    this.popupServiceProvider = popupServiceProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.imServiceProvider = imServiceProvider;
  }

  /**
   * Runs from webApi to imService; if one get() throws, fields before it stay set and later ones
   * keep their earlier values. Calling this again fetches fresh values and overwrites all six
   * fields.
   */
  @Override
  public void injectMembers(HomePresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectSuggestService(instance, suggestServiceProvider.get());
    injectPopupService(instance, popupServiceProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
  }

  /**
   * The provider's get() has already run before this is called, so a null instance fails here
   * after the value was produced.
   */
  public static void injectWebApi(HomePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectSuggestService(HomePresenter instance,
      ISuggestSupport suggestService) {
    instance.suggestService = suggestService;
  }

  public static void injectPopupService(HomePresenter instance, IPopSupport popupService) {
    instance.popupService = popupService;
  }

  public static void injectOssService(HomePresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(HomePresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(HomePresenter instance, IImSupport imService) {
    instance.imService = imService;
  }
}
