/*
 * Sets a WechatNumberPresenter's webApi and loginService from two stored Providers, resolved with
 * one get() each only when injectMembers runs.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WechatNumberPresenterMembersInjector implements MembersInjector<WechatNumberPresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<ILoginSupport> loginServiceProvider;

  public WechatNumberPresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * webApi goes first, so if loginServiceProvider.get() throws, webApi stays assigned.
   */
  @Override
  public void injectMembers(WechatNumberPresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectWebApi(WechatNumberPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(WechatNumberPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
