/*
 * Supplies a SquarePresenter with web API, OSS, login, IM and check support. The constructor
 * stores the Providers unresolved. injectMembers fetches each with one get() and passes it to a
 * static setter that assigns one field directly, so those fields cannot be private on
 * SquarePresenter.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SquarePresenterMembersInjector implements MembersInjector<SquarePresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<IImSupport> imServiceProvider;
  private final Provider<ICheckSupport> checkServiceProvider;

  public SquarePresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<ILoginSupport> loginServiceProvider,
      Provider<IImSupport> imServiceProvider, Provider<ICheckSupport> checkServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.imServiceProvider = imServiceProvider;
    this.checkServiceProvider = checkServiceProvider;
  }

  /**
   * checkService is written last, so a failure in its get() leaves the other four fields already
   * assigned. Calling again replaces all five with newly fetched values.
   */
  @Override
  public void injectMembers(SquarePresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
    injectCheckService(instance, checkServiceProvider.get());
  }

  public static void injectWebApi(SquarePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(SquarePresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(SquarePresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(SquarePresenter instance, IImSupport imService) {
    instance.imService = imService;
  }

  /**
   * Sets checkService only; it can be used alone to put a different ICheckSupport into an existing
   * presenter.
   */
  public static void injectCheckService(SquarePresenter instance,
      ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
