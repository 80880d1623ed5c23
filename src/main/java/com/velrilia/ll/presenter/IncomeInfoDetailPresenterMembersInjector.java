/*
 * Injects three services into an IncomeInfoDetailPresenter by writing its fields directly. The
 * constructor stores the providers untouched. injectMembers resolves each with one get() call and
 * passes it to its static setter, so the presenter fields must be visible to this class in the
 * same package.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IncomeInfoDetailPresenterMembersInjector implements MembersInjector<IncomeInfoDetailPresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;

  public IncomeInfoDetailPresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Repeated calls re-run every get() and overwrite all three fields; with a null provider the
   * call stops at that line with a NullPointerException.
   */
  @Override
  public void injectMembers(IncomeInfoDetailPresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectWebApi(IncomeInfoDetailPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(IncomeInfoDetailPresenter instance,
      IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(IncomeInfoDetailPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
