package com.velrilia.ll.utils;
import com.velrilia.ll.module.PresenterModule;
import com.velrilia.ll.module.PresenterModule_CertifyPresenterFactory;
import com.velrilia.ll.module.PresenterModule_IncomeInfoPresenterFactory;
import com.velrilia.ll.module.PresenterModule_NewFriendPresenterFactory;
import com.velrilia.ll.module.PresenterModule_OnlinePresenterFactory;
import com.velrilia.ll.module.PresenterModule_PayPresenterFactory;
import com.velrilia.ll.module.PresenterModule_PersonalDetailPresenterFactory;
import com.velrilia.ll.module.PresenterModule_PhotoPreviewPresenterFactory;
import com.velrilia.ll.module.PresenterModule_RandomPresenterFactory;
import com.velrilia.ll.module.PresenterModule_RecommendPresenterFactory;
import com.velrilia.ll.module.PresenterModule_SettingNewMessagePresenterFactory;
import com.velrilia.ll.module.PresenterModule_SquarePresenterFactory;
import com.velrilia.ll.module.PresenterModule_VoiceSignaturePresenterFactory;
import com.velrilia.ll.module.PresenterModule_WebviewPresenterFactory;
import com.velrilia.ll.module.ServiceModule;
import com.velrilia.ll.module.WebApiModule;
import com.velrilia.ll.presenter.PhoneCertifyPresenterMembersInjector;
import com.velrilia.ll.presenter.PhoneBindPresenterMembersInjector;
import com.velrilia.ll.presenter.PersonalDetailPresenterMembersInjector;
import com.velrilia.ll.presenter.PayPresenterMembersInjector;
import com.velrilia.ll.presenter.OnlinePresenterMembersInjector;
import com.velrilia.ll.presenter.NewFriendPresenterMembersInjector;
import com.velrilia.ll.presenter.NewFriendPresenter;
import com.velrilia.ll.presenter.OnlinePresenter;
import com.velrilia.ll.presenter.PayPresenter;
import com.velrilia.ll.presenter.PersonalDetailPresenter;
import com.velrilia.ll.presenter.PhoneBindPresenter;
import com.velrilia.ll.presenter.PhoneCertifyPresenter;
import com.velrilia.ll.presenter.PhotoPreviewPresenter;
import com.velrilia.ll.presenter.RandomMatchPresenter;
import com.velrilia.ll.presenter.RandomMatchPresenterMembersInjector;
import com.velrilia.ll.presenter.PhotoPreviewPresenterMembersInjector;
import com.velrilia.ll.presenter.VoiceSignaturePresenter;
import com.velrilia.ll.presenter.WechatNumberPresenter;
import com.velrilia.ll.presenter.WechatNumberPresenterMembersInjector;
import com.velrilia.ll.presenter.VoiceSignaturePresenterMembersInjector;
import com.velrilia.ll.support.NotificationSupportImpl;
import com.velrilia.ll.support.NotificationSupportImpl_MembersInjector;
import com.velrilia.ll.support.PopSupportImpl;
import com.velrilia.ll.support.PopSupportImpl_MembersInjector;
import com.velrilia.ll.view.activity.common.PhotoPreviewInjector;
import com.velrilia.ll.view.activity.common.RandomMatchInjector;
import com.velrilia.ll.view.activity.common.OnlineActivity;
import com.velrilia.ll.view.activity.common.OnlineInjector;
import com.velrilia.ll.view.activity.common.PhotoPreviewActivity;
import com.velrilia.ll.view.activity.common.VoiceSignatureInjector;
import com.velrilia.ll.view.activity.common.WebviewInjector;
import com.velrilia.ll.view.activity.common.RandomMatchActivity;
import com.velrilia.ll.view.activity.common.VoiceSignatureActivity;
import com.velrilia.ll.view.activity.common.WebviewActivity;
import com.velrilia.ll.view.activity.home.PublishSearchActivityMembersInjector;
import com.velrilia.ll.view.activity.home.PersonalNewDetailActivityMembersInjector;
import com.velrilia.ll.view.activity.home.PersonalDetailActivity;
import com.velrilia.ll.view.activity.home.PersonalDetailActivityInjector;
import com.velrilia.ll.view.activity.home.PersonalNewDetailActivity;
import com.velrilia.ll.view.activity.home.PublishSearchActivity;
import com.velrilia.ll.view.activity.mine.MyCertificationActivity;
import com.velrilia.ll.view.activity.mine.MyIncomeActivity;
import com.velrilia.ll.view.activity.mine.NewMessageNotificationActivity;
import com.velrilia.ll.view.activity.mine.NewMessageNotificationInjector;
import com.velrilia.ll.view.activity.mine.MyIncomeInjector;
import com.velrilia.ll.view.activity.mine.MyCertificationInjector;
import com.velrilia.ll.view.fragment.common.MyMarriageFragment;
import com.velrilia.ll.view.fragment.common.NewFriendFragment;
import com.velrilia.ll.view.fragment.common.MyMarriageFragmentMembersInjector;
import com.velrilia.ll.view.fragment.common.NewFriendFragmentMembersInjector;
import com.velrilia.ll.view.fragment.common.QualityFragmentInjector;
import com.velrilia.ll.view.fragment.common.QualityFragment;
import com.velrilia.ll.view.popup.PayPopup;
import com.velrilia.ll.view.popup.PayPopup_MembersInjector;
import com.velrilia.ll.view.widget.PhotoPreviewsActivity;
import com.velrilia.ll.view.widget.PhotoPreviewsActivity_MembersInjector;
import com.velrilia.ll.view.widget.VideoPlaysActivity;
import com.velrilia.ll.view.widget.VideoPlaysActivity_MembersInjector;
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
 * Component that fills the dependencies of views, presenters and support objects by calling each
 * type's member injector with values from the provider fields below. Every inject method takes an
 * already constructed instance, sets its fields and returns the same instance, so callers can
 * chain or ignore the result.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Provider fields are left unset by their declarations and get their values inside initServices.
   * They are public and not final, so anything that reassigns one changes what every later inject
   * call hands out.
   */
  public Provider<IWxSupport> wxSupportProvider;
  public Provider<IConversationSupport> conversationSupport;
  public Provider<IConversationDbSupport> conversationDbSupport;
  public Provider<IDiamondSupport> diamondSupport;
  public Provider<IOssSupport> ossSupportProvider;
  public Provider<ILoginSupport> loginSupportProvider;
  public Provider<IInsideAppMessageSupport> insideAppMessageSupport;
  public Provider<IPopSupport> popSupport;
  public Provider<ISuggestSupport> suggestSupportProvider;
  public Provider<IAppConfigSupport> appConfigSupport;
  public Provider<IFloatingSupport> floatingSupport;
  public Provider<IContactSupport> contactSupport;
  public Provider<INotificationSupport> notificationSupportProvider;
  public Provider<IConfigManager> configManagerProvider;
  public Provider<IImSupport> imSupportProvider;
  public Provider<IMessageSupport> messageSupport;
  public Provider<WebApi> webApiProvider;
  public Provider<IRechargeSupport> rechargeSupport;
  public Provider<ICheckSupport> checkSupport;
  public Provider<IUpdateAppSupport> updateAppSupport;
  public Provider<IRouterManager> routerManagerProvider;
  public Provider<IReportSupport> reportSupport;
  public Provider<IAlipaySupport> alipaySupport;
  public final PresenterModule presenterModule;
  /**
   * Holds the module that every presenter factory call below receives, so each injected view gets
   * its presenter from this one module instance.
   */
  public AppComponentImpl(PresenterModule presenterModuleParam, ServiceModule serviceModuleParam, WebApiModule webApiModuleParam) {
    this.presenterModule = presenterModuleParam;

    // Runs after presenterModule is assigned, so initServices sees the module already set if it
    // reads it. Until this call returns, the provider fields are null and any inject method would
    // throw a NullPointerException on the first get().
    initServices(presenterModuleParam, serviceModuleParam, webApiModuleParam);

  }

  /**
   * Each get() is called once per inject call, so whether two injected objects share a service
   * depends on how that provider was built, not on this method. Passing a null instance fails
   * inside the member injector, not here.
   */
  public final WechatNumberPresenter injectWechatNumberPresenter(WechatNumberPresenter instance) {
    WechatNumberPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    WechatNumberPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * The presenter comes from the factory method on every call rather than from a provider field.
   * Two activities injected one after the other each trigger a separate factory call.
   */
  public final WebviewActivity injectWebviewActivity(WebviewActivity instance) {
    WebviewInjector.setWebviewPresenter(instance, PresenterModule_WebviewPresenterFactory.webviewPresenter(presenterModule));
    WebviewInjector.setLoginService(instance, loginSupportProvider.get());
    WebviewInjector.setAppVersionService(instance, updateAppSupport.get());
    return instance;
  }

  /**
   * Sets the login, web API and storage services in that order. If a provider's get() throws, the
   * services set before it stay on the instance and the ones after it are never set.
   */
  public final VoiceSignaturePresenter injectVoiceSignaturePresenter(VoiceSignaturePresenter instance) {
    VoiceSignaturePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    VoiceSignaturePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    VoiceSignaturePresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    return instance;
  }

  /**
   * The config service is set before the presenter. Nothing here depends on that order, since both
   * setters only store values.
   */
  public final VoiceSignatureActivity injectVoiceSignatureActivity(VoiceSignatureActivity instance) {
    VoiceSignatureInjector.setConfigService(instance, configManagerProvider.get());
    VoiceSignatureInjector.setVoiceSignaturePresenter(instance, PresenterModule_VoiceSignaturePresenterFactory.voiceSignaturePresenter(presenterModule));
    return instance;
  }

  /**
   * Needs the router, login and check providers to be initialised. It does not touch the presenter
   * module.
   */
  public final VideoPlaysActivity injectVideoPlaysActivity(VideoPlaysActivity instance) {
    VideoPlaysActivity_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
    VideoPlaysActivity_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
    VideoPlaysActivity_MembersInjector.injectCheckService(instance, checkSupport.get());
    return instance;
  }

  /**
   * Uses five separate providers. A get() that fails leaves the presenter only partly filled.
   */
  public final RandomMatchPresenter injectRandomMatchPresenter(RandomMatchPresenter instance) {
    RandomMatchPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    RandomMatchPresenterMembersInjector.injectSuggestService(instance, suggestSupportProvider.get());
    RandomMatchPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    RandomMatchPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    RandomMatchPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * The presenter comes from the module factory, while the router, login and IM services come from
   * shared provider fields.
   */
  public final RandomMatchActivity injectRandomMatchActivity(RandomMatchActivity instance) {
    RandomMatchInjector.setRandomMatchPresenter(instance, PresenterModule_RandomPresenterFactory.randomPresenter(presenterModule));
    RandomMatchInjector.setRouterService(instance, routerManagerProvider.get());
    RandomMatchInjector.setLoginService(instance, loginSupportProvider.get());
    RandomMatchInjector.setImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * Wires a recommend presenter into this fragment. Its injector takes the recommend factory's
   * result, whatever the fragment's own name suggests.
   */
  public final QualityFragment injectQualityFragment(QualityFragment instance) {
    QualityFragmentInjector.setRecommendPresenter(instance, PresenterModule_RecommendPresenterFactory.recommendPresenter(presenterModule));
    QualityFragmentInjector.setConversationDbService(instance, conversationDbSupport.get());
    QualityFragmentInjector.setRouterService(instance, routerManagerProvider.get());
    QualityFragmentInjector.setCheckService(instance, checkSupport.get());
    QualityFragmentInjector.setLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * Sets services only. This activity receives no presenter from the module.
   */
  public final PublishSearchActivity injectPublishSearchActivity(PublishSearchActivity instance) {
    PublishSearchActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    PublishSearchActivityMembersInjector.injectImService(instance, imSupportProvider.get());
    PublishSearchActivityMembersInjector.injectWebApi(instance, webApiProvider.get());
    PublishSearchActivityMembersInjector.injectOssService(instance, ossSupportProvider.get());
    PublishSearchActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * Support object injected the same way as a view. It is the only one here that receives the
   * report service, and it also receives the conversation database service.
   */
  public final PopSupportImpl injectPopSupportImpl(PopSupportImpl instance) {
    PopSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
    PopSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
    PopSupportImpl_MembersInjector.injectImService(instance, imSupportProvider.get());
    PopSupportImpl_MembersInjector.injectOssService(instance, ossSupportProvider.get());
    PopSupportImpl_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
    PopSupportImpl_MembersInjector.injectDataReportService(instance, reportSupport.get());
    PopSupportImpl_MembersInjector.injectConversationDbService(instance, conversationDbSupport.get());
    return instance;
  }

  /**
   * Needs the same providers as the photo preview activity, without the presenter.
   */
  public final PhotoPreviewsActivity injectPhotoPreviewsActivity(PhotoPreviewsActivity instance) {
    PhotoPreviewsActivity_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
    PhotoPreviewsActivity_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
    PhotoPreviewsActivity_MembersInjector.injectCheckService(instance, checkSupport.get());
    PhotoPreviewsActivity_MembersInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * Receives the web API, login and IM services, but not the storage service that several other
   * presenters get.
   */
  public final PhotoPreviewPresenter injectPhotoPreviewPresenter(PhotoPreviewPresenter instance) {
    PhotoPreviewPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    PhotoPreviewPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    PhotoPreviewPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * The presenter is set between the router and login services. Every setter only stores its
   * value, so changing that order has no effect on the result.
   */
  public final PhotoPreviewActivity injectPhotoPreviewActivity(PhotoPreviewActivity instance) {
    PhotoPreviewInjector.setRouterService(instance, routerManagerProvider.get());
    PhotoPreviewInjector.setPhotoPreviewPresenter(instance, PresenterModule_PhotoPreviewPresenterFactory.photoPreviewPresenter(presenterModule));
    PhotoPreviewInjector.setLoginService(instance, loginSupportProvider.get());
    PhotoPreviewInjector.setCheckService(instance, checkSupport.get());
    PhotoPreviewInjector.setImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * Uses the set-style injector methods. The login, storage and web API services are set in that
   * order.
   */
  public final PhoneCertifyPresenter injectPhoneCertifyPresenter(PhoneCertifyPresenter instance) {
    PhoneCertifyPresenterMembersInjector.setLoginService(instance, loginSupportProvider.get());
    PhoneCertifyPresenterMembersInjector.setOssService(instance, ossSupportProvider.get());
    PhoneCertifyPresenterMembersInjector.setWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * The only presenter besides PayPresenter that receives the Wx service.
   */
  public final PhoneBindPresenter injectPhoneBindPresenter(PhoneBindPresenter instance) {
    PhoneBindPresenterMembersInjector.setImService(instance, imSupportProvider.get());
    PhoneBindPresenterMembersInjector.setOssService(instance, ossSupportProvider.get());
    PhoneBindPresenterMembersInjector.setLoginService(instance, loginSupportProvider.get());
    PhoneBindPresenterMembersInjector.setWxService(instance, wxSupportProvider.get());
    PhoneBindPresenterMembersInjector.setWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * Shares the personal detail presenter factory with PersonalDetailActivity, but also sets the
   * app config support. Each activity gets its own factory call.
   */
  public final PersonalNewDetailActivity injectPersonalNewDetailActivity(PersonalNewDetailActivity instance) {
    PersonalNewDetailActivityMembersInjector.injectAppConfigSupport(instance, appConfigSupport.get());
    PersonalNewDetailActivityMembersInjector.injectPersonalDetailPresenter(instance, PresenterModule_PersonalDetailPresenterFactory.personalDetailPresenter(presenterModule));
    PersonalNewDetailActivityMembersInjector.injectCheckService(instance, checkSupport.get());
    PersonalNewDetailActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    PersonalNewDetailActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    PersonalNewDetailActivityMembersInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * Receives the suggest service, which only this presenter and RandomMatchPresenter get here.
   */
  public final PersonalDetailPresenter injectPersonalDetailPresenter(PersonalDetailPresenter instance) {
    PersonalDetailPresenterMembersInjector.setLoginService(instance, loginSupportProvider.get());
    PersonalDetailPresenterMembersInjector.setWebApi(instance, webApiProvider.get());
    PersonalDetailPresenterMembersInjector.setImService(instance, imSupportProvider.get());
    PersonalDetailPresenterMembersInjector.setOssService(instance, ossSupportProvider.get());
    PersonalDetailPresenterMembersInjector.setSuggestService(instance, suggestSupportProvider.get());
    return instance;
  }

  /**
   * Same wiring as the new detail activity, minus the app config support.
   */
  public final PersonalDetailActivity injectPersonalDetailActivity(PersonalDetailActivity instance) {
    PersonalDetailActivityInjector.injectPersonalDetailPresenter(instance, PresenterModule_PersonalDetailPresenterFactory.personalDetailPresenter(presenterModule));
    PersonalDetailActivityInjector.injectCheckService(instance, checkSupport.get());
    PersonalDetailActivityInjector.injectRouterService(instance, routerManagerProvider.get());
    PersonalDetailActivityInjector.injectLoginService(instance, loginSupportProvider.get());
    PersonalDetailActivityInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * Payment presenter, with the diamond and recharge services added to the web API, login and Wx
   * services.
   */
  public final PayPresenter injectPayPresenter(PayPresenter instance) {
    PayPresenterMembersInjector.setWebApi(instance, webApiProvider.get());
    PayPresenterMembersInjector.setLoginService(instance, loginSupportProvider.get());
    PayPresenterMembersInjector.setDiamondService(instance, diamondSupport.get());
    PayPresenterMembersInjector.setChargeService(instance, rechargeSupport.get());
    PayPresenterMembersInjector.setWxService(instance, wxSupportProvider.get());
    return instance;
  }

  /**
   * The popup gets a presenter from the pay factory plus both the Wx and Alipay services. It needs
   * the appConfigSupport and alipaySupport providers to be set.
   */
  public final PayPopup injectPayPopup(PayPopup instance) {
    PayPopup_MembersInjector.injectAppConfigSupport(instance, appConfigSupport.get());
    PayPopup_MembersInjector.injectPayPresenter(instance, PresenterModule_PayPresenterFactory.payPresenter(presenterModule));
    PayPopup_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
    PayPopup_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
    PayPopup_MembersInjector.injectWxService(instance, wxSupportProvider.get());
    PayPopup_MembersInjector.injectAlipayService(instance, alipaySupport.get());
    PayPopup_MembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * Receives the login, web API, storage and IM services. No presenter is nested inside it.
   */
  public final OnlinePresenter injectOnlinePresenter(OnlinePresenter instance) {
    OnlinePresenterMembersInjector.setLoginService(instance, loginSupportProvider.get());
    OnlinePresenterMembersInjector.setWebApi(instance, webApiProvider.get());
    OnlinePresenterMembersInjector.setOssService(instance, ossSupportProvider.get());
    OnlinePresenterMembersInjector.setImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * The presenter comes from the module, and the router and login services come from providers.
   */
  public final OnlineActivity injectOnlineActivity(OnlineActivity instance) {
    OnlineInjector.setRouterService(instance, routerManagerProvider.get());
  OnlineInjector.setOnlinePresenter(instance, PresenterModule_OnlinePresenterFactory.onlinePresenter(presenterModule));
    OnlineInjector.setLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * Support implementation filled with the web API, storage and login services.
   */
  public final NotificationSupportImpl injectNotificationSupportImpl(NotificationSupportImpl instance) {
    NotificationSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
    NotificationSupportImpl_MembersInjector.injectOssService(instance, ossSupportProvider.get());
    NotificationSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * The only consumer here of notificationSupportProvider. If that provider is unset, only this
   * method fails.
   */
  public final NewMessageNotificationActivity injectNewMessageNotificationActivity(NewMessageNotificationActivity instance) {
    NewMessageNotificationInjector.setLoginService(instance, loginSupportProvider.get());
    NewMessageNotificationInjector.setRouterService(instance, routerManagerProvider.get());
    NewMessageNotificationInjector.setSettingNewMessagePresenter(instance, PresenterModule_SettingNewMessagePresenterFactory.settingNewMessagePresenter(presenterModule));
    NewMessageNotificationInjector.setNotificationService(instance, notificationSupportProvider.get());
    NewMessageNotificationInjector.setCheckService(instance, checkSupport.get());
    return instance;
  }

  /**
   * Needs only the contact and IM services. This is the only use of contactSupport.
   */
  public final NewFriendPresenter injectNewFriendPresenter(NewFriendPresenter instance) {
    NewFriendPresenterMembersInjector.setContactService(instance, contactSupport.get());
    NewFriendPresenterMembersInjector.setImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * Gets the new friend presenter from the module factory, plus the router service.
   */
  public final NewFriendFragment injectNewFriendFragment(NewFriendFragment instance) {
    NewFriendFragmentMembersInjector.injectFriendPresenter(instance, PresenterModule_NewFriendPresenterFactory.newFriendPresenter(presenterModule));
    NewFriendFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    return instance;
  }

  /**
   * Fragment that takes the square presenter factory's result, along with four services.
   */
  public final MyMarriageFragment injectMyMarriageFragment(MyMarriageFragment instance) {
    MyMarriageFragmentMembersInjector.injectSquarePresenter(instance, PresenterModule_SquarePresenterFactory.squarePresenter(presenterModule));
    MyMarriageFragmentMembersInjector.injectWebApi(instance, webApiProvider.get());
    MyMarriageFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    MyMarriageFragmentMembersInjector.injectOssService(instance, ossSupportProvider.get());
    MyMarriageFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    return instance;
  }

  /**
   * The income presenter comes from incomeInfoPresenter. The remaining three services come from
   * providers.
   */
  public final MyIncomeActivity injectMyIncomeActivity(MyIncomeActivity instance) {
    MyIncomeInjector.setIncomePresenter(instance, PresenterModule_IncomeInfoPresenterFactory.incomeInfoPresenter(presenterModule));
    MyIncomeInjector.setRouterService(instance, routerManagerProvider.get());
    MyIncomeInjector.setLoginService(instance, loginSupportProvider.get());
    MyIncomeInjector.setCheckService(instance, checkSupport.get());
    return instance;
  }

  /**
   * The Wx service is set before the presenter. The config service comes from
   * configManagerProvider, which VoiceSignatureActivity also uses.
   */
  public final MyCertificationActivity injectMyCertificationActivity(MyCertificationActivity instance) {
    MyCertificationInjector.setWxService(instance, wxSupportProvider.get());
    MyCertificationInjector.setCertifyPresenter(instance, PresenterModule_CertifyPresenterFactory.certifyPresenter(presenterModule));
    MyCertificationInjector.setRouterService(instance, routerManagerProvider.get());
    MyCertificationInjector.setLoginService(instance, loginSupportProvider.get());
    MyCertificationInjector.setConfigService(instance, configManagerProvider.get());
    return instance;
  }

}
