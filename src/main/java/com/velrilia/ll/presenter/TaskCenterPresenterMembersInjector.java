/*
 * Fills a TaskCenterPresenter's webApi, ossService and loginService from stored Providers. No
 * value is fetched until injectMembers, which resolves each provider once per call. It writes each
 * result through a static method that other code can also call.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskCenterPresenterMembersInjector implements MembersInjector<TaskCenterPresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;

  public TaskCenterPresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Each call re-fetches and overwrites all three fields, so injecting the same presenter twice
   * replaces what it held.
   */
  @Override
  public void injectMembers(TaskCenterPresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectWebApi(TaskCenterPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(TaskCenterPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(TaskCenterPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
