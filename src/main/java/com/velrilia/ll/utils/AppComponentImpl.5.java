package com.velrilia.ll.utils;
import com.velrilia.ll.module.PresenterModule;
import com.velrilia.ll.module.PresenterModule_AudioPopupPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ChargeListPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ChargePresenterFactory;
import com.velrilia.ll.module.PresenterModule_ChargeSettingPresenterFactory;
import com.velrilia.ll.module.PresenterModule_InteractPresenterFactory;
import com.velrilia.ll.module.PresenterModule_LikePresenterFactory;
import com.velrilia.ll.module.PresenterModule_RealCertifyAgainPresenterFactory;
import com.velrilia.ll.module.PresenterModule_RealCertifyPresenterFactory;
import com.velrilia.ll.module.PresenterModule_SettingPresenterFactory;
import com.velrilia.ll.module.PresenterModule_SuggestPresenterFactory;
import com.velrilia.ll.module.ServiceModule;
import com.velrilia.ll.module.ServiceModule_AlipayServiceFactory;
import com.velrilia.ll.module.ServiceModule_AppConfigSupportFactory;
import com.velrilia.ll.module.ServiceModule_AppVersionServiceFactory;
import com.velrilia.ll.module.ServiceModule_ChargeServiceFactory;
import com.velrilia.ll.module.ServiceModule_CheckServiceFactory;
import com.velrilia.ll.module.ServiceModule_ConfigServiceFactory;
import com.velrilia.ll.module.ServiceModule_ContactServiceFactory;
import com.velrilia.ll.module.ServiceModule_ConversationDbServiceFactory;
import com.velrilia.ll.module.ServiceModule_ConversationServiceFactory;
import com.velrilia.ll.module.ServiceModule_DataReportServiceFactory;
import com.velrilia.ll.module.ServiceModule_DiamondServiceFactory;
import com.velrilia.ll.module.ServiceModule_FloatingWindowServiceFactory;
import com.velrilia.ll.module.ServiceModule_ImServiceFactory;
import com.velrilia.ll.module.ServiceModule_InsideMsgServiceFactory;
import com.velrilia.ll.module.ServiceModule_LoginServiceFactory;
import com.velrilia.ll.module.ServiceModule_MessageServiceFactory;
import com.velrilia.ll.module.ServiceModule_NotificationServiceFactory;
import com.velrilia.ll.module.ServiceModule_OssServiceFactory;
import com.velrilia.ll.module.ServiceModule_PoputServiceFactory;
import com.velrilia.ll.module.ServiceModule_RouterServiceFactory;
import com.velrilia.ll.module.ServiceModule_SuggestServiceFactory;
import com.velrilia.ll.module.ServiceModule_WxServiceFactory;
import com.velrilia.ll.module.WebApiModule;
import com.velrilia.ll.module.WebApiModule_WebApiFactory;
import com.velrilia.ll.presenter.ChargeListPresenter;
import com.velrilia.ll.presenter.ChargeListPresenter_MembersInjector;
import com.velrilia.ll.presenter.ChargePresenter;
import com.velrilia.ll.presenter.ChargePresenter_MembersInjector;
import com.velrilia.ll.presenter.ChargeSettingPresenter;
import com.velrilia.ll.presenter.ChargeSettingPresenter_MembersInjector;
import com.velrilia.ll.presenter.RealCertifyAgainPresenter;
import com.velrilia.ll.presenter.RealCertifyPresenter;
import com.velrilia.ll.presenter.RecommendPresenter;
import com.velrilia.ll.presenter.ReportPresenter;
import com.velrilia.ll.presenter.SquarePresenter;
import com.velrilia.ll.presenter.ReportPresenter_MembersInjector;
import com.velrilia.ll.presenter.RecommendPresenter_MembersInjector;
import com.velrilia.ll.presenter.RealCertifyPresenter_MembersInjector;
import com.velrilia.ll.presenter.RealCertifyAgainPresenter_MembersInjector;
import com.velrilia.ll.presenter.SuggestPresenter;
import com.velrilia.ll.presenter.SuggestPresenter_MembersInjector;
import com.velrilia.ll.presenter.SquarePresenter_MembersInjector;
import com.velrilia.ll.support.CheckSupportImpl;
import com.velrilia.ll.support.CheckSupportImpl_MembersInjector;
import com.velrilia.ll.support.RechargeSupportImpl;
import com.velrilia.ll.support.RechargeSupportImpl_MembersInjector;
import com.velrilia.ll.view.activity.mine.AccountSecurityActivity;
import com.velrilia.ll.view.activity.mine.AccountSecurityActivity_MembersInjector;
import com.velrilia.ll.view.activity.mine.ChargeSettingActivity;
import com.velrilia.ll.view.activity.mine.RechargeActivity_MembersInjector;
import com.velrilia.ll.view.activity.mine.RealPersonAuthenticationAgainActivity_MembersInjector;
import com.velrilia.ll.view.activity.mine.RealPersonAuthenticationActivity_MembersInjector;
import com.velrilia.ll.view.activity.mine.ChargeSettingActivity_MembersInjector;
import com.velrilia.ll.view.activity.mine.RealPersonAuthenticationActivity;
import com.velrilia.ll.view.activity.mine.RealPersonAuthenticationAgainActivity;
import com.velrilia.ll.view.activity.mine.RechargeActivity;
import com.velrilia.ll.view.fragment.common.ChargeListFragment;
import com.velrilia.ll.view.fragment.common.ChargeListFragment_MembersInjector;
import com.velrilia.ll.view.fragment.message.CheckedMeFragment;
import com.velrilia.ll.view.fragment.message.CheckedMeFragment_MembersInjector;
import com.velrilia.ll.view.fragment.message.CloseFriendsFragment;
import com.velrilia.ll.view.fragment.message.CloseFriendsFragment_MembersInjector;
import com.velrilia.ll.view.popup.SuggestPopup_MembersInjector;
import com.velrilia.ll.view.popup.RecordVoiceSignature_MembersInjector;
import com.velrilia.ll.view.popup.RecordVoiceSignature;
import com.velrilia.ll.view.popup.SuggestPopup;
import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IAlipaySupport;
import com.pridedex.interfaces.support.IAppConfigSupport;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IContactSupport;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.IConversationSupport;
import com.pridedex.interfaces.support.IDiamondSupport;
import com.pridedex.interfaces.support.IFloatingSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.IInsideAppMessageSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IMessageSupport;
import com.pridedex.interfaces.support.INotificationSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.IPopSupport;
import com.pridedex.interfaces.support.IRechargeSupport;
import com.pridedex.interfaces.support.IReportSupport;
import com.pridedex.interfaces.support.ISuggestSupport;
import com.pridedex.interfaces.support.IUpdateAppSupport;
import com.pridedex.interfaces.support.IWxSupport;

import javax.inject.Provider;

/**
 * Hand-written injection component: each injectX method fills the annotated members of an instance
 * created elsewhere and returns that same instance. Every service dependency comes from a field
 * set in initServices, so initServices must run before any injectX call, or the provider fields
 * are still null and the first get() throws NullPointerException.
 */
public final class AppComponentImpl implements AppComponent {
  public Provider<IOssSupport> ossSupportProvider;
  public Provider<IRouterManager> routerManagerProvider;
  public Provider<ILoginSupport> loginSupportProvider;
  public Provider<IImSupport> imSupportProvider;
  public Provider<IWxSupport> wxSupportProvider;
  public Provider<IAlipaySupport> alipaySupport;
  public Provider<WebApi> webApiProvider;
  public Provider<IUpdateAppSupport> updateAppSupport;
  public Provider<IConversationDbSupport> conversationDbSupport;
  public Provider<ICheckSupport> checkSupport;
  public Provider<IConfigManager> configManagerProvider;
  public Provider<IDiamondSupport> diamondSupport;
  public Provider<IPopSupport> popSupport;
  public Provider<IAppConfigSupport> appConfigSupport;
  public Provider<INotificationSupport> notificationSupportProvider;
  public Provider<IInsideAppMessageSupport> insideAppMessageSupport;
  public Provider<IConversationSupport> conversationSupport;
  public Provider<IReportSupport> reportSupport;
  public Provider<IContactSupport> contactSupport;
  public Provider<ISuggestSupport> suggestSupportProvider;
  public Provider<IRechargeSupport> rechargeSupport;
  public Provider<IFloatingSupport> floatingSupport;
  public Provider<IMessageSupport> messageSupport;

  /**
   * This is final but nothing shown assigns it; initServices takes a presenterModule parameter and
   * ignores it. Every presenter factory call below reads this field, not that parameter.
   */
  public final PresenterModule presenterModule;

  // Each service factory is wrapped so that its instance is created once and then reused.
  public final void initServices(
      PresenterModule presenterModule,
      ServiceModule serviceModule,
      WebApiModule webApiModule) {
    // Each provider is wrapped in a caching provider, so get() returns one shared instance for the
    // life of this component. Injecting the same service into an activity, a fragment and a
    // presenter hands all three the same object, and state kept in one is seen by the others.
    this.ossSupportProvider =
            Scoping.CachedProvider.wrap(ServiceModule_OssServiceFactory.create(serviceModule));
    this.routerManagerProvider =
            Scoping.CachedProvider.wrap(ServiceModule_RouterServiceFactory.create(serviceModule));
    this.loginSupportProvider =
            Scoping.CachedProvider.wrap(ServiceModule_LoginServiceFactory.create(serviceModule));
    this.imSupportProvider =
            Scoping.CachedProvider.wrap(ServiceModule_ImServiceFactory.create(serviceModule));
    this.wxSupportProvider =
            Scoping.CachedProvider.wrap(ServiceModule_WxServiceFactory.create(serviceModule));
    this.alipaySupport =
            Scoping.CachedProvider.wrap(ServiceModule_AlipayServiceFactory.create(serviceModule));
    // The web API comes from its own module, not serviceModule; changing the ServiceModule setup
    // leaves this provider unchanged.
    this.webApiProvider =
            Scoping.CachedProvider.wrap(WebApiModule_WebApiFactory.create(webApiModule));
    this.updateAppSupport =
            Scoping.CachedProvider.wrap(ServiceModule_AppVersionServiceFactory.create(serviceModule));
    this.conversationDbSupport =
            Scoping.CachedProvider.wrap(ServiceModule_ConversationDbServiceFactory.create(serviceModule));
    this.checkSupport =
            Scoping.CachedProvider.wrap(ServiceModule_CheckServiceFactory.create(serviceModule));
    this.configManagerProvider =
            Scoping.CachedProvider.wrap(ServiceModule_ConfigServiceFactory.create(serviceModule));
    this.diamondSupport =
            Scoping.CachedProvider.wrap(ServiceModule_DiamondServiceFactory.create(serviceModule));
    // The factory name is used as it stands; the field it fills is popSupport.
    this.popSupport =
            Scoping.CachedProvider.wrap(ServiceModule_PoputServiceFactory.create(serviceModule));
    this.appConfigSupport =
            Scoping.CachedProvider.wrap(ServiceModule_AppConfigSupportFactory.create(serviceModule));
    this.notificationSupportProvider =
            Scoping.CachedProvider.wrap(ServiceModule_NotificationServiceFactory.create(serviceModule));
    this.insideAppMessageSupport =
            Scoping.CachedProvider.wrap(ServiceModule_InsideMsgServiceFactory.create(serviceModule));
    this.conversationSupport =
            Scoping.CachedProvider.wrap(ServiceModule_ConversationServiceFactory.create(serviceModule));
    this.reportSupport =
            Scoping.CachedProvider.wrap(ServiceModule_DataReportServiceFactory.create(serviceModule));
    this.contactSupport =
            Scoping.CachedProvider.wrap(ServiceModule_ContactServiceFactory.create(serviceModule));
    this.suggestSupportProvider =
            Scoping.CachedProvider.wrap(ServiceModule_SuggestServiceFactory.create(serviceModule));
    // The recharge service is built by the ServiceModule charge factory; the field name and the
    // factory name differ, so search for both when tracing it.
    this.rechargeSupport =
            Scoping.CachedProvider.wrap(ServiceModule_ChargeServiceFactory.create(serviceModule));
    this.floatingSupport =
            Scoping.CachedProvider.wrap(ServiceModule_FloatingWindowServiceFactory.create(serviceModule));
    this.messageSupport =
            Scoping.CachedProvider.wrap(ServiceModule_MessageServiceFactory.create(serviceModule));
  }

  /**
   * Login, router, notification and check services are shared cached instances. The setting
   * presenter is produced by a module factory on every call, so each injected activity gets
   * whatever that factory returns, not a cached value.
   */
  public final AccountSecurityActivity injectAccountSecurityActivity(
      AccountSecurityActivity instance) {
    AccountSecurityActivity_MembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    AccountSecurityActivity_MembersInjector.injectRouterService(
        instance, routerManagerProvider.get());
    // The presenter is taken from presenterModule at injection time, not through a cached
    // provider. If the module hands out new objects, two AccountSecurityActivity instances do not
    // share a presenter.
    AccountSecurityActivity_MembersInjector.injectSettingPresenter(
        instance, PresenterModule_SettingPresenterFactory.settingPresenter(presenterModule));
    AccountSecurityActivity_MembersInjector.injectNotificationService(
        instance, notificationSupportProvider.get());
    AccountSecurityActivity_MembersInjector.injectCheckService(
        instance, checkSupport.get());
    return instance;
  }

  /**
   * Setters here are named set* rather than inject*, but they are used the same way: one
   * assignment per member, then the same instance is returned.
   */
  public final CloseFriendsFragment injectCloseFriendsFragment(CloseFriendsFragment instance) {
    CloseFriendsFragment_MembersInjector.setRouterService(
        instance, routerManagerProvider.get());
    // The interact presenter factory fills the close-friends presenter slot, so changing the
    // interact factory changes this fragment.
    CloseFriendsFragment_MembersInjector.setCloseFriendsPresenter(
        instance, PresenterModule_InteractPresenterFactory.interactPresenter(presenterModule));
    CloseFriendsFragment_MembersInjector.setLoginService(instance, loginSupportProvider.get());
    CloseFriendsFragment_MembersInjector.setImService(instance, imSupportProvider.get());
    CloseFriendsFragment_MembersInjector.setConversationDbService(
        instance, conversationDbSupport.get());
    return instance;
  }

  /**
   * The like presenter factory fills this fragment's like presenter. It is resolved on each call,
   * while the other three members are shared cached services.
   */
  public final CheckedMeFragment injectCheckedMeFragment(CheckedMeFragment instance) {
    CheckedMeFragment_MembersInjector.setRouterService(
        instance, routerManagerProvider.get());
    CheckedMeFragment_MembersInjector.setCheckService(instance, checkSupport.get());
    CheckedMeFragment_MembersInjector.setLikePresenter(
        instance, PresenterModule_LikePresenterFactory.likePresenter(presenterModule));
    CheckedMeFragment_MembersInjector.setLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * Support objects are injected through this component as well. The check support built by the
   * ServiceModule factory and the CheckSupportImpl passed here can be different objects, and only
   * this method fills the members of the one passed in.
   */
  public final CheckSupportImpl injectCheckSupportImpl(CheckSupportImpl instance) {
    CheckSupportImpl_MembersInjector.injectWebApi(
        instance, webApiProvider.get());
    CheckSupportImpl_MembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    // The data report service comes from the reportSupport provider, built by the
    // DataReportServiceFactory.
    CheckSupportImpl_MembersInjector.injectDataReportService(
        instance, reportSupport.get());
    return instance;
  }

  /**
   * Presenters created by presenter factories may need their own members filled. Whether the
   * factory calls back into this method is not shown, so an uninjected presenter has null login
   * service and web API.
   */
  public final ChargeSettingPresenter injectChargeSettingPresenter(ChargeSettingPresenter instance) {
    ChargeSettingPresenter_MembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    ChargeSettingPresenter_MembersInjector.injectWebApi(
        instance, webApiProvider.get());
    return instance;
  }

  public final ChargeSettingActivity injectChargeSettingActivity(ChargeSettingActivity instance) {
    ChargeSettingActivity_MembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    ChargeSettingActivity_MembersInjector.injectRouterService(
        instance, routerManagerProvider.get());
    // The ChargeSettingPresenter factory supplies the activity's setting presenter slot, which is
    // a different type from the SettingPresenter that AccountSecurityActivity receives.
    ChargeSettingActivity_MembersInjector.injectSettingPresenter(
        instance, PresenterModule_ChargeSettingPresenterFactory.chargeSettingPresenter(presenterModule));
    return instance;
  }

  /**
   * The charge presenter receives both the diamond service and the recharge service, along with
   * the WeChat service used for payment.
   */
  public final ChargePresenter injectChargePresenter(ChargePresenter instance) {
    ChargePresenter_MembersInjector.injectWebApi(
        instance, webApiProvider.get());
    ChargePresenter_MembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    ChargePresenter_MembersInjector.injectDiamondService(
        instance, diamondSupport.get());
    ChargePresenter_MembersInjector.injectChargeService(
        instance, rechargeSupport.get());
    ChargePresenter_MembersInjector.injectWxService(
        instance, wxSupportProvider.get());
    return instance;
  }

  public final ChargeListPresenter injectChargeListPresenter(ChargeListPresenter instance) {
    ChargeListPresenter_MembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    ChargeListPresenter_MembersInjector.injectWebApi(
        instance, webApiProvider.get());
    return instance;
  }

  /**
   * The list presenter is supplied by its factory; its own login service and web API are filled by
   * injectChargeListPresenter.
   */
  public final ChargeListFragment injectChargeListFragment(ChargeListFragment instance) {
    ChargeListFragment_MembersInjector.injectChargeListPresenter(
        instance, PresenterModule_ChargeListPresenterFactory.chargeListPresenter(presenterModule));
    ChargeListFragment_MembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    return instance;
  }

  public final ReportPresenter injectReportPresenter(ReportPresenter instance) {
    ReportPresenter_MembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    ReportPresenter_MembersInjector.injectWebApi(
        instance, webApiProvider.get());
    return instance;
  }

  /**
   * The voice signature popup receives its audio presenter from the module and the config manager
   * from the cached provider.
   */
  public final RecordVoiceSignature injectRecordVoiceSignature(RecordVoiceSignature instance) {
    RecordVoiceSignature_MembersInjector.injectAudioPopupPresenter(
        instance, PresenterModule_AudioPopupPresenterFactory.audioPopupPresenter(presenterModule));
    RecordVoiceSignature_MembersInjector.injectConfigService(
        instance, configManagerProvider.get());
    return instance;
  }

  /**
   * Six members are filled in this order. Each get() on a cached provider creates its service on
   * first use only, so whether that first creation happens here or elsewhere depends on call
   * order.
   */
  public final RecommendPresenter injectRecommendPresenter(RecommendPresenter instance) {
    RecommendPresenter_MembersInjector.injectAppConfigSupport(
        instance, appConfigSupport.get());
    RecommendPresenter_MembersInjector.injectSuggestService(
        instance, suggestSupportProvider.get());
    RecommendPresenter_MembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    RecommendPresenter_MembersInjector.injectOssService(
        instance, ossSupportProvider.get());
    RecommendPresenter_MembersInjector.injectImService(
        instance, imSupportProvider.get());
    RecommendPresenter_MembersInjector.injectWebApi(
        instance, webApiProvider.get());
    return instance;
  }

  public final RechargeSupportImpl injectRechargeSupportImpl(RechargeSupportImpl instance) {
    RechargeSupportImpl_MembersInjector.injectWebApi(
        instance, webApiProvider.get());
    RechargeSupportImpl_MembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * The activity and its charge presenter each get the WeChat service and the web API. Because
   * those providers are cached, both hold the same instances.
   */
  public final RechargeActivity injectRechargeActivity(RechargeActivity instance) {
    RechargeActivity_MembersInjector.injectAppConfigSupport(
        instance, appConfigSupport.get());
    RechargeActivity_MembersInjector.injectChargePresenter(
        instance, PresenterModule_ChargePresenterFactory.chargePresenter(presenterModule));
    RechargeActivity_MembersInjector.injectRouterService(
        instance, routerManagerProvider.get());
    RechargeActivity_MembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    RechargeActivity_MembersInjector.injectWxService(
        instance, wxSupportProvider.get());
    RechargeActivity_MembersInjector.injectAlipayService(
        instance, alipaySupport.get());
    RechargeActivity_MembersInjector.injectWebApi(
        instance, webApiProvider.get());
    return instance;
  }

  /**
   * The again-activity is wired like RealPersonAuthenticationActivity except for the presenter
   * factory. Keep the two in step when adding a member to one.
   */
  public final RealPersonAuthenticationAgainActivity injectRealPersonAuthenticationAgainActivity(
      RealPersonAuthenticationAgainActivity instance) {
    RealPersonAuthenticationAgainActivity_MembersInjector.injectRealCertifyAgainPresenter(
        instance, PresenterModule_RealCertifyAgainPresenterFactory.realCertifyAgainPresenter(presenterModule));
    RealPersonAuthenticationAgainActivity_MembersInjector.injectConfigService(
        instance, configManagerProvider.get());
    RealPersonAuthenticationAgainActivity_MembersInjector.injectRouterService(
        instance, routerManagerProvider.get());
    return instance;
  }

  public final RealPersonAuthenticationActivity injectRealPersonAuthenticationActivity(
      RealPersonAuthenticationActivity instance) {
    RealPersonAuthenticationActivity_MembersInjector.injectRealCertifyPresenter(
        instance, PresenterModule_RealCertifyPresenterFactory.realCertifyPresenter(presenterModule));
    RealPersonAuthenticationActivity_MembersInjector.injectConfigService(
        instance, configManagerProvider.get());
    RealPersonAuthenticationActivity_MembersInjector.injectRouterService(
        instance, routerManagerProvider.get());
    return instance;
  }

  /**
   * This is the same set of four services as RealCertifyAgainPresenter. Both read from the same
   * cached providers, so uploads through the OSS service and config reads share state.
   */
  public final RealCertifyPresenter injectRealCertifyPresenter(RealCertifyPresenter instance) {
    RealCertifyPresenter_MembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    RealCertifyPresenter_MembersInjector.injectWebApi(
        instance, webApiProvider.get());
    RealCertifyPresenter_MembersInjector.injectOssService(
        instance, ossSupportProvider.get());
    RealCertifyPresenter_MembersInjector.injectConfigService(
        instance, configManagerProvider.get());
    return instance;
  }

  public final RealCertifyAgainPresenter injectRealCertifyAgainPresenter(
      RealCertifyAgainPresenter instance) {
    RealCertifyAgainPresenter_MembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    RealCertifyAgainPresenter_MembersInjector.injectWebApi(
        instance, webApiProvider.get());
    RealCertifyAgainPresenter_MembersInjector.injectOssService(
        instance, ossSupportProvider.get());
    RealCertifyAgainPresenter_MembersInjector.injectConfigService(
        instance, configManagerProvider.get());
    return instance;
  }

  public final SuggestPresenter injectSuggestPresenter(SuggestPresenter instance) {
    SuggestPresenter_MembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    SuggestPresenter_MembersInjector.injectSuggestService(
        instance, suggestSupportProvider.get());
    SuggestPresenter_MembersInjector.injectImService(
        instance, imSupportProvider.get());
    SuggestPresenter_MembersInjector.injectWebApi(
        instance, webApiProvider.get());
    SuggestPresenter_MembersInjector.injectOssService(
        instance, ossSupportProvider.get());
    return instance;
  }

  /**
   * The popup's suggest presenter comes from the module factory; the presenter's own services are
   * filled by injectSuggestPresenter.
   */
  public final SuggestPopup injectSuggestPopup(SuggestPopup instance) {
    SuggestPopup_MembersInjector.injectSuggestPresenter(
        instance, PresenterModule_SuggestPresenterFactory.suggestPresenter(presenterModule));
    SuggestPopup_MembersInjector.injectRouterService(
        instance, routerManagerProvider.get());
    return instance;
  }

  /**
   * The square presenter is the only presenter here that also receives the check service.
   */
  public final SquarePresenter injectSquarePresenter(SquarePresenter instance) {
    SquarePresenter_MembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    SquarePresenter_MembersInjector.injectWebApi(
        instance, webApiProvider.get());
    SquarePresenter_MembersInjector.injectOssService(
        instance, ossSupportProvider.get());
    SquarePresenter_MembersInjector.injectImService(
        instance, imSupportProvider.get());
    SquarePresenter_MembersInjector.injectCheckService(
        instance, checkSupport.get());
    return instance;
  }

}
