/*
 * Assigns webApi and loginService on a TurntablePresenter, taking each from its stored Provider
 * with one get() when injectMembers is called.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TurntablePresenterMembersInjector implements MembersInjector<TurntablePresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<ILoginSupport> loginServiceProvider;

  public TurntablePresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * If webApiProvider.get() throws, loginService is never fetched or set.
   */
  @Override
  public void injectMembers(TurntablePresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectWebApi(TurntablePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(TurntablePresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
