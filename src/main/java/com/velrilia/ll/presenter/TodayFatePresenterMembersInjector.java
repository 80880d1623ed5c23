/*
 * Supplies a TodayFatePresenter with web API, suggest, OSS, login and IM support. The five
 * Providers are held from construction and left unresolved. injectMembers calls get() once on each
 * in a fixed order and writes each value through a static setter that touches one field only.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.ISuggestSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TodayFatePresenterMembersInjector implements MembersInjector<TodayFatePresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<ISuggestSupport> suggestServiceProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<IImSupport> imServiceProvider;

  public TodayFatePresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<ISuggestSupport> suggestServiceProvider, Provider<IOssSupport> ossServiceProvider,
      Provider<ILoginSupport> loginServiceProvider, Provider<IImSupport> imServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.suggestServiceProvider = suggestServiceProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.imServiceProvider = imServiceProvider;
  }

  /**
   * Sequence is webApi, suggestService, ossService, loginService, imService. An exception at any
   * get() stops the rest, so later fields keep their previous values; calling again overwrites all
   * five.
   */
  @Override
  public void injectMembers(TodayFatePresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectSuggestService(instance, suggestServiceProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
  }

  public static void injectWebApi(TodayFatePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  /**
   * Stores suggestService without checking it, so passing null clears the field.
   */
  public static void injectSuggestService(TodayFatePresenter instance,
      ISuggestSupport suggestService) {
    instance.suggestService = suggestService;
  }

  public static void injectOssService(TodayFatePresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(TodayFatePresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(TodayFatePresenter instance, IImSupport imService) {
    instance.imService = imService;
  }
}
