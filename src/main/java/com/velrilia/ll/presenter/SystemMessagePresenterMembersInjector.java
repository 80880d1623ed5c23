/*
 * Assigns webApi, loginService and imService on a SystemMessagePresenter. The three Providers are
 * kept from construction and resolved only when injectMembers runs, one get() each. The values are
 * written through static per-field setters.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SystemMessagePresenterMembersInjector implements MembersInjector<SystemMessagePresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<IImSupport> imServiceProvider;

  public SystemMessagePresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider, Provider<IImSupport> imServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.imServiceProvider = imServiceProvider;
  }

  /**
   * A null instance throws NullPointerException in injectWebApi. A null provider throws at its
   * get(), after the earlier fields were set.
   */
  @Override
  public void injectMembers(SystemMessagePresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
  }

  public static void injectWebApi(SystemMessagePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(SystemMessagePresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(SystemMessagePresenter instance, IImSupport imService) {
    instance.imService = imService;
  }
}
