/*
 * Fills the seven dependency fields of an already constructed PopSupportImpl for Dagger. Dagger
 * builds this injector through create with one Provider per dependency, then calls injectMembers
 * on the target. That method takes one value from each Provider and passes it to a static setter,
 * which writes the matching field directly. Each setter can also be called on its own to set a
 * single field.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.IReportSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopSupportImpl_MembersInjector
    implements MembersInjector<PopSupportImpl> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks them again; whether
   * they return a new or a shared object depends on the bindings that supplied them.
   */
  private final Provider<WebApi> webApiProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  private final Provider<IImSupport> imServiceProvider;

  private final Provider<IOssSupport> ossServiceProvider;

  private final Provider<IRouterManager> routerServiceProvider;

  private final Provider<IReportSupport> dataReportServiceProvider;

  private final Provider<IConversationDbSupport> conversationDbServiceProvider;

  /**
   * Each provider is stored in the field of its own type, and the field types differ, so passing
   * them in the wrong order fails to compile rather than crossing dependencies.
   */
  public PopSupportImpl_MembersInjector(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider, Provider<IImSupport> imServiceProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<IRouterManager> routerServiceProvider,
      Provider<IReportSupport> dataReportServiceProvider,
      Provider<IConversationDbSupport> conversationDbServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.imServiceProvider = imServiceProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.routerServiceProvider = routerServiceProvider;
    this.dataReportServiceProvider = dataReportServiceProvider;
    this.conversationDbServiceProvider = conversationDbServiceProvider;
  }

  @Override
  public void injectMembers(final PopSupportImpl instance) {
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectRouterService(instance, routerServiceProvider.get());
    injectDataReportService(instance, dataReportServiceProvider.get());
    injectConversationDbService(instance, conversationDbServiceProvider.get());
  }

  /**
   * Only wraps the providers and calls none of them, so no dependency is produced until
   * injectMembers runs.
   */
  public static MembersInjector<PopSupportImpl> create(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider, Provider<IImSupport> imServiceProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<IRouterManager> routerServiceProvider,
      Provider<IReportSupport> dataReportServiceProvider,
      Provider<IConversationDbSupport> conversationDbServiceProvider) {
    return new PopSupportImpl_MembersInjector(webApiProvider, loginServiceProvider, imServiceProvider, ossServiceProvider, routerServiceProvider, dataReportServiceProvider, conversationDbServiceProvider);
  }

  /**
   * The field is written directly, so PopSupportImpl.webApi must stay visible inside this package
   * or this class stops compiling; a null argument is stored as is.
   */
  public static void injectWebApi(PopSupportImpl instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(PopSupportImpl instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(PopSupportImpl instance, IImSupport imService) {
    instance.imService = imService;
  }

  public static void injectOssService(PopSupportImpl instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectRouterService(PopSupportImpl instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  /**
   * Like the other setters, it does no checks and overwrites any value already in the field.
   */
  public static void injectDataReportService(PopSupportImpl instance,
      IReportSupport dataReportService) {
    instance.dataReportService = dataReportService;
  }

  public static void injectConversationDbService(PopSupportImpl instance,
      IConversationDbSupport conversationDbService) {
    instance.conversationDbService = conversationDbService;
  }
}
