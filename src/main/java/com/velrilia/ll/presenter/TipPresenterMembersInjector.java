/*
 * Sets a TipPresenter's webApi and loginService by resolving two stored Providers inside
 * injectMembers and assigning each result directly.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TipPresenterMembersInjector implements MembersInjector<TipPresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<ILoginSupport> loginServiceProvider;

  public TipPresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * loginService is written only after webApi; a null instance throws before either field is set.
   */
  @Override
  public void injectMembers(TipPresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectWebApi(TipPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(TipPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
