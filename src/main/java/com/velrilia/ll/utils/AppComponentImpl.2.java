package com.velrilia.ll.utils;
import com.velrilia.ll.im.provider.MomentCommentProvider;
import com.velrilia.ll.im.provider.MomentCommentProvider_MembersInjector;
import com.velrilia.ll.module.PresenterModule;
import com.velrilia.ll.module.PresenterModule_LikePresenterFactory;
import com.velrilia.ll.module.PresenterModule_LoginCodePresenterFactory;
import com.velrilia.ll.module.PresenterModule_MainPresenterFactory;
import com.velrilia.ll.module.PresenterModule_MessageInteractPresenterFactory;
import com.velrilia.ll.module.PresenterModule_MessagePresenterFactory;
import com.velrilia.ll.module.PresenterModule_MinePresenterFactory;
import com.velrilia.ll.module.PresenterModule_MomentPostPresenterFactory;
import com.velrilia.ll.module.PresenterModule_MomentPresenterFactory;
import com.velrilia.ll.module.PresenterModule_PhoneLoginPresenterFactory;
import com.velrilia.ll.module.PresenterModule_PlazaPresenterFactory;
import com.velrilia.ll.presenter.MsgFriPresenterMembersInjector;
import com.velrilia.ll.presenter.MomentPresenterMembersInjector;
import com.velrilia.ll.presenter.MomentPostPresenterMembersInjector;
import com.velrilia.ll.presenter.MomentMorePresenterMembersInjector;
import com.velrilia.ll.presenter.MinePresenterMembersInjector;
import com.velrilia.ll.presenter.MessagePresenterMembersInjector;
import com.velrilia.ll.presenter.MessageInteractPresenterMembersInjector;
import com.velrilia.ll.presenter.MainPresenterMembersInjector;
import com.velrilia.ll.presenter.LikePresenter;
import com.velrilia.ll.presenter.LoginCodePresenter;
import com.velrilia.ll.presenter.LoginPhonePresenter;
import com.velrilia.ll.presenter.MainPresenter;
import com.velrilia.ll.presenter.MessageInteractPresenter;
import com.velrilia.ll.presenter.MessagePresenter;
import com.velrilia.ll.presenter.MinePresenter;
import com.velrilia.ll.presenter.MomentMorePresenter;
import com.velrilia.ll.presenter.MomentPostPresenter;
import com.velrilia.ll.presenter.MomentPresenter;
import com.velrilia.ll.presenter.MsgFriPresenter;
import com.velrilia.ll.presenter.LoginPhonePresenterMembersInjector;
import com.velrilia.ll.presenter.LoginCodePresenterMembersInjector;
import com.velrilia.ll.presenter.LikePresenterMembersInjector;
import com.velrilia.ll.support.LoginSupportImpl;
import com.velrilia.ll.support.LoginSupportImpl_MembersInjector;
import com.velrilia.ll.support.MessageSupportImpl;
import com.velrilia.ll.support.MessageSupportImpl_MembersInjector;
import com.velrilia.ll.view.activity.common.MainActivity;
import com.velrilia.ll.view.activity.common.MainInjector;
import com.velrilia.ll.view.activity.login.LoginNewActivity;
import com.velrilia.ll.view.activity.login.LoginNewActivityInjector;
import com.velrilia.ll.view.activity.login.LoginPhoneActivity;
import com.velrilia.ll.view.activity.login.LoginPhoneActivityInjector;
import com.velrilia.ll.view.activity.mine.MessageNotificationActivity;
import com.velrilia.ll.view.activity.mine.MessageNotificationInjector;
import com.velrilia.ll.view.activity.moment.MomentActivity;
import com.velrilia.ll.view.activity.moment.MomentPostActivity;
import com.velrilia.ll.view.activity.moment.MomentPostActivityMembersInjector;
import com.velrilia.ll.view.activity.moment.MomentActivityMembersInjector;
import com.velrilia.ll.view.fragment.common.MessageInteractFragment;
import com.velrilia.ll.view.fragment.common.MessageInteractFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.LikeMeFragment;
import com.velrilia.ll.view.fragment.message.MessageFragment;
import com.velrilia.ll.view.fragment.message.MineLikeFragment;
import com.velrilia.ll.view.fragment.message.MineLikeFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.MessageFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.LikeMeFragmentMembersInjector;
import com.velrilia.ll.view.fragment.mine.MineFragment;
import com.velrilia.ll.view.fragment.mine.MineFragmentMembersInjector;
import com.velrilia.ll.view.fragment.moment.MomentFragment;
import com.velrilia.ll.view.fragment.moment.MomentFragmentMembersInjector;
import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IAppConfigSupport;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IContactSupport;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.IDiamondSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.INotificationSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.IPopSupport;
import com.pridedex.interfaces.support.IReportSupport;
import com.pridedex.interfaces.support.ISuggestSupport;
import com.pridedex.interfaces.support.IUpdateAppSupport;
import com.pridedex.interfaces.support.IWxSupport;

import javax.inject.Provider;

// Wires the injected providers into presenters, activities, fragments and supports
// through their member injectors.
public final class AppComponentImpl implements AppComponent {
  /**
   * Every Provider field must be assigned before any inject method runs; the methods call get()
   * with no null check, so an unset field throws NullPointerException partway through, leaving the
   * target partly injected.
   */
  public Provider<IUpdateAppSupport> updateAppSupport;
  public Provider<IRouterManager> routerManagerProvider;
  public Provider<ILoginSupport> loginSupportProvider;
  public Provider<ISuggestSupport> suggestSupportProvider;
  public Provider<IContactSupport> contactSupport;
  public Provider<IOssSupport> ossSupportProvider;
  public Provider<IImSupport> imSupportProvider;
  public Provider<IWxSupport> wxSupportProvider;
  public Provider<IConversationDbSupport> conversationDbSupport;
  public Provider<IPopSupport> popSupport;
  public Provider<WebApi> webApiProvider;
  public Provider<IConfigManager> configManagerProvider;
  public Provider<ICheckSupport> checkSupport;
  public Provider<IDiamondSupport> diamondSupport;
  public Provider<IReportSupport> reportSupport;
  public Provider<IAppConfigSupport> appConfigSupport;
  public Provider<INotificationSupport> notificationSupportProvider;

  /**
   * All presenter factories read from this one module, so presenters handed to views come from the
   * module's own creation logic rather than from the Provider fields.
   */
  public final PresenterModule presenterModule;
  /**
   * Each inject method fills an already constructed object and returns that same object, so a
   * caller can inject and use it in one expression.
   */
  public final MsgFriPresenter injectMsgFriPresenter(MsgFriPresenter instance) {
    // Every get() call asks its provider anew, so whether two targets share a support instance
    // depends on how that provider was built.
    MsgFriPresenterMembersInjector.setSuggestService(instance, suggestSupportProvider.get());
    MsgFriPresenterMembersInjector.setContactService(instance, contactSupport.get());
    MsgFriPresenterMembersInjector.setLoginService(instance, loginSupportProvider.get());
    MsgFriPresenterMembersInjector.setImService(instance, imSupportProvider.get());
    MsgFriPresenterMembersInjector.setConversationDbService(instance, conversationDbSupport.get());
    MsgFriPresenterMembersInjector.setWebApi(instance, webApiProvider.get());
    MsgFriPresenterMembersInjector.setOssService(instance, ossSupportProvider.get());
    return instance;
  }

  public final MomentPresenter injectMomentPresenter(MomentPresenter instance) {
    MomentPresenterMembersInjector.setLoginService(instance, loginSupportProvider.get());
    MomentPresenterMembersInjector.setWebApi(instance, webApiProvider.get());
    MomentPresenterMembersInjector.setOssService(instance, ossSupportProvider.get());
    return instance;
  }

  public final MomentPostPresenter injectMomentPostPresenter(MomentPostPresenter instance) {
    MomentPostPresenterMembersInjector.setLoginService(instance, loginSupportProvider.get());
    MomentPostPresenterMembersInjector.setWebApi(instance, webApiProvider.get());
    MomentPostPresenterMembersInjector.setOssService(instance, ossSupportProvider.get());
    MomentPostPresenterMembersInjector.setConfigService(instance, configManagerProvider.get());
    return instance;
  }

  public final MomentPostActivity injectMomentPostActivity(MomentPostActivity instance) {
    // The factory is called on every injection, so each activity gets whatever the module returns
    // for that call, not a value cached by this component.
    MomentPostActivityMembersInjector.injectPostPresenter(
        instance, PresenterModule_MomentPostPresenterFactory.momentPostPresenter(presenterModule));
    MomentPostActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  public final MomentMorePresenter injectMomentMorePresenter(MomentMorePresenter instance) {
    MomentMorePresenterMembersInjector.setLoginService(instance, loginSupportProvider.get());
    MomentMorePresenterMembersInjector.setWebApi(instance, webApiProvider.get());
    MomentMorePresenterMembersInjector.setOssService(instance, ossSupportProvider.get());
    MomentMorePresenterMembersInjector.setImService(instance, imSupportProvider.get());
    return instance;
  }

  public final MomentFragment injectMomentFragment(MomentFragment instance) {
    // Presenter injection comes first here, but no setter reads another field, so reordering these
    // calls does not change the result unless a provider's get() has side effects.
    MomentFragmentMembersInjector.injectPlazaPresenter(
        instance, PresenterModule_PlazaPresenterFactory.plazaPresenter(presenterModule));
    MomentFragmentMembersInjector.injectCheckService(instance, checkSupport.get());
    MomentFragmentMembersInjector.injectWebApi(instance, webApiProvider.get());
    MomentFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    MomentFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    MomentFragmentMembersInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  public final MomentCommentProvider injectMomentCommentProvider(MomentCommentProvider instance) {
    // MomentCommentProvider uses the underscore-named injector class, unlike the presenters and
    // views; keep the naming as it stands when adding members.
    MomentCommentProvider_MembersInjector.injectRouteManager(instance, routerManagerProvider.get());
    MomentCommentProvider_MembersInjector.injectLoginSupport(instance, loginSupportProvider.get());
    return instance;
  }

  public final MomentActivity injectMomentActivity(MomentActivity instance) {
    MomentActivityMembersInjector.injectMomentPresenter(
        instance, PresenterModule_MomentPresenterFactory.momentPresenter(presenterModule));
    MomentActivityMembersInjector.injectCheckService(instance, checkSupport.get());
    MomentActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    MomentActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  public final MinePresenter injectMinePresenter(MinePresenter instance) {
    MinePresenterMembersInjector.setImService(instance, imSupportProvider.get());
    MinePresenterMembersInjector.setOssService(instance, ossSupportProvider.get());
    MinePresenterMembersInjector.setLoginService(instance, loginSupportProvider.get());
    MinePresenterMembersInjector.setWxService(instance, wxSupportProvider.get());
    MinePresenterMembersInjector.setWebApi(instance, webApiProvider.get());
    return instance;
  }

  public final MineLikeFragment injectMineLikeFragment(MineLikeFragment instance) {
    MineLikeFragmentMembersInjector.setRouterService(instance, routerManagerProvider.get());
    MineLikeFragmentMembersInjector.setCheckService(instance, checkSupport.get());
    // MineLikeFragment and LikeMeFragment both take their presenter from the same likePresenter
    // factory; each call yields its own result for that fragment.
    MineLikeFragmentMembersInjector.setLikePresenter(
        instance, PresenterModule_LikePresenterFactory.likePresenter(presenterModule));
    MineLikeFragmentMembersInjector.setLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  public final MineFragment injectMineFragment(MineFragment instance) {
    // The notification support is passed on a separate line only because of its length; it is an
    // ordinary get() like the others.
    MineFragmentMembersInjector.injectPopSupport(instance, popSupport.get());
    MineFragmentMembersInjector.injectMinePresenter(
        instance, PresenterModule_MinePresenterFactory.minePresenter(presenterModule));
    MineFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    MineFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    MineFragmentMembersInjector.injectNotificationService(
        instance, notificationSupportProvider.get());
    MineFragmentMembersInjector.injectCheckService(instance, checkSupport.get());
    return instance;
  }

  /**
   * Support implementations are also filled by field injection here, so they must be constructed
   * elsewhere before this method is called.
   */
  public final MessageSupportImpl injectMessageSupportImpl(MessageSupportImpl instance) {
    MessageSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
    MessageSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  public final MessagePresenter injectMessagePresenter(MessagePresenter instance) {
    // This presenter receives, through setMessagePresenter, the value returned by the module's
    // messagePresenter factory, the same factory MessageFragment uses.
    MessagePresenterMembersInjector.setConversationDbService(instance, conversationDbSupport.get());
    MessagePresenterMembersInjector.setMessagePresenter(
        instance, PresenterModule_MessagePresenterFactory.messagePresenter(presenterModule));
    MessagePresenterMembersInjector.setImService(instance, imSupportProvider.get());
    MessagePresenterMembersInjector.setLoginService(instance, loginSupportProvider.get());
    MessagePresenterMembersInjector.setWebApi(instance, webApiProvider.get());
    return instance;
  }

  public final MessageNotificationActivity injectMessageNotificationActivity(
      MessageNotificationActivity instance) {
    MessageNotificationInjector.setRouterService(instance, routerManagerProvider.get());
    MessageNotificationInjector.setImService(instance, imSupportProvider.get());
    MessageNotificationInjector.setWebApi(instance, webApiProvider.get());
    MessageNotificationInjector.setLoginService(instance, loginSupportProvider.get());
    MessageNotificationInjector.setOssService(instance, ossSupportProvider.get());
    return instance;
  }

  public final MessageInteractPresenter injectMessageInteractPresenter(
      MessageInteractPresenter instance) {
    MessageInteractPresenterMembersInjector.setLoginService(instance, loginSupportProvider.get());
    MessageInteractPresenterMembersInjector.setOssService(instance, ossSupportProvider.get());
    MessageInteractPresenterMembersInjector.setImService(instance, imSupportProvider.get());
    MessageInteractPresenterMembersInjector.setConversationDbService(
        instance, conversationDbSupport.get());
    MessageInteractPresenterMembersInjector.setWebApi(instance, webApiProvider.get());
    return instance;
  }

  public final MessageInteractFragment injectMessageInteractFragment(
      MessageInteractFragment instance) {
    MessageInteractFragmentMembersInjector.injectRouterService(
        instance, routerManagerProvider.get());
    // The interact presenter comes from the module factory, while its own services are set through
    // injectMessageInteractPresenter when that presenter is injected.
    MessageInteractFragmentMembersInjector.injectInteractPresenter(
        instance,
        PresenterModule_MessageInteractPresenterFactory.messageInteractPresenter(presenterModule));
    MessageInteractFragmentMembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    MessageInteractFragmentMembersInjector.injectImService(instance, imSupportProvider.get());
    MessageInteractFragmentMembersInjector.injectConversationDbService(
        instance, conversationDbSupport.get());
    return instance;
  }

  public final MessageFragment injectMessageFragment(MessageFragment instance) {
    // MessageFragment and MessagePresenter each call the messagePresenter factory separately, so
    // they are not given a shared reference by this component.
    MessageFragmentMembersInjector.setMessagePresenter(
        instance, PresenterModule_MessagePresenterFactory.messagePresenter(presenterModule));
    MessageFragmentMembersInjector.setRouterService(instance, routerManagerProvider.get());
    MessageFragmentMembersInjector.setLoginService(instance, loginSupportProvider.get());
    MessageFragmentMembersInjector.setNotificationService(
        instance, notificationSupportProvider.get());
    MessageFragmentMembersInjector.setCheckService(instance, checkSupport.get());
    MessageFragmentMembersInjector.setConversationDbService(
        instance, conversationDbSupport.get());
    MessageFragmentMembersInjector.setImService(instance, imSupportProvider.get());
    return instance;
  }

  public final MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenterMembersInjector.setLoginService(instance, loginSupportProvider.get());
    MainPresenterMembersInjector.setImService(instance, imSupportProvider.get());
    MainPresenterMembersInjector.setContactService(instance, contactSupport.get());
    MainPresenterMembersInjector.setDataReportService(instance, reportSupport.get());
    MainPresenterMembersInjector.setOssService(instance, ossSupportProvider.get());
    MainPresenterMembersInjector.setWebApi(instance, webApiProvider.get());
    return instance;
  }

  public final MainActivity injectMainActivity(MainActivity instance) {
    // MainActivity takes popSupport twice, through setIPopString and setPopupService; these are
    // two separate get() calls, so the two fields hold the same object only if that provider
    // returns one.
    MainInjector.setDiamondService(instance, diamondSupport.get());
    MainInjector.setIPopString(instance, popSupport.get());
    // The main presenter is created through the module; its own services are set when
    // injectMainPresenter runs on it.
    MainInjector.setMainPresenter(
        instance, PresenterModule_MainPresenterFactory.mainPresenter(presenterModule));
    MainInjector.setRouterService(instance, routerManagerProvider.get());
    MainInjector.setCheckService(instance, checkSupport.get());
    MainInjector.setLoginService(instance, loginSupportProvider.get());
    MainInjector.setWxService(instance, wxSupportProvider.get());
    MainInjector.setImSupport(instance, imSupportProvider.get());
    MainInjector.setPopupService(instance, popSupport.get());
    return instance;
  }

  /**
   * LoginSupportImpl is filled with the router, web API and OSS support; loginSupportProvider is
   * not used here, so this method never asks for a login support.
   */
  public final LoginSupportImpl injectLoginSupportImpl(LoginSupportImpl instance) {
    LoginSupportImpl_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
    LoginSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
    LoginSupportImpl_MembersInjector.injectOssService(instance, ossSupportProvider.get());
    return instance;
  }

  public final LoginPhonePresenter injectLoginPhonePresenter(LoginPhonePresenter instance) {
    LoginPhonePresenterMembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    LoginPhonePresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    LoginPhonePresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    LoginPhonePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  public final LoginPhoneActivity injectLoginPhoneActivity(LoginPhoneActivity instance) {
    // The activity's field set by injectLoginCodePresenter receives the result of the
    // phoneLoginPresenter factory, not loginCodePresenter.
    LoginPhoneActivityInjector.injectLoginCodePresenter(
        instance, PresenterModule_PhoneLoginPresenterFactory.phoneLoginPresenter(presenterModule));
    // updateAppSupport is the only provider used for the app version service, both here and in
    // LoginNewActivity.
    LoginPhoneActivityInjector.injectAppVersionService(instance, updateAppSupport.get());
    LoginPhoneActivityInjector.injectRouterService(instance, routerManagerProvider.get());
    LoginPhoneActivityInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  public final LoginNewActivity injectLoginNewActivity(LoginNewActivity instance) {
    // LoginNewActivity is the only target that takes appConfigSupport.
    LoginNewActivityInjector.injectAppConfigService(instance, appConfigSupport.get());
    LoginNewActivityInjector.injectImService(instance, imSupportProvider.get());
    // Unlike LoginPhoneActivity, this activity's login code presenter comes from the
    // loginCodePresenter factory.
    LoginNewActivityInjector.injectLoginCodePresenter(
        instance, PresenterModule_LoginCodePresenterFactory.loginCodePresenter(presenterModule));
    LoginNewActivityInjector.injectAppVersionService(instance, updateAppSupport.get());
    LoginNewActivityInjector.injectRouterService(instance, routerManagerProvider.get());
    LoginNewActivityInjector.injectLoginService(instance, loginSupportProvider.get());
    LoginNewActivityInjector.injectWxService(instance, wxSupportProvider.get());
    return instance;
  }

  /**
   * LoginCodePresenter takes the WeChat support in addition to login, web and IM services; the
   * other login presenter does not.
   */
  public final LoginCodePresenter injectLoginCodePresenter(LoginCodePresenter instance) {
    LoginCodePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    LoginCodePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    LoginCodePresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    LoginCodePresenterMembersInjector.injectWxService(instance, wxSupportProvider.get());
    return instance;
  }

  public final LikePresenter injectLikePresenter(LikePresenter instance) {
    LikePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    LikePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    LikePresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    LikePresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * LikeMeFragment also takes the IM support, which MineLikeFragment does not, though both share
   * the same presenter factory.
   */
  public final LikeMeFragment injectLikeMeFragment(LikeMeFragment instance) {
    LikeMeFragmentMembersInjector.setRouterService(instance, routerManagerProvider.get());
    LikeMeFragmentMembersInjector.setCheckService(instance, checkSupport.get());
    LikeMeFragmentMembersInjector.setLikePresenter(
        instance, PresenterModule_LikePresenterFactory.likePresenter(presenterModule));
    LikeMeFragmentMembersInjector.setLoginService(instance, loginSupportProvider.get());
    LikeMeFragmentMembersInjector.setImService(instance, imSupportProvider.get());
    return instance;
  }

}
