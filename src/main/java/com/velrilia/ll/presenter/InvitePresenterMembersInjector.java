/*
 * Fills an InvitePresenter's webApi, ossService and loginService from three stored Providers,
 * deferring every get() call to injectMembers so nothing is fetched at construction.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InvitePresenterMembersInjector implements MembersInjector<InvitePresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;

  public InvitePresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Each call fetches fresh values and replaces all three fields. A null provider throws
   * NullPointerException at its get(), after the earlier fields were written.
   */
  @Override
  public void injectMembers(InvitePresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectWebApi(InvitePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(InvitePresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  /**
   * Static, so a single field can be set without an injector instance.
   */
  public static void injectLoginService(InvitePresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
