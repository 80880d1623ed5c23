/*
 * Gives a LikePresenter four services: web API, OSS, login and IM support. The four Providers are
 * held in final fields and read only by injectMembers. That method calls get() once on each and
 * passes the result to a static setter that writes the presenter field directly.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LikePresenterMembersInjector implements MembersInjector<LikePresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<IImSupport> imServiceProvider;

  public LikePresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<ILoginSupport> loginServiceProvider,
      Provider<IImSupport> imServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.imServiceProvider = imServiceProvider;
  }

  /**
   * Order is webApi, ossService, loginService, imService; a failure in imServiceProvider.get()
   * leaves the other three already assigned.
   */
  @Override
  public void injectMembers(LikePresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
  }

  public static void injectWebApi(LikePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(LikePresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(LikePresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  /**
   * Stores imService as given, null included, since the argument is not checked.
   */
  public static void injectImService(LikePresenter instance, IImSupport imService) {
    instance.imService = imService;
  }
}
