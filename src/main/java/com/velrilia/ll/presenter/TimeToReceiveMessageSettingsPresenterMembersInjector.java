/*
 * Injects web API, OSS and login support into a TimeToReceiveMessageSettingsPresenter. The
 * constructor only stores the three Providers. injectMembers resolves each with one get() and
 * hands it to a static setter that assigns the presenter's field directly.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TimeToReceiveMessageSettingsPresenterMembersInjector implements MembersInjector<TimeToReceiveMessageSettingsPresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;

  public TimeToReceiveMessageSettingsPresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Order is webApi, ossService, loginService. If ossServiceProvider.get() throws, webApi is
   * already set and loginService keeps its previous value.
   */
  @Override
  public void injectMembers(TimeToReceiveMessageSettingsPresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectWebApi(TimeToReceiveMessageSettingsPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(TimeToReceiveMessageSettingsPresenter instance,
      IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(TimeToReceiveMessageSettingsPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
