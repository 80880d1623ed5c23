/*
 * Fills five fields of a MyMarriageFragment from Dagger providers: the web API, the square
 * presenter, routing, object storage support and login support. The constructor stores one
 * Provider for each. injectMembers calls get() on every one and passes the value to the static
 * setter that assigns the fragment field directly. Each setter can also be used alone to replace a
 * single dependency.
 */
package com.velrilia.ll.view.fragment.common;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.presenter.ISquarePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyMarriageFragmentMembersInjector implements MembersInjector<MyMarriageFragment> {
  /**
   * Supplies the WebApi instance, which is the first field injectMembers writes.
   */
  private final Provider<WebApi> webApiProvider;

  private final Provider<ISquarePresenter> squarePresenterProvider;

  private final Provider<IRouterManager> routerServiceProvider;

  private final Provider<IOssSupport> ossServiceProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  public MyMarriageFragmentMembersInjector(Provider<WebApi> webApiProvider,
      Provider<ISquarePresenter> squarePresenterProvider,
      Provider<IRouterManager> routerServiceProvider,
      Provider<IOssSupport> ossServiceProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.squarePresenterProvider = squarePresenterProvider;
    this.routerServiceProvider = routerServiceProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * The fields are written in order web API, presenter, router, storage, login. Because each run
   * calls get() again, injecting twice replaces all five fields.
   */
  @Override
  public void injectMembers(MyMarriageFragment instance) {
    injectWebApi(instance, webApiProvider.get());
    injectSquarePresenter(instance, squarePresenterProvider.get());
    injectRouterService(instance, routerServiceProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectWebApi(MyMarriageFragment instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectSquarePresenter(MyMarriageFragment instance,
      ISquarePresenter squarePresenter) {
    instance.squarePresenter = squarePresenter;
  }

  public static void injectRouterService(MyMarriageFragment instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  /**
   * Assigns ossService as given, with no null check.
   */
  public static void injectOssService(MyMarriageFragment instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(MyMarriageFragment instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
