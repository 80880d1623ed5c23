/*
 * Does the same work as the detail injector, but for IncomeInfoDetailSettledPresenter. webApi,
 * ossService and loginService are pulled from stored Providers during injectMembers and written
 * straight into the presenter's fields.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IncomeInfoDetailSettledPresenterMembersInjector implements MembersInjector<IncomeInfoDetailSettledPresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;

  public IncomeInfoDetailSettledPresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Order is webApi, ossService, loginService; an exception from ossServiceProvider.get() leaves
   * webApi set and loginService unchanged.
   */
  @Override
  public void injectMembers(IncomeInfoDetailSettledPresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectWebApi(IncomeInfoDetailSettledPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  /**
   * Can be called on its own to swap only the ossService of an existing presenter without touching
   * the other two fields.
   */
  public static void injectOssService(IncomeInfoDetailSettledPresenter instance,
      IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(IncomeInfoDetailSettledPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
