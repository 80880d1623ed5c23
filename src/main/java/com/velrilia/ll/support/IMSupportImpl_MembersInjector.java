/*
 * Sets twelve dependency fields on an IMSupportImpl: OSS, web API, conversation, router, login,
 * notification, floating window, in-app message, data report, conversation database, message and
 * check support. The constructor only stores one provider per dependency, and nothing is resolved
 * until injectMembers runs. injectMembers then calls get on every provider in declaration order
 * and passes each value to its static setter. Each setter writes exactly one field and can be used
 * alone. create builds the same injector as the constructor, so both take the twelve providers in
 * the same order.
 */
package com.velrilia.ll.support;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.IConversationSupport;
import com.pridedex.interfaces.support.IFloatingSupport;
import com.pridedex.interfaces.support.IInsideAppMessageSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IMessageSupport;
import com.pridedex.interfaces.support.INotificationSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.IReportSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMSupportImpl_MembersInjector implements MembersInjector<IMSupportImpl> {
  /**
   * Providers are kept rather than their values, so each injectMembers call resolves values from
   * them afresh.
   */
  private final Provider<IOssSupport> ossServiceProvider;

  private final Provider<WebApi> webApiProvider;

  private final Provider<IConversationSupport> conversationServiceProvider;

  private final Provider<IRouterManager> routerServiceProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  private final Provider<INotificationSupport> notificationServiceProvider;

  private final Provider<IFloatingSupport> floatingWindowServiceProvider;

  private final Provider<IInsideAppMessageSupport> insideMsgServiceProvider;

  private final Provider<IReportSupport> dataReportServiceProvider;

  private final Provider<IConversationDbSupport> conversationDbServiceProvider;

  private final Provider<IMessageSupport> messageServiceProvider;

  private final Provider<ICheckSupport> checkServiceProvider;

  /**
   * Only stores the twelve providers; none is called here, so building the injector asks for no
   * dependency.
   */
  public IMSupportImpl_MembersInjector(
      Provider<IOssSupport> ossServiceProvider,
      Provider<WebApi> webApiProvider,
      Provider<IConversationSupport> conversationServiceProvider,
      Provider<IRouterManager> routerServiceProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<INotificationSupport> notificationServiceProvider,
      Provider<IFloatingSupport> floatingWindowServiceProvider,
      Provider<IInsideAppMessageSupport> insideMsgServiceProvider,
      Provider<IReportSupport> dataReportServiceProvider,
      Provider<IConversationDbSupport> conversationDbServiceProvider,
      Provider<IMessageSupport> messageServiceProvider,
      Provider<ICheckSupport> checkServiceProvider) {
    this.ossServiceProvider = ossServiceProvider;
    this.webApiProvider = webApiProvider;
    this.conversationServiceProvider = conversationServiceProvider;
    this.routerServiceProvider = routerServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.floatingWindowServiceProvider = floatingWindowServiceProvider;
    this.insideMsgServiceProvider = insideMsgServiceProvider;
    this.dataReportServiceProvider = dataReportServiceProvider;
    this.conversationDbServiceProvider = conversationDbServiceProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.checkServiceProvider = checkServiceProvider;
  }

  @Override
  public void injectMembers(IMSupportImpl instance) {
    // The order of the get calls fixes the order in which providers run; a provider that throws
    // stops injection there, leaving later fields such as checkService unset.
    injectOssService(instance, ossServiceProvider.get());
    injectWebApi(instance, webApiProvider.get());
    injectConversationService(instance, conversationServiceProvider.get());
    injectRouterService(instance, routerServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
    injectFloatingWindowService(instance, floatingWindowServiceProvider.get());
    injectInsideMsgService(instance, insideMsgServiceProvider.get());
    injectDataReportService(instance, dataReportServiceProvider.get());
    injectConversationDbService(instance, conversationDbServiceProvider.get());
    injectMessageService(instance, messageServiceProvider.get());
    injectCheckService(instance, checkServiceProvider.get());
  }

  public static MembersInjector<IMSupportImpl> create(
      Provider<IOssSupport> ossServiceProvider,
      Provider<WebApi> webApiProvider,
      Provider<IConversationSupport> conversationServiceProvider,
      Provider<IRouterManager> routerServiceProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<INotificationSupport> notificationServiceProvider,
      Provider<IFloatingSupport> floatingWindowServiceProvider,
      Provider<IInsideAppMessageSupport> insideMsgServiceProvider,
      Provider<IReportSupport> dataReportServiceProvider,
      Provider<IConversationDbSupport> conversationDbServiceProvider,
      Provider<IMessageSupport> messageServiceProvider,
      Provider<ICheckSupport> checkServiceProvider) {
    // Same argument order as the constructor; the twelve providers are passed through unchanged.
    return new IMSupportImpl_MembersInjector(ossServiceProvider, webApiProvider, conversationServiceProvider, routerServiceProvider, loginServiceProvider, notificationServiceProvider, floatingWindowServiceProvider, insideMsgServiceProvider, dataReportServiceProvider, conversationDbServiceProvider, messageServiceProvider, checkServiceProvider);
  }

  /**
   * Writes checkService directly on the instance; injectMembers calls this twelfth and last, after
   * every other field is set.
   */
  public static void injectCheckService(IMSupportImpl instance, ICheckSupport checkService) {
    instance.checkService = checkService;
  }

  /**
   * Sets the conversation database support; injectMembers calls this tenth, after the data report
   * service.
   */
  public static void injectConversationDbService(IMSupportImpl instance,
      IConversationDbSupport conversationDbService) {
    instance.conversationDbService = conversationDbService;
  }

  /**
   * Sets conversationService, third in injectMembers after the OSS and web API fields.
   */
  public static void injectConversationService(IMSupportImpl instance,
      IConversationSupport conversationService) {
    instance.conversationService = conversationService;
  }

  /**
   * Stores the value from the IReportSupport provider; injectMembers calls this ninth.
   */
  public static void injectDataReportService(IMSupportImpl instance,
      IReportSupport dataReportService) {
    instance.dataReportService = dataReportService;
  }

  /**
   * Sets floatingWindowService, seventh in injectMembers; the argument is stored as given, with no
   * null check.
   */
  public static void injectFloatingWindowService(IMSupportImpl instance,
      IFloatingSupport floatingWindowService) {
    instance.floatingWindowService = floatingWindowService;
  }

  /**
   * Sets the in-app message support, eighth in injectMembers, right after the floating window
   * field.
   */
  public static void injectInsideMsgService(IMSupportImpl instance,
      IInsideAppMessageSupport insideMsgService) {
    instance.insideMsgService = insideMsgService;
  }

  /**
   * Sets loginService, fifth in injectMembers; calling it afterwards replaces the value that
   * injectMembers stored.
   */
  public static void injectLoginService(IMSupportImpl instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  /**
   * Sets messageService, eleventh in injectMembers and just before the check service.
   */
  public static void injectMessageService(IMSupportImpl instance, IMessageSupport messageService) {
    instance.messageService = messageService;
  }

  public static void injectNotificationService(IMSupportImpl instance,
      INotificationSupport notificationService) {
    // Sets notificationService, sixth in injectMembers, after login.
    instance.notificationService = notificationService;
  }

  public static void injectOssService(IMSupportImpl instance, IOssSupport ossService) {
    // Sets ossService, the first field injectMembers fills, before any other provider is asked.
    instance.ossService = ossService;
  }

  public static void injectRouterService(IMSupportImpl instance, IRouterManager routerService) {
    // Sets routerService, fourth in injectMembers.
    instance.routerService = routerService;
  }

  public static void injectWebApi(IMSupportImpl instance, WebApi webApi) {
    // Sets webApi, second in injectMembers, right after the OSS field.
    instance.webApi = webApi;
  }
}
