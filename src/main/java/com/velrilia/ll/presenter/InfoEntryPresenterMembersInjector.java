/*
 * Injects five dependencies into an InfoEntryPresenter: an IConfigManager stored in configService,
 * plus the web API and three support services. The constructor takes the providers in the same
 * order injectMembers uses them and only stores them. On injectMembers, each provider is asked
 * once via get(). Its result is written through the matching static method, which assigns one
 * field directly.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InfoEntryPresenterMembersInjector implements MembersInjector<InfoEntryPresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<IImSupport> imServiceProvider;
  private final Provider<IConfigManager> configServiceProvider;

  public InfoEntryPresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<ILoginSupport> loginServiceProvider,
      Provider<IImSupport> imServiceProvider, Provider<IConfigManager> configServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.imServiceProvider = imServiceProvider;
    this.configServiceProvider = configServiceProvider;
  }

  /**
   * Fields are set in the order webApi, ossService, loginService, imService, configService. A
   * throw from any get() leaves the earlier fields set and the later ones at whatever they held
   * before.
   */
  @Override
  public void injectMembers(InfoEntryPresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
    injectConfigService(instance, configServiceProvider.get());
  }

  public static void injectWebApi(InfoEntryPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(InfoEntryPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(InfoEntryPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(InfoEntryPresenter instance, IImSupport imService) {
    instance.imService = imService;
  }

  /**
   * This dependency's type comes from the base interfaces package rather than the support package,
   * but it is assigned the same way as the others.
   */
  public static void injectConfigService(InfoEntryPresenter instance,
      IConfigManager configService) {
    instance.configService = configService;
  }
}
