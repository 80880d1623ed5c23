/*
 * Injects an IWxSupport, the web API, login support and IM support into a LoginCodePresenter.
 * Unlike the injectors that start with webApi, this one puts wxService first in both the
 * constructor and injectMembers. A caller building it must therefore pass the IWxSupport provider
 * first. Each provider is resolved once per injectMembers call.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IWxSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginCodePresenterMembersInjector implements MembersInjector<LoginCodePresenter> {
  private final Provider<IWxSupport> wxServiceProvider;
  private final Provider<WebApi> webApiProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<IImSupport> imServiceProvider;

  public LoginCodePresenterMembersInjector(Provider<IWxSupport> wxServiceProvider,
      Provider<WebApi> webApiProvider, Provider<ILoginSupport> loginServiceProvider,
      Provider<IImSupport> imServiceProvider) {
    this.wxServiceProvider = wxServiceProvider;
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.imServiceProvider = imServiceProvider;
  }

  /**
   * wxService is set before everything else, so if its get() throws, none of the four fields are
   * written.
   */
  @Override
  public void injectMembers(LoginCodePresenter instance) {
    injectWxService(instance, wxServiceProvider.get());
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
  }

  /**
   * Writes wxService directly, so that field on LoginCodePresenter must be visible from this
   * class.
   */
  public static void injectWxService(LoginCodePresenter instance, IWxSupport wxService) {
    instance.wxService = wxService;
  }

  public static void injectWebApi(LoginCodePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(LoginCodePresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(LoginCodePresenter instance, IImSupport imService) {
    instance.imService = imService;
  }
}
