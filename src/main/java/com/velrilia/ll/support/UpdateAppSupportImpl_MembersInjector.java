/*
 * Sets four dependency fields of an UpdateAppSupportImpl for Dagger: webApi, loginService,
 * configService and imService. Dagger obtains the injector through create, which keeps one
 * Provider per dependency and calls none. injectMembers then requests one value from each Provider
 * and passes it to a static setter that assigns the field directly, so the target's fields must
 * stay visible to this package.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateAppSupportImpl_MembersInjector
    implements MembersInjector<UpdateAppSupportImpl> {
  /**
   * The Providers are asked again on every injection, never cached here.
   */
  private final Provider<WebApi> webApiProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  private final Provider<IConfigManager> configServiceProvider;

  private final Provider<IImSupport> imServiceProvider;

  public UpdateAppSupportImpl_MembersInjector(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider, Provider<IConfigManager> configServiceProvider,
      Provider<IImSupport> imServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.imServiceProvider = imServiceProvider;
  }

  @Override
  public void injectMembers(final UpdateAppSupportImpl instance) {
    // Order is webApi, loginService, configService, imService; a Provider that throws leaves every
    // later field unchanged and the earlier ones already set.
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
  }

  /**
   * A factory with no side effects beyond storing the four providers.
   */
  public static MembersInjector<UpdateAppSupportImpl> create(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider, Provider<IConfigManager> configServiceProvider,
      Provider<IImSupport> imServiceProvider) {
    return new UpdateAppSupportImpl_MembersInjector(webApiProvider, loginServiceProvider, configServiceProvider, imServiceProvider);
  }

  public static void injectWebApi(UpdateAppSupportImpl instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(UpdateAppSupportImpl instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  /**
   * Direct assignment with no null check; any existing configService is overwritten.
   */
  public static void injectConfigService(UpdateAppSupportImpl instance,
      IConfigManager configService) {
    instance.configService = configService;
  }

  public static void injectImService(UpdateAppSupportImpl instance, IImSupport imService) {
    instance.imService = imService;
  }
}
