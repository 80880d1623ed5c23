/*
 * Sets the webApi and loginService fields of a RechargeSupportImpl for Dagger. The create method
 * wraps two Providers, and injectMembers takes one value from each and hands it to a static setter
 * that writes the field directly.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeSupportImpl_MembersInjector
    implements MembersInjector<RechargeSupportImpl> {
  private final Provider<WebApi> webApiProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  public RechargeSupportImpl_MembersInjector(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public void injectMembers(final RechargeSupportImpl instance) {
    // webApi is written before loginService; if the first Provider throws, loginService is left as
    // it was.
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static MembersInjector<RechargeSupportImpl> create(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    return new RechargeSupportImpl_MembersInjector(webApiProvider, loginServiceProvider);
  }

  /**
   * A direct field write, so the target field must stay visible to this package; null is stored
   * unchanged.
   */
  public static void injectWebApi(RechargeSupportImpl instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(RechargeSupportImpl instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
