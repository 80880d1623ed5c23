/*
 * Writes three services into an InfoEditPresenter's fields. The Providers captured by the
 * constructor stay unresolved until injectMembers, which fetches each once and routes it through a
 * one-line static setter.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InfoEditPresenterMembersInjector implements MembersInjector<InfoEditPresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;

  public InfoEditPresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Fields are overwritten on every call; if a provider returns null, that null is stored as is,
   * since no setter checks its argument.
   */
  @Override
  public void injectMembers(InfoEditPresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectWebApi(InfoEditPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(InfoEditPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(InfoEditPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
