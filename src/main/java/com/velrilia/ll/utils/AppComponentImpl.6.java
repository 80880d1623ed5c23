package com.velrilia.ll.utils;

import com.velrilia.ll.module.PresenterModule;
import com.velrilia.ll.module.PresenterModule_GreetingPresenterFactory;
import com.velrilia.ll.module.PresenterModule_HomePresenterFactory;
import com.velrilia.ll.module.PresenterModule_IdCardCertifyPresenterFactory;
import com.velrilia.ll.module.PresenterModule_IncomeInfoDetailPresenterFactory;
import com.velrilia.ll.module.PresenterModule_IncomeInfoDetailSettledPresenterFactory;
import com.velrilia.ll.module.PresenterModule_InfoEntryPresenterFactory;
import com.velrilia.ll.module.PresenterModule_MsgFriPresenterFactory;
import com.velrilia.ll.module.PresenterModule_RecommendPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ShortVideoPresenterFactory;
import com.velrilia.ll.module.PresenterModule_SingleCallPresenterFactory;
import com.velrilia.ll.module.PresenterModule_SquarePresenterFactory;
import com.velrilia.ll.module.PresenterModule_WelcomePresenterFactory;
import com.velrilia.ll.presenter.GreetingPresenter;
import com.velrilia.ll.presenter.HomePresenter;
import com.velrilia.ll.presenter.IdCardCertifyPresenter;
import com.velrilia.ll.presenter.IncomeInfoDetailPresenter;
import com.velrilia.ll.presenter.IncomeInfoDetailSettledPresenter;
import com.velrilia.ll.presenter.IncomeInfoPresenter;
import com.velrilia.ll.presenter.InfoEditPresenter;
import com.velrilia.ll.presenter.ShortVideoPresenterMembersInjector;
import com.velrilia.ll.presenter.GreetingPresenterMembersInjector;
import com.velrilia.ll.presenter.ShortVideoPresenter;
import com.velrilia.ll.presenter.SingleCallPresenter;
import com.velrilia.ll.presenter.SplashPresenter;
import com.velrilia.ll.presenter.SingleCallPresenterMembersInjector;
import com.velrilia.ll.presenter.InfoEditPresenterMembersInjector;
import com.velrilia.ll.presenter.IncomeInfoPresenterMembersInjector;
import com.velrilia.ll.presenter.IncomeInfoDetailSettledPresenterMembersInjector;
import com.velrilia.ll.presenter.IncomeInfoDetailPresenterMembersInjector;
import com.velrilia.ll.presenter.IdCardCertifyPresenterMembersInjector;
import com.velrilia.ll.presenter.HomePresenterMembersInjector;
import com.velrilia.ll.presenter.SplashPresenterMembersInjector;
import com.velrilia.ll.support.IMSupportImpl;
import com.velrilia.ll.support.IMSupportImpl_MembersInjector;
import com.velrilia.ll.view.activity.common.SplashActivity;
import com.velrilia.ll.view.activity.common.SplashInjector;
import com.velrilia.ll.view.activity.mine.GreetingActivity;
import com.velrilia.ll.view.activity.mine.GreetingActivityInjector;
import com.velrilia.ll.view.activity.mine.IDcardAuthenticationActivity;
import com.velrilia.ll.view.activity.mine.ShortVideoActivityInjector;
import com.velrilia.ll.view.activity.mine.IncomeInfoDetailActivity;
import com.velrilia.ll.view.activity.mine.IncomeInfoDetailSettledActivity;
import com.velrilia.ll.view.activity.mine.InfoEntryActivity;
import com.velrilia.ll.view.activity.mine.IncomeInfoDetailActivityInjector;
import com.velrilia.ll.view.activity.mine.IDcardAuthenticationActivityInjector;
import com.velrilia.ll.view.activity.mine.ShortVideoActivity;
import com.velrilia.ll.view.activity.mine.InfoEntryInjector;
import com.velrilia.ll.view.activity.mine.IncomeInfoDetailSettledInjector;
import com.velrilia.ll.view.fragment.common.SquareFragment;
import com.velrilia.ll.view.fragment.common.SquareFragmentInjector;
import com.velrilia.ll.view.fragment.find.HomeFindFragment;
import com.velrilia.ll.view.fragment.find.HomeFindFragmentInjector;
import com.velrilia.ll.view.fragment.home.HomeFragment;
import com.velrilia.ll.view.fragment.home.HomeFragmentMembersInjector;
import com.velrilia.ll.view.fragment.home.HomeRecommendFragment;
import com.velrilia.ll.view.fragment.home.HomeRecommendFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.HomeMessageFragment;
import com.velrilia.ll.view.fragment.message.HomeMessageFragmentMembersInjector;
import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IAppConfigSupport;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.IConversationSupport;
import com.pridedex.interfaces.support.IFloatingSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.IInsideAppMessageSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IMessageSupport;
import com.pridedex.interfaces.support.INotificationSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.IPopSupport;
import com.pridedex.interfaces.support.IReportSupport;
import com.pridedex.interfaces.support.ISuggestSupport;
import com.pridedex.interfaces.support.IUpdateAppSupport;
import com.pridedex.interfaces.support.IWxSupport;

import io.rong.callkit.SingleCallActivity;
import io.rong.callkit.SingleCallActivity_MembersInjector;

import javax.inject.Provider;

// Dagger component that injects dependencies into views, presenters and support objects.
public final class AppComponentImpl implements AppComponent {
  /**
   * Presenters come from factory calls on this module at each injection rather than through a
   * Provider field, so each injected view gets whatever the matching factory method returns at
   * that moment.
   */
  public final PresenterModule presenterModule;

  /**
   * Every provider field is read only through get() inside the inject methods, so all of them must
   * be assigned before the first inject call; a field left null throws a NullPointerException at
   * the first method that reads it.
   */
  public Provider<IConfigManager> configManagerProvider;

  public Provider<IReportSupport> dataReportServiceImplProvider;

  public Provider<IAppConfigSupport> appConfigSupportImplProvider;

  public Provider<IPopSupport> popSupportImplProvider;

  public Provider<IUpdateAppSupport> appVersionServiceImplProvider;

  public Provider<IConversationDbSupport> conversationDbServiceImplProvider;

  public Provider<IConversationSupport> conversationServiceImplProvider;

  public Provider<IFloatingSupport> floatingWindowServiceImplProvider;

  public Provider<IInsideAppMessageSupport> insideMsgServiceImplProvider;

  public Provider<IMessageSupport> messageServiceImplProvider;

  public Provider<INotificationSupport> notificationServiceImplProvider;

  public Provider<ICheckSupport> checkServiceImplProvider;

  public Provider<ISuggestSupport> suggestServiceImplProvider;

  public Provider<IImSupport> imServiceImplProvider;

  public Provider<ILoginSupport> loginServiceImplProvider;

  public Provider<IRouterManager> routerServiceImplProvider;

  /**
   * The same WebApi is not guaranteed across targets: each inject call asks the provider again,
   * and sharing depends on how the provider was built.
   */
  public Provider<WebApi> webApiProvider;

  public Provider<IWxSupport> wxServiceImplProvider;

  public Provider<IOssSupport> ossServiceImplProvider;

  /**
   * Injects a SquareFragment in place and returns the same instance. Six members are set, and the
   * presenter is the only one built from the module instead of a provider.
   */
  public final SquareFragment injectSquareFragment(SquareFragment instance) {
    SquareFragmentInjector.injectCheckService(instance, checkServiceImplProvider.get());
    SquareFragmentInjector.injectSquarePresenter(instance, PresenterModule_SquarePresenterFactory.squarePresenter(presenterModule));
    SquareFragmentInjector.injectWebApi(instance, webApiProvider.get());
    SquareFragmentInjector.injectLoginService(instance, loginServiceImplProvider.get());
    SquareFragmentInjector.injectOssService(instance, ossServiceImplProvider.get());
    SquareFragmentInjector.injectRouterService(instance, routerServiceImplProvider.get());
    return instance;
  }

  /**
   * Sets five services on a SplashPresenter. No presenter is pulled from the module here, because
   * this object is itself the presenter being filled.
   */
  public final SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    SplashPresenterMembersInjector.injectLoginService(instance, loginServiceImplProvider.get());
    SplashPresenterMembersInjector.injectImService(instance, imServiceImplProvider.get());
    SplashPresenterMembersInjector.injectRouterService(instance, routerServiceImplProvider.get());
    SplashPresenterMembersInjector.injectWxService(instance, wxServiceImplProvider.get());
    SplashPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * The splash screen gets the app config support, which no other target in this component
   * receives. Its presenter comes from the welcome factory, not from a splash-named one.
   */
  public final SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashInjector.setAppConfigSupport(instance, appConfigSupportImplProvider.get());
    SplashInjector.setWelcomePresenter(instance, PresenterModule_WelcomePresenterFactory.welcomePresenter(presenterModule));
    SplashInjector.setRouterService(instance, routerServiceImplProvider.get());
    SplashInjector.setLoginService(instance, loginServiceImplProvider.get());
    return instance;
  }

  /**
   * A SingleCallPresenter takes the suggest service alongside the conversation, login, web and
   * storage services. The call screen that holds it is injected separately in
   * injectSingleCallActivity.
   */
  public final SingleCallPresenter injectSingleCallPresenter(SingleCallPresenter instance) {
    SingleCallPresenterMembersInjector.injectConversationService(instance, conversationServiceImplProvider.get());
    SingleCallPresenterMembersInjector.injectLoginService(instance, loginServiceImplProvider.get());
    SingleCallPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    SingleCallPresenterMembersInjector.injectOssService(instance, ossServiceImplProvider.get());
    SingleCallPresenterMembersInjector.injectSuggestService(instance, suggestServiceImplProvider.get());
    return instance;
  }

  /**
   * Fills a call activity from an outside library package, so its members injector lives beside
   * that activity rather than in this app's packages. It is one of only two targets given the data
   * report service.
   */
  public final SingleCallActivity injectSingleCallActivity(SingleCallActivity instance) {
    SingleCallActivity_MembersInjector.injectSingleCallPresenter(instance, PresenterModule_SingleCallPresenterFactory.singleCallPresenter(presenterModule));
    SingleCallActivity_MembersInjector.injectConversationService(instance, conversationServiceImplProvider.get());
    SingleCallActivity_MembersInjector.injectDataReportService(instance, dataReportServiceImplProvider.get());
    SingleCallActivity_MembersInjector.injectLoginService(instance, loginServiceImplProvider.get());
    SingleCallActivity_MembersInjector.injectImService(instance, imServiceImplProvider.get());
    return instance;
  }

  /**
   * These setters write the fields one by one, so a presenter read between two calls would see
   * some members still unset. Callers should use the instance only after this method returns.
   */
  public final ShortVideoPresenter injectShortVideoPresenter(ShortVideoPresenter instance) {
    ShortVideoPresenterMembersInjector.setLoginService(instance, loginServiceImplProvider.get());
    ShortVideoPresenterMembersInjector.setOssService(instance, ossServiceImplProvider.get());
    ShortVideoPresenterMembersInjector.setConfigService(instance, configManagerProvider.get());
    ShortVideoPresenterMembersInjector.setWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * The short video screen takes the config manager directly in addition to its presenter, which
   * also receives the config manager in injectShortVideoPresenter.
   */
  public final ShortVideoActivity injectShortVideoActivity(ShortVideoActivity instance) {
    ShortVideoActivityInjector.injectConfigService(instance, configManagerProvider.get());
    ShortVideoActivityInjector.injectShortVideoPresenter(instance, PresenterModule_ShortVideoPresenterFactory.shortVideoPresenter(presenterModule));
    ShortVideoActivityInjector.injectRouterService(instance, routerServiceImplProvider.get());
    return instance;
  }

  /**
   * The login provider is read twice here, once for setLoginService and once for
   * setLoginServiceImpl. Whether both fields end up holding the same object depends on that
   * provider's scoping.
   */
  public final InfoEntryActivity injectInfoEntryActivity(InfoEntryActivity instance) {
    InfoEntryInjector.setLoginService(instance, loginServiceImplProvider.get());
    InfoEntryInjector.setImService(instance, imServiceImplProvider.get());
    InfoEntryInjector.setWebApi(instance, webApiProvider.get());
    InfoEntryInjector.setOssService(instance, ossServiceImplProvider.get());
    InfoEntryInjector.setRouterService(instance, routerServiceImplProvider.get());
    InfoEntryInjector.setConfigService(instance, configManagerProvider.get());
    InfoEntryInjector.setLoginServiceImpl(instance, loginServiceImplProvider.get());
    // The presenter is set last, after every service, so no member set earlier can depend on it
    // being present.
    InfoEntryInjector.setInfoEntryPresenter(instance, PresenterModule_InfoEntryPresenterFactory.infoEntryPresenter(presenterModule));
    return instance;
  }

  /**
   * The edit, income, income detail and settled-detail presenters all receive the same three
   * services, login, web and storage, and differ only in which members injector class writes them.
   */
  public final InfoEditPresenter injectInfoEditPresenter(InfoEditPresenter instance) {
    InfoEditPresenterMembersInjector.injectLoginService(instance, loginServiceImplProvider.get());
    InfoEditPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    InfoEditPresenterMembersInjector.injectOssService(instance, ossServiceImplProvider.get());
    return instance;
  }

  public final IncomeInfoPresenter injectIncomeInfoPresenter(IncomeInfoPresenter instance) {
    IncomeInfoPresenterMembersInjector.injectLoginService(instance, loginServiceImplProvider.get());
    IncomeInfoPresenterMembersInjector.injectOssService(instance, ossServiceImplProvider.get());
    IncomeInfoPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  public final IncomeInfoDetailSettledPresenter injectIncomeInfoDetailSettledPresenter(
      IncomeInfoDetailSettledPresenter instance) {
    IncomeInfoDetailSettledPresenterMembersInjector.injectLoginService(instance, loginServiceImplProvider.get());
    IncomeInfoDetailSettledPresenterMembersInjector.injectOssService(instance, ossServiceImplProvider.get());
    IncomeInfoDetailSettledPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  public final IncomeInfoDetailSettledActivity injectIncomeInfoDetailSettledActivity(
      IncomeInfoDetailSettledActivity instance) {
    // Only the presenter and router are set on the settled-detail screen. Any other service it
    // needs must come through its presenter.
    IncomeInfoDetailSettledInjector.setIncomeDetailSettledPresenter(instance, PresenterModule_IncomeInfoDetailSettledPresenterFactory.incomeInfoDetailSettledPresenter(presenterModule));
    IncomeInfoDetailSettledInjector.setRouterService(instance, routerServiceImplProvider.get());
    return instance;
  }

  public final IncomeInfoDetailPresenter injectIncomeInfoDetailPresenter(
      IncomeInfoDetailPresenter instance) {
    IncomeInfoDetailPresenterMembersInjector.injectLoginService(instance, loginServiceImplProvider.get());
    IncomeInfoDetailPresenterMembersInjector.injectOssService(instance, ossServiceImplProvider.get());
    IncomeInfoDetailPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  public final IncomeInfoDetailActivity injectIncomeInfoDetailActivity(
      IncomeInfoDetailActivity instance) {
    // Same shape as the settled-detail screen: one presenter from the module plus the router
    // service.
    IncomeInfoDetailActivityInjector.injectIncomeDetailPresenter(instance, PresenterModule_IncomeInfoDetailPresenterFactory.incomeInfoDetailPresenter(presenterModule));
    IncomeInfoDetailActivityInjector.injectRouterService(instance, routerServiceImplProvider.get());
    return instance;
  }

  /**
   * This presenter gets only login and web services, with no storage service, unlike the income
   * presenters above.
   */
  public final IdCardCertifyPresenter injectIdCardCertifyPresenter(IdCardCertifyPresenter instance) {
    IdCardCertifyPresenterMembersInjector.injectLoginService(instance, loginServiceImplProvider.get());
    IdCardCertifyPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * The IM support object has the widest set of members in this component, twelve services and no
   * presenter. Every provider it reads must be ready before this call, including the notification,
   * floating window, in-app message and message providers, which no other method here reads.
   */
  public final IMSupportImpl injectIMSupportImpl(IMSupportImpl instance) {
    IMSupportImpl_MembersInjector.injectOssService(instance, ossServiceImplProvider.get());
    IMSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
    IMSupportImpl_MembersInjector.injectConversationService(instance, conversationServiceImplProvider.get());
    IMSupportImpl_MembersInjector.injectRouterService(instance, routerServiceImplProvider.get());
    IMSupportImpl_MembersInjector.injectLoginService(instance, loginServiceImplProvider.get());
    IMSupportImpl_MembersInjector.injectNotificationService(instance, notificationServiceImplProvider.get());
    IMSupportImpl_MembersInjector.injectFloatingWindowService(instance, floatingWindowServiceImplProvider.get());
    IMSupportImpl_MembersInjector.injectInsideMsgService(instance, insideMsgServiceImplProvider.get());
    IMSupportImpl_MembersInjector.injectDataReportService(instance, dataReportServiceImplProvider.get());
    // This object holds both the conversation service and the conversation database service as
    // separate members, so the two provider types must not be merged.
    IMSupportImpl_MembersInjector.injectConversationDbService(instance, conversationDbServiceImplProvider.get());
    IMSupportImpl_MembersInjector.injectMessageService(instance, messageServiceImplProvider.get());
    IMSupportImpl_MembersInjector.injectCheckService(instance, checkServiceImplProvider.get());
    return instance;
  }

  public final IDcardAuthenticationActivity injectIDcardAuthenticationActivity(
      IDcardAuthenticationActivity instance) {
    // The ID card screen's presenter comes from the id card certify factory; the presenter's own
    // members are filled by injectIdCardCertifyPresenter.
    IDcardAuthenticationActivityInjector.injectIdCardPresenter(instance, PresenterModule_IdCardCertifyPresenterFactory.idCardCertifyPresenter(presenterModule));
    IDcardAuthenticationActivityInjector.injectConfigService(instance, configManagerProvider.get());
    IDcardAuthenticationActivityInjector.injectRouterService(instance, routerServiceImplProvider.get());
    return instance;
  }

  /**
   * The recommend fragment is the only view given the conversation database service directly.
   */
  public final HomeRecommendFragment injectHomeRecommendFragment(HomeRecommendFragment instance) {
    HomeRecommendFragmentMembersInjector.injectRecommendPresenter(instance, PresenterModule_RecommendPresenterFactory.recommendPresenter(presenterModule));
    HomeRecommendFragmentMembersInjector.injectConversationDbService(instance, conversationDbServiceImplProvider.get());
    HomeRecommendFragmentMembersInjector.injectRouterService(instance, routerServiceImplProvider.get());
    HomeRecommendFragmentMembersInjector.injectCheckService(instance, checkServiceImplProvider.get());
    HomeRecommendFragmentMembersInjector.injectLoginService(instance, loginServiceImplProvider.get());
    return instance;
  }

  /**
   * The home presenter is the only target that reads the popup provider.
   */
  public final HomePresenter injectHomePresenter(HomePresenter instance) {
    HomePresenterMembersInjector.injectSuggestService(instance, suggestServiceImplProvider.get());
    HomePresenterMembersInjector.injectPopupService(instance, popSupportImplProvider.get());
    HomePresenterMembersInjector.injectLoginService(instance, loginServiceImplProvider.get());
    HomePresenterMembersInjector.injectOssService(instance, ossServiceImplProvider.get());
    HomePresenterMembersInjector.injectImService(instance, imServiceImplProvider.get());
    HomePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * The message fragment sets its presenter first and its services after it, the reverse of the
   * home fragments below.
   */
  public final HomeMessageFragment injectHomeMessageFragment(HomeMessageFragment instance) {
    HomeMessageFragmentMembersInjector.setMsgFriPresenter(instance, PresenterModule_MsgFriPresenterFactory.msgFriPresenter(presenterModule));
    HomeMessageFragmentMembersInjector.setCheckService(instance, checkServiceImplProvider.get());
    HomeMessageFragmentMembersInjector.setRouterService(instance, routerServiceImplProvider.get());
    HomeMessageFragmentMembersInjector.setLoginService(instance, loginServiceImplProvider.get());
    HomeMessageFragmentMembersInjector.setImService(instance, imServiceImplProvider.get());
    return instance;
  }

  /**
   * HomeFragment and HomeFindFragment receive the same six members in the same order, and both
   * take their presenter from the home factory. Any change to one list likely has to be made to
   * the other, since both build the same kind of presenter.
   */
  public final HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragmentMembersInjector.injectLoginService(instance, loginServiceImplProvider.get());
    HomeFragmentMembersInjector.injectImService(instance, imServiceImplProvider.get());
    HomeFragmentMembersInjector.injectRouterService(instance, routerServiceImplProvider.get());
    HomeFragmentMembersInjector.injectHomePresenter(instance, PresenterModule_HomePresenterFactory.homePresenter(presenterModule));
    HomeFragmentMembersInjector.injectWebApi(instance, webApiProvider.get());
    // These two home screens are the only readers of the app version provider.
    HomeFragmentMembersInjector.injectAppVersionService(instance, appVersionServiceImplProvider.get());
    return instance;
  }

  public final HomeFindFragment injectHomeFindFragment(HomeFindFragment instance) {
    HomeFindFragmentInjector.injectLoginService(instance, loginServiceImplProvider.get());
    HomeFindFragmentInjector.injectImService(instance, imServiceImplProvider.get());
    HomeFindFragmentInjector.injectRouterService(instance, routerServiceImplProvider.get());
    HomeFindFragmentInjector.injectHomePresenter(instance, PresenterModule_HomePresenterFactory.homePresenter(presenterModule));
    HomeFindFragmentInjector.injectWebApi(instance, webApiProvider.get());
    HomeFindFragmentInjector.injectAppVersionService(instance, appVersionServiceImplProvider.get());
    return instance;
  }

  /**
   * Fills the presenter behind the greeting screen with login, web and storage services.
   */
  public final GreetingPresenter injectGreetingPresenter(GreetingPresenter instance) {
    GreetingPresenterMembersInjector.setLoginService(instance, loginServiceImplProvider.get());
    GreetingPresenterMembersInjector.setWebApi(instance, webApiProvider.get());
    GreetingPresenterMembersInjector.setOssService(instance, ossServiceImplProvider.get());
    return instance;
  }

  /**
   * The router is set before the presenter here. Nothing else is injected, so every other
   * dependency the screen uses has to reach it through the presenter.
   */
  public final GreetingActivity injectGreetingActivity(GreetingActivity instance) {
    GreetingActivityInjector.injectRouterService(instance, routerServiceImplProvider.get());
    GreetingActivityInjector.injectGreetingPresenter(instance, PresenterModule_GreetingPresenterFactory.greetingPresenter(presenterModule));
    return instance;
  }
}
