/*
 * Assigns webApi and loginService on a WithdrawPresenter, each from its stored Provider through
 * one get() when injectMembers runs.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WithdrawPresenterMembersInjector implements MembersInjector<WithdrawPresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<ILoginSupport> loginServiceProvider;

  public WithdrawPresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * A null instance throws in injectWebApi. A throwing loginServiceProvider leaves webApi already
   * set.
   */
  @Override
  public void injectMembers(WithdrawPresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectWebApi(WithdrawPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(WithdrawPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
