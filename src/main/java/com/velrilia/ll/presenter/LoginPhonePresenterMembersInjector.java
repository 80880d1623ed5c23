/*
 * Fills a LoginPhonePresenter with webApi, ossService, loginService and imService. Compared with
 * the code-login injector, it takes an OSS support provider instead of the WX one, and its
 * constructor order is webApi, ossService, loginService, imService. Values come from get() calls
 * made only inside injectMembers.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginPhonePresenterMembersInjector implements MembersInjector<LoginPhonePresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<IImSupport> imServiceProvider;

  public LoginPhonePresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<ILoginSupport> loginServiceProvider,
      Provider<IImSupport> imServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.imServiceProvider = imServiceProvider;
  }

  /**
   * A null instance throws NullPointerException in injectWebApi after webApiProvider.get() has
   * already run; the other providers are then never asked.
   */
  @Override
  public void injectMembers(LoginPhonePresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
  }

  public static void injectWebApi(LoginPhonePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(LoginPhonePresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(LoginPhonePresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  /**
   * Assigns imService, which is the last step of injectMembers.
   */
  public static void injectImService(LoginPhonePresenter instance, IImSupport imService) {
    instance.imService = imService;
  }
}
