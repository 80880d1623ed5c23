/*
 * Fills the webApi, ossService and loginService fields of a NotificationSupportImpl. The
 * constructor just stores the three providers. injectMembers resolves them in the order web API,
 * OSS, login and writes each value through its static setter, which can also be used on its own.
 * create returns an injector equivalent to calling the constructor.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSupportImpl_MembersInjector implements MembersInjector<NotificationSupportImpl> {
  private final Provider<WebApi> webApiProvider;

  private final Provider<IOssSupport> ossServiceProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  public NotificationSupportImpl_MembersInjector(
      Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public void injectMembers(NotificationSupportImpl instance) {
    // If a provider throws, the remaining fields are left as they were.
    injectWebApi(instance, webApiProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static MembersInjector<NotificationSupportImpl> create(Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<ILoginSupport> loginServiceProvider) {
    return new NotificationSupportImpl_MembersInjector(webApiProvider, ossServiceProvider, loginServiceProvider);
  }

  public static void injectLoginService(NotificationSupportImpl instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectOssService(NotificationSupportImpl instance, IOssSupport ossService) {
    // Writes the field directly with no null check, so a null argument clears ossService.
    instance.ossService = ossService;
  }

  public static void injectWebApi(NotificationSupportImpl instance, WebApi webApi) {
    instance.webApi = webApi;
  }
}
