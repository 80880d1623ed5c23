/*
 * Supplies a CheckSupportImpl with three collaborators: web API, login support and report support.
 * The providers are held from construction. injectMembers reads each one once per call, in that
 * order, and writes the result into the instance field through the matching public static setter.
 * The static setters let callers assign a single field without building an injector.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IReportSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckSupportImpl_MembersInjector implements MembersInjector<CheckSupportImpl> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<IReportSupport> dataReportServiceProvider;

  public CheckSupportImpl_MembersInjector(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<IReportSupport> dataReportServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.dataReportServiceProvider = dataReportServiceProvider;
  }

  /**
   * Whether repeated calls receive the same objects depends on the providers, not on this class,
   * which keeps no values of its own.
   */
  @Override
  public void injectMembers(CheckSupportImpl instance) {
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectDataReportService(instance, dataReportServiceProvider.get());
  }

  public static MembersInjector<CheckSupportImpl> create(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<IReportSupport> dataReportServiceProvider) {
    return new CheckSupportImpl_MembersInjector(webApiProvider, loginServiceProvider, dataReportServiceProvider);
  }

  /**
   * Assigns whatever is passed, including null, and overwrites any report support set earlier.
   */
  public static void injectDataReportService(CheckSupportImpl instance,
      IReportSupport dataReportService) {
    instance.dataReportService = dataReportService;
  }

  public static void injectLoginService(CheckSupportImpl instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectWebApi(CheckSupportImpl instance, WebApi webApi) {
    instance.webApi = webApi;
  }
}
