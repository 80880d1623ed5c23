/*
 * Supplies an IncomeInfoPresenter with its webApi, ossService and loginService. Construction only
 * records the three Providers. The values are obtained in injectMembers, one get() per provider
 * per call, and assigned through static methods that other code may also call with a value it
 * already holds.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IncomeInfoPresenterMembersInjector implements MembersInjector<IncomeInfoPresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;

  public IncomeInfoPresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * The instance is dereferenced only inside the static setters, so a null instance surfaces after
   * webApiProvider.get() has already run.
   */
  @Override
  public void injectMembers(IncomeInfoPresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectWebApi(IncomeInfoPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(IncomeInfoPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(IncomeInfoPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
