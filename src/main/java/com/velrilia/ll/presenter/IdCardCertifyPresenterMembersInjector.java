/*
 * Sets the webApi and loginService fields of an IdCardCertifyPresenter from two Providers held
 * since construction, resolving each through get() only when injectMembers is called.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IdCardCertifyPresenterMembersInjector implements MembersInjector<IdCardCertifyPresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<ILoginSupport> loginServiceProvider;

  public IdCardCertifyPresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * webApi is written before loginService, so a failing loginService get() leaves webApi already
   * assigned. A null instance throws NullPointerException inside injectWebApi.
   */
  @Override
  public void injectMembers(IdCardCertifyPresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectWebApi(IdCardCertifyPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(IdCardCertifyPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
