package com.velrilia.ll.utils;

import com.velrilia.ll.adapter.CloseFriendsAdapter;
import com.velrilia.ll.adapter.CloseFriendsAdapterLoginInjector;
import com.velrilia.ll.adapter.GiftWallAdapter;
import com.velrilia.ll.adapter.GiftWallAdapterOssInjector;
import com.velrilia.ll.adapter.PlazaAdapter;
import com.velrilia.ll.adapter.PlazaAdapterLoginInjector;
import com.velrilia.ll.im.PrivateConversationProcessor;
import com.velrilia.ll.im.provider.InteractiveReceiveMessageProvider;
import com.velrilia.ll.im.provider.InteractiveReceiveMessageProvider_MembersInjector;
import com.velrilia.ll.im.provider.MomentCommentProvider;
import com.velrilia.ll.interceptor.RouthInterceptor;
import com.velrilia.ll.interceptor.RouthInterceptorMembersInjector;
import com.velrilia.ll.module.PresenterModule;
import com.velrilia.ll.module.PresenterModule_AlbumPresenterFactory;
import com.velrilia.ll.module.PresenterModule_AlipayCertifyPresenterFactory;
import com.velrilia.ll.module.PresenterModule_AudioPresenterFactory;
import com.velrilia.ll.module.PresenterModule_AutographPresenterFactory;
import com.velrilia.ll.module.PresenterModule_BankCardPresenterFactory;
import com.velrilia.ll.module.PresenterModule_BusyPresenterFactory;
import com.velrilia.ll.module.PresenterModule_CallLogNewPresenterFactory;
import com.velrilia.ll.module.PresenterModule_CountDownPopupPresenterFactory;
import com.velrilia.ll.module.PresenterModule_CouponPresenterFactory;
import com.velrilia.ll.module.PresenterModule_FateMatchingPresenterFactory;
import com.velrilia.ll.module.PresenterModule_MessageNewPresenterFactory;
import com.velrilia.ll.module.PresenterModule_PhoneBindPresenterFactory;
import com.velrilia.ll.module.PresenterModule_PhoneCertifyPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ReportPresenterFactory;
import com.velrilia.ll.module.PresenterModule_SettingContactUsPresenterFactory;
import com.velrilia.ll.module.PresenterModule_SettingPresenterFactory;
import com.velrilia.ll.module.PresenterModule_SystemMessagePresenterFactory;
import com.velrilia.ll.module.PresenterModule_WechatNumberPresenterFactory;
import com.velrilia.ll.module.ServiceModule;
import com.velrilia.ll.module.WebApiModule;
import com.velrilia.ll.presenter.AudioPopupPresenter;
import com.velrilia.ll.presenter.CallRecordNewPresenter;
import com.velrilia.ll.presenter.CountDownPopupPresenter;
import com.velrilia.ll.presenter.FateMatchingPopupPresenter;
import com.velrilia.ll.presenter.LoginPwdPresenterMembersInjector;
import com.velrilia.ll.presenter.LoginPwdPresenter;
import com.velrilia.ll.presenter.MessageNewPresenter;
import com.velrilia.ll.presenter.RuleLikePresenter;
import com.velrilia.ll.presenter.SettingContactUsPresenter;
import com.velrilia.ll.presenter.WebviewPresenter;
import com.velrilia.ll.support.CheckSupportImpl;
import com.velrilia.ll.support.FloatingSupportImpl;
import com.velrilia.ll.support.InsideAppMessageSupportImpl;
import com.velrilia.ll.support.MessageSupportImpl;
import com.velrilia.ll.support.PopSupportImpl;
import com.velrilia.ll.support.ReportSupportImpl;
import com.velrilia.ll.support.RiskSupportImpl;
import com.velrilia.ll.support.UpdateAppSupportImpl;
import com.velrilia.ll.target.adapter.TcVipUserAdapter;
import com.velrilia.ll.target.adapter.TcVipUserAdapterOssInjector;
import com.velrilia.ll.target.view.activity.RightsCenterSuccessfulActivity;
import com.velrilia.ll.target.view.activity.RightsCenterSuccessfulActivityMembersInjector;
import com.velrilia.ll.target.view.activity.SuccessfulActivity;
import com.velrilia.ll.target.view.activity.SuccessfulActivityMembersInjector;
import com.velrilia.ll.target.view.activity.VisitorBindAccountActivity;
import com.velrilia.ll.target.view.activity.VisitorBindAccountActivityMembersInjector;
import com.velrilia.ll.target.view.dialog.VisitorBindDialog;
import com.velrilia.ll.target.view.dialog.VisitorCompleteInfoPopup;
import com.velrilia.ll.target.view.dialog.VisitorCompleteInfoPopupMembersInjector;
import com.velrilia.ll.view.activity.common.AlbumActivity;
import com.velrilia.ll.view.activity.common.AlbumInjector;
import com.velrilia.ll.view.activity.common.ReportActivity;
import com.velrilia.ll.view.activity.common.ReportInjector;
import com.velrilia.ll.view.activity.home.AudioChatActivity;
import com.velrilia.ll.view.activity.home.VideoChatActivity;
import com.velrilia.ll.view.activity.message.CheckedMeActivity;
import com.velrilia.ll.view.activity.message.MineFansActivity;
import com.velrilia.ll.view.activity.message.MineFollowActivity;
import com.velrilia.ll.view.activity.mine.AlipayAuthenticationActivity;
import com.velrilia.ll.view.activity.mine.AlipayAuthenticationActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.AudioActivity;
import com.velrilia.ll.view.activity.mine.AudioActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.BankCardSettingsActivity;
import com.velrilia.ll.view.activity.mine.BankCardSettingsActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.BindPhoneActivity;
import com.velrilia.ll.view.activity.mine.BindPhoneActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.CommonPhrasesActivity;
import com.velrilia.ll.view.activity.mine.CommonPhrasesActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.CouponActivity;
import com.velrilia.ll.view.activity.mine.CouponActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.DatingSignatureActivity;
import com.velrilia.ll.view.activity.mine.SystemMessageActivityInjector;
import com.velrilia.ll.view.activity.mine.IncomeAndExpenditureDetails;
import com.velrilia.ll.view.activity.mine.IncreasePhrasesActivity;
import com.velrilia.ll.view.activity.mine.PrivacySetActivityInjector;
import com.velrilia.ll.view.activity.mine.IncomeAndExpenditureDetailsInjector;
import com.velrilia.ll.view.activity.mine.PrivacySetActivity;
import com.velrilia.ll.view.activity.mine.DatingSignatureActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.SettingContactUsActivity;
import com.velrilia.ll.view.activity.mine.SettingContactUsActivityInjector;
import com.velrilia.ll.view.activity.mine.WechatNumberActivityInjector;
import com.velrilia.ll.view.activity.mine.SystemMessageActivity;
import com.velrilia.ll.view.activity.mine.TargetMomentActivity;
import com.velrilia.ll.view.activity.mine.TargetMomentActivityInjector;
import com.velrilia.ll.view.activity.mine.WechatNumberActivity;
import com.velrilia.ll.view.fragment.common.MessageNewFragment;
import com.velrilia.ll.view.fragment.common.MessageNewFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.CallRecordVideoFragment;
import com.velrilia.ll.view.fragment.message.CallRecordVideoFragmentMembersInjector;
import com.velrilia.ll.view.popup.BigGiftPackagePopup;
import com.velrilia.ll.view.popup.BusyTipsPopup;
import com.velrilia.ll.view.popup.BusyTipsPopup_MembersInjector;
import com.velrilia.ll.view.popup.FateMatchingPopup;
import com.velrilia.ll.view.popup.GiftDisplayPopup;
import com.velrilia.ll.view.popup.FateMatchingPopup_MembersInjector;
import com.velrilia.ll.view.popup.PayCountDownPopup;
import com.velrilia.ll.view.popup.PhoneCertifyPopup;
import com.velrilia.ll.view.popup.VideoPlayPopup;
import com.velrilia.ll.view.popup.PhoneCertifyPopup_MembersInjector;
import com.velrilia.ll.view.popup.PayCountDownPopup_MembersInjector;
import com.velrilia.ll.wxapi.WXEntryActivity;
import com.velrilia.ll.wxapi.WXEntryActivity_MembersInjector;
import com.velrilia.ll.wxapi.WXPayEntryActivity;
import com.velrilia.ll.wxapi.WXPayEntryActivity_MembersInjector;
import com.pridedex.base.api.WebApi;
import com.pridedex.base.manager.OssManager;
import com.pridedex.base.manager.OssManager_MembersInjector;
import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IContactSupport;
import com.pridedex.interfaces.support.IInsideAppMessageSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.INotificationSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.IWxSupport;

import javax.inject.Provider;

/**
 * Hand-wired dependency component. Each public inject(...) either forwards to a typed injectXxx
 * helper or, where the target takes nothing from this graph, has an empty body. Providers are read
 * at injection time, so each call sees whatever its provider returns at that moment, not a value
 * captured when the component was built.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Provider fields stay unset until the constructor runs; the injectXxx helpers call get() on
   * them, so calling a helper on a component whose providers were never assigned throws
   * NullPointerException.
   */
  public Provider<ILoginSupport> loginSupportProvider;

  public Provider<WebApi> webApiProvider;

  public Provider<IInsideAppMessageSupport> insideAppMessageSupport;

  public Provider<INotificationSupport> notificationSupportProvider;

  public Provider<IConfigManager> configManagerProvider;

  public Provider<IOssSupport> ossSupportProvider;

  public Provider<IContactSupport> contactSupport;

  public Provider<IRouterManager> routerManagerProvider;

  public Provider<IWxSupport> wxSupportProvider;

  /**
   * Final and set once from the Builder. The Builder substitutes a new PresenterModule when none
   * is given, so every presenter factory call below receives a non-null module.
   */
  public final PresenterModule presenterModule;

  /**
   * The only way to obtain a component; the Builder constructor is private.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void inject(PopSupportImpl popSupportImpl) {
    injectPopSupportImpl(popSupportImpl);
  }

  /**
   * Empty body: VisitorBindDialog receives no fields from this component. Adding a dependency to
   * it means routing through a new injectXxx helper, the way PopSupportImpl is handled.
   */
  @Override
  public void inject(VisitorBindDialog visitorBindDialog) {
  }

  @Override
  public void inject(RiskSupportImpl riskSupportImpl) {
  }

  @Override
  public void inject(InteractiveReceiveMessageProvider interactiveReceiveMessageProvider) {
    injectInteractiveReceiveMessageProvider(interactiveReceiveMessageProvider);
  }

  @Override
  public void inject(InsideAppMessageSupportImpl insideAppMessageSupportImpl) {
    injectInsideAppMessageSupportImpl(insideAppMessageSupportImpl);
  }

  @Override
  public void inject(ReportSupportImpl reportSupportImpl) {
    injectReportSupportImpl(reportSupportImpl);
  }

  @Override
  public void inject(UpdateAppSupportImpl updateAppSupportImpl) {
    injectUpdateAppSupportImpl(updateAppSupportImpl);
  }

  @Override
  public void inject(CheckSupportImpl checkSupportImpl) {
    injectCheckSupportImpl(checkSupportImpl);
  }

  @Override
  public void inject(FloatingSupportImpl floatingSupportImpl) {
    injectFloatingSupportImpl(floatingSupportImpl);
  }

  @Override
  public void inject(MessageSupportImpl messageSupportImpl) {
    injectMessageSupportImpl(messageSupportImpl);
  }

  /**
   * Empty on purpose, like the other no-op inject overloads. Callers may still invoke it, so
   * removing the overload would break them at compile time.
   */
  @Override
  public void inject(AudioChatActivity audioChatActivity) {
  }

  @Override
  public void inject(VideoChatActivity videoChatActivity) {
  }

  @Override
  public void inject(CheckedMeActivity checkedMeActivity) {
  }

  @Override
  public void inject(IncreasePhrasesActivity increasePhrasesActivity) {
  }

  @Override
  public void inject(MineFansActivity mineFansActivity) {
  }

  @Override
  public void inject(MineFollowActivity mineFollowActivity) {
  }

  @Override
  public void inject(AudioPopupPresenter audioPopupPresenter) {
  }

  @Override
  public void inject(CallRecordNewPresenter callRecordNewPresenter) {
  }

  @Override
  public void inject(CountDownPopupPresenter countDownPopupPresenter) {
  }

  @Override
  public void inject(FateMatchingPopupPresenter fateMatchingPopupPresenter) {
  }

  @Override
  public void inject(MessageNewPresenter messageNewPresenter) {
  }

  @Override
  public void inject(RuleLikePresenter ruleLikePresenter) {
  }

  @Override
  public void inject(SettingContactUsPresenter settingContactUsPresenter) {
  }

  @Override
  public void inject(WebviewPresenter webviewPresenter) {
  }

  @Override
  public void inject(RouthInterceptor routhInterceptor) {
    injectRouthInterceptor(routhInterceptor);
  }

  @Override
  public void inject(BigGiftPackagePopup bigGiftPackagePopup) {
  }

  @Override
  public void inject(GiftDisplayPopup giftDisplayPopup) {
  }

  @Override
  public void inject(VideoPlayPopup videoPlayPopup) {
  }

  @Override
  public void inject(MomentCommentProvider momentCommentProvider) {
    injectMomentCommentProvider(momentCommentProvider);
  }

  /**
   * The helpers below all follow one rule: fetch a dependency, hand it to the generated injector,
   * and return the same instance so calls can be chained. They never construct the target.
   */
  public final RouthInterceptor injectRouthInterceptor(RouthInterceptor instance) {
    // get() is called once per injection, so two interceptors injected at different times may
    // receive different ILoginSupport objects if the provider is not scoped.
    RouthInterceptorMembersInjector.injectLoginServiceImpl(instance, loginSupportProvider.get());
    return instance;
  }

  public final CloseFriendsAdapter injectCloseFriendsAdapter(CloseFriendsAdapter instance) {
    CloseFriendsAdapterLoginInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  public final PlazaAdapter injectPlazaAdapter(PlazaAdapter instance) {
    PlazaAdapterLoginInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  public final WXPayEntryActivity injectWXPayEntryActivity(WXPayEntryActivity instance) {
    WXPayEntryActivity_MembersInjector.injectWxSupport(instance, wxSupportProvider.get());
    return instance;
  }

  public final WXEntryActivity injectWXEntryActivity(WXEntryActivity instance) {
    WXEntryActivity_MembersInjector.injectWxSupport(instance, wxSupportProvider.get());
    return instance;
  }

  public final LoginPwdPresenter injectLoginPwdPresenter(LoginPwdPresenter instance) {
    LoginPwdPresenterMembersInjector.setLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  public final TargetMomentActivity injectTargetMomentActivity(TargetMomentActivity instance) {
    TargetMomentActivityInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  public final SystemMessageActivity injectSystemMessageActivity(SystemMessageActivity instance) {
    // Presenters come from a PresenterModule factory method called with the module directly, not
    // from a Provider. Each injection therefore takes whatever that factory returns for this call
    // and does not share one through this component.
    SystemMessageActivityInjector.injectSystemPresenter(instance, PresenterModule_SystemMessagePresenterFactory.systemMessagePresenter(presenterModule));
    return instance;
  }

  public final CallRecordVideoFragment injectCallRecordVideoFragment(
      CallRecordVideoFragment instance) {
    CallRecordVideoFragmentMembersInjector.setCallLogNewPresenter(instance, PresenterModule_CallLogNewPresenterFactory.callLogNewPresenter(presenterModule));
    return instance;
  }

  public final MessageNewFragment injectMessageNewFragment(MessageNewFragment instance) {
    MessageNewFragmentMembersInjector.injectMessageNewPresenter(instance, PresenterModule_MessageNewPresenterFactory.messageNewPresenter(presenterModule));
    return instance;
  }

  public final RightsCenterSuccessfulActivity injectRightsCenterSuccessfulActivity(
      RightsCenterSuccessfulActivity instance) {
    RightsCenterSuccessfulActivityMembersInjector.injectILoginSupport(instance, loginSupportProvider.get());
    return instance;
  }

  public final VisitorBindAccountActivity injectVisitorBindAccountActivity(
      VisitorBindAccountActivity instance) {
    VisitorBindAccountActivityMembersInjector.injectILoginSupport(instance, loginSupportProvider.get());
    return instance;
  }

  public final WechatNumberActivity injectWechatNumberActivity(WechatNumberActivity instance) {
    WechatNumberActivityInjector.setWechatNumberPresenter(instance, PresenterModule_WechatNumberPresenterFactory.wechatNumberPresenter(presenterModule));
    return instance;
  }

  public final IncomeAndExpenditureDetails injectIncomeAndExpenditureDetails(
      IncomeAndExpenditureDetails instance) {
    // Uses the router provider rather than the presenter module. Swapping it for a presenter
    // factory would change the injected type.
    IncomeAndExpenditureDetailsInjector.injectRouterService(instance, routerManagerProvider.get());
    return instance;
  }

  public final SuccessfulActivity injectSuccessfulActivity(SuccessfulActivity instance) {
    SuccessfulActivityMembersInjector.injectILoginSupport(instance, loginSupportProvider.get());
    return instance;
  }

  public final VisitorCompleteInfoPopup injectVisitorCompleteInfoPopup(VisitorCompleteInfoPopup instance) {
    VisitorCompleteInfoPopupMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    return instance;
  }

  /**
   * The Oss-related injectors are split. OssManager takes WebApi, while GiftWallAdapter and
   * TcVipUserAdapter take IOssSupport. Changing one does not affect the others.
   */
  public final OssManager injectOssManager(OssManager instance) {
    OssManager_MembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  public final GiftWallAdapter injectGiftWallAdapter(GiftWallAdapter instance) {
    // The injector method is named for an OSS manager but receives the IOssSupport from
    // ossSupportProvider, not an OssManager instance.
    GiftWallAdapterOssInjector.injectOssManager(instance, ossSupportProvider.get());
    return instance;
  }

  public final DatingSignatureActivity injectDatingSignatureActivity(
      DatingSignatureActivity instance) {
    DatingSignatureActivityMembersInjector.injectAutographPresenter(instance, PresenterModule_AutographPresenterFactory.autographPresenter(presenterModule));
    return instance;
  }

  public final TcVipUserAdapter injectTcVipUserAdapter(TcVipUserAdapter instance) {
    TcVipUserAdapterOssInjector.injectIOssSupport(instance, ossSupportProvider.get());
    return instance;
  }

  public final CouponActivity injectCouponActivity(CouponActivity instance) {
    CouponActivityMembersInjector.injectCouponPresenter(instance, PresenterModule_CouponPresenterFactory.couponPresenter(presenterModule));
    return instance;
  }

  public final BankCardSettingsActivity injectBankCardSettingsActivity(
      BankCardSettingsActivity instance) {
    BankCardSettingsActivityMembersInjector.injectBankCardPresenter(instance, PresenterModule_BankCardPresenterFactory.bankCardPresenter(presenterModule));
    return instance;
  }

  public final AudioActivity injectAudioActivity(AudioActivity instance) {
    AudioActivityMembersInjector.injectAudioPresenter(instance, PresenterModule_AudioPresenterFactory.audioPresenter(presenterModule));
    return instance;
  }

  public final BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
    BindPhoneActivityMembersInjector.injectPhoneBindPresenter(instance, PresenterModule_PhoneBindPresenterFactory.phoneBindPresenter(presenterModule));
    return instance;
  }

  public final PrivacySetActivity injectPrivacySetActivity(PrivacySetActivity instance) {
    PrivacySetActivityInjector.injectSettingPresenter(instance, PresenterModule_SettingPresenterFactory.settingPresenter(presenterModule));
    return instance;
  }

  public final FateMatchingPopup injectFateMatchingPopup(FateMatchingPopup instance) {
    FateMatchingPopup_MembersInjector.injectFateMatchingPresenter(instance, PresenterModule_FateMatchingPresenterFactory.fateMatchingPresenter(presenterModule));
    return instance;
  }

  public final AlipayAuthenticationActivity injectAlipayAuthenticationActivity(
      AlipayAuthenticationActivity instance) {
    AlipayAuthenticationActivityMembersInjector.injectAlipayCertifyPresenter(instance, PresenterModule_AlipayCertifyPresenterFactory.alipayCertifyPresenter(presenterModule));
    return instance;
  }

  public final CommonPhrasesActivity injectCommonPhrasesActivity(CommonPhrasesActivity instance) {
    CommonPhrasesActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    return instance;
  }

  /**
   * Popups are injected just like activities. The presenter must be set before the popup uses it,
   * so this has to run before the popup is shown.
   */
  public final BusyTipsPopup injectBusyTipsPopup(BusyTipsPopup instance) {
    BusyTipsPopup_MembersInjector.injectBusyPresenter(instance, PresenterModule_BusyPresenterFactory.busyPresenter(presenterModule));
    return instance;
  }

  public final PayCountDownPopup injectPayCountDownPopup(PayCountDownPopup instance) {
    PayCountDownPopup_MembersInjector.injectCountdownPopupPresenter(instance, PresenterModule_CountDownPopupPresenterFactory.countDownPopupPresenter(presenterModule));
    return instance;
  }

  public final PhoneCertifyPopup injectPhoneCertifyPopup(PhoneCertifyPopup instance) {
    PhoneCertifyPopup_MembersInjector.injectPhoneCertifyPresenter(instance, PresenterModule_PhoneCertifyPresenterFactory.phoneCertifyPresenter(presenterModule));
    return instance;
  }

  public final SettingContactUsActivity injectSettingContactUsActivity(
      SettingContactUsActivity instance) {
    SettingContactUsActivityInjector.injectSettingContactUsPresenter(instance, PresenterModule_SettingContactUsPresenterFactory.settingContactUsPresenter(presenterModule));
    return instance;
  }

  public final AlbumActivity injectAlbumActivity(AlbumActivity instance) {
    AlbumInjector.setAlbumPresenter(instance, PresenterModule_AlbumPresenterFactory.albumPresenter(presenterModule));
    return instance;
  }

  public final ReportActivity injectReportActivity(ReportActivity instance) {
    ReportInjector.setReportPresenter(instance, PresenterModule_ReportPresenterFactory.reportPresenter(presenterModule));
    return instance;
  }

  /**
   * Empty: PrivateConversationProcessor takes nothing from this component.
   */
  @Override
  public void inject(PrivateConversationProcessor privateConversationProcessor) {
  }

  /**
   * Only the route manager is injected into this provider; no other field is touched here.
   */
  public final InteractiveReceiveMessageProvider injectInteractiveReceiveMessageProvider(
      InteractiveReceiveMessageProvider instance) {
    InteractiveReceiveMessageProvider_MembersInjector.injectRouteManager(instance, routerManagerProvider.get());
    return instance;
  }

  /**
   * Collects the three modules before constructing the component. Each setter overwrites any
   * earlier value, so the last call wins.
   */
  public static final class Builder {
    public PresenterModule presenterModule;

    public ServiceModule serviceModule;

    public WebApiModule webApiModule;

    private Builder() {
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      // The module is passed through this helper before it is stored; the stored value is whatever
      // the helper returns.
      this.presenterModule = Ccccccccccc.Ooooooooo.Oooooooooo(presenterModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Ccccccccccc.Ooooooooo.Oooooooooo(serviceModule);
      return this;
    }

    public Builder webApiModule(WebApiModule webApiModule) {
      this.webApiModule = Ccccccccccc.Ooooooooo.Oooooooooo(webApiModule);
      return this;
    }

    /**
     * May be called more than once. Each call builds a new, independent component from the modules
     * currently held.
     */
    public AppComponent build() {
      // Only presenterModule gets a fallback. Once build() has filled it in, the Builder keeps
      // that default for any later build() calls.
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      // The presenter module has a default; the service and web API modules must be supplied.
      Ccccccccccc.Ooooooooo.Ooooooooooo(serviceModule, ServiceModule.class);
      Ccccccccccc.Ooooooooo.Ooooooooooo(webApiModule, WebApiModule.class);
      // Argument order matches the constructor: presenter, service, then web API module.
      // Reordering would pass the modules to the wrong parameters.
      return new AppComponentImpl(presenterModule, serviceModule, webApiModule);
    }
  }
}
