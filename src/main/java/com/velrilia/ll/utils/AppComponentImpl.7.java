package com.velrilia.ll.utils;

import com.velrilia.ll.module.PresenterModule;
import com.velrilia.ll.module.PresenterModule_BackgroundRunSetPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ExpendListPresenterFactory;
import com.velrilia.ll.module.PresenterModule_GiftPresenterFactory;
import com.velrilia.ll.module.PresenterModule_GreetPresenterFactory;
import com.velrilia.ll.module.PresenterModule_HomePresenterFactory;
import com.velrilia.ll.module.PresenterModule_PlazaPresenterFactory;
import com.velrilia.ll.module.PresenterModule_RecommendPresenterFactory;
import com.velrilia.ll.module.PresenterModule_TipPresenterFactory;
import com.velrilia.ll.module.PresenterModule_TodayFatePresenterFactory;
import com.velrilia.ll.module.PresenterModule_TurntablePresenterFactory;
import com.velrilia.ll.module.PresenterModule_VideoPlayPresenterFactory;
import com.velrilia.ll.presenter.ExpendListPresenter;
import com.velrilia.ll.presenter.ExpendListPresenter_MembersInjector;
import com.velrilia.ll.presenter.GiftPresenter;
import com.velrilia.ll.presenter.GiftPresenter_MembersInjector;
import com.velrilia.ll.presenter.GreetPresenter;
import com.velrilia.ll.presenter.GreetPresenter_MembersInjector;
import com.velrilia.ll.presenter.SystemMessagePresenter;
import com.velrilia.ll.presenter.SystemMessagePresenter_MembersInjector;
import com.velrilia.ll.presenter.TaskCenterPresenter;
import com.velrilia.ll.presenter.TaskCenterPresenter_MembersInjector;
import com.velrilia.ll.presenter.TimeToReceiveMessageSettingsPresenter;
import com.velrilia.ll.presenter.TimeToReceiveMessageSettingsPresenter_MembersInjector;
import com.velrilia.ll.presenter.TipPresenter;
import com.velrilia.ll.presenter.TipPresenter_MembersInjector;
import com.velrilia.ll.presenter.TodayFatePresenter;
import com.velrilia.ll.presenter.TodayFatePresenter_MembersInjector;
import com.velrilia.ll.presenter.TurntablePresenter;
import com.velrilia.ll.presenter.TurntablePresenter_MembersInjector;
import com.velrilia.ll.presenter.VideoBusyPresenter;
import com.velrilia.ll.presenter.VideoBusyPresenter_MembersInjector;
import com.velrilia.ll.presenter.VideoPlayPresenter;
import com.velrilia.ll.presenter.VideoPlayPresenter_MembersInjector;
import com.velrilia.ll.presenter.WithdrawPresenter;
import com.velrilia.ll.presenter.WithdrawPresenter_MembersInjector;
import com.velrilia.ll.support.FloatingSupportImpl;
import com.velrilia.ll.support.FloatingSupportImpl_MembersInjector;
import com.velrilia.ll.support.GiftSupportImpl;
import com.velrilia.ll.support.GiftSupportImpl_MembersInjector;
import com.velrilia.ll.support.SuggestSupportImpl;
import com.velrilia.ll.support.SuggestSupportImpl_MembersInjector;
import com.velrilia.ll.support.UpdateAppSupportImpl;
import com.velrilia.ll.support.UpdateAppSupportImpl_MembersInjector;
import com.velrilia.ll.support.WxSupportImpl;
import com.velrilia.ll.support.WxSupportImpl_MembersInjector;
import com.velrilia.ll.view.activity.common.VideoPlayActivity;
import com.velrilia.ll.view.activity.common.VideoPlayActivity_Injector;
import com.velrilia.ll.view.activity.home.FateMatchingActivity;
import com.velrilia.ll.view.activity.home.FateMatchingActivity_MembersInjector;
import com.velrilia.ll.view.activity.home.FreeGoldCoinsActivity;
import com.velrilia.ll.view.activity.home.FreeGoldCoinsActivity_MembersInjector;
import com.velrilia.ll.view.activity.mine.TimeToReceiveMessageSettingsActivity;
import com.velrilia.ll.view.activity.mine.TimeToReceiveMessageSettingsActivity_Injector;
import com.velrilia.ll.view.fragment.common.ExpendListFragment;
import com.velrilia.ll.view.fragment.common.ExpendListFragment_Injector;
import com.velrilia.ll.view.fragment.find.FindFragment;
import com.velrilia.ll.view.fragment.find.FindFragment_Injector;
import com.velrilia.ll.view.fragment.find.FindUserFragment;
import com.velrilia.ll.view.fragment.find.FindUserFragment_Injector;
import com.velrilia.ll.view.fragment.moment.TheMomentFragment;
import com.velrilia.ll.view.fragment.moment.TheMomentFragment_MembersInjector;
import com.velrilia.ll.view.popup.GiftPopup;
import com.velrilia.ll.view.popup.GiftPopup_MembersInjector;
import com.velrilia.ll.view.popup.GreetPopup;
import com.velrilia.ll.view.popup.GreetPopup_MembersInjector;
import com.velrilia.ll.view.popup.TipPopup;
import com.velrilia.ll.view.popup.TipPopup_MembersInjector;
import com.velrilia.ll.view.popup.TodayFatePopup;
import com.velrilia.ll.view.popup.TodayFatePopup_MembersInjector;
import com.velrilia.ll.view.popup.TurntablePopup;
import com.velrilia.ll.view.popup.TurntablePopup_MembersInjector;
import com.velrilia.ll.view.popup.VideoCallReviewsPopup;
import com.velrilia.ll.view.popup.VideoCallReviewsPopup_MembersInjector;
import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IContactSupport;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.INotificationSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.IPopSupport;
import com.pridedex.interfaces.support.ISuggestSupport;
import com.pridedex.interfaces.support.IUpdateAppSupport;

import javax.inject.Provider;

/**
 * Injects the provider-backed services and module-built presenters into
 * presenters, views and supports.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Every provider below is read only through get() inside an inject method, so each must be set
     * before the first injection runs. A provider that is still null fails with a
     * NullPointerException on the first call that needs it. Whether get() returns a shared or a
     * fresh object is decided by the provider, not by this class.
     */
    public Provider<IConfigManager> configManagerProvider;

    public Provider<IRouterManager> routerManagerProvider;

    public Provider<ICheckSupport> checkSupport;

    public Provider<WebApi> webApiProvider;

    public Provider<IContactSupport> contactSupport;

    public Provider<IConversationDbSupport> conversationDbSupport;

    public Provider<ILoginSupport> loginSupportProvider;

    public Provider<IImSupport> imSupportProvider;

    public Provider<IUpdateAppSupport> updateAppSupport;

    public Provider<IOssSupport> ossSupportProvider;

    public Provider<ISuggestSupport> suggestSupportProvider;

    public Provider<INotificationSupport> notificationSupportProvider;

    public Provider<IPopSupport> popSupport;

    /**
     * This is the only final dependency and the only one used directly rather than through a
     * Provider. Every presenter handed to a view, popup or fragment comes from a static factory
     * that takes this module.
     */
    public final PresenterModule presenterModule;

    /**
     * Fills the greet presenter's login, storage and web dependencies. It returns the same
     * instance it was given, so a caller can inject and use it in one expression. Every inject
     * method here follows that contract.
     */
    public final GreetPresenter injectGreetPresenter(GreetPresenter instance) {
        // The services are read from their providers at injection time, not when this component is
        // built. A provider swapped in later affects only instances injected after the swap.
        GreetPresenter_MembersInjector.setLoginService(instance, loginSupportProvider.get());
        GreetPresenter_MembersInjector.setOssService(instance, ossSupportProvider.get());
        GreetPresenter_MembersInjector.setWebApi(instance, webApiProvider.get());
        return instance;
    }

    public final GreetPopup injectGreetPopup(GreetPopup instance) {
        // The presenter is taken from the module at each injection, not cached here. Two popups
        // injected separately therefore each trigger their own factory call. Any sharing between
        // them depends on the factory and the module.
        GreetPopup_MembersInjector.injectGreetPresenter(instance, PresenterModule_GreetPresenterFactory.greetPresenter(presenterModule));
        GreetPopup_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    /**
     * Support implementations are injected through this component like views and presenters, so
     * their own dependencies come from the same providers.
     */
    public final GiftSupportImpl injectGiftSupportImpl(GiftSupportImpl instance) {
        GiftSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        GiftSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        GiftSupportImpl_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        return instance;
    }

    public final GiftPresenter injectGiftPresenter(GiftPresenter instance) {
        GiftPresenter_MembersInjector.setLoginService(instance, loginSupportProvider.get());
        GiftPresenter_MembersInjector.setImService(instance, imSupportProvider.get());
        GiftPresenter_MembersInjector.setOssService(instance, ossSupportProvider.get());
        GiftPresenter_MembersInjector.setWebApi(instance, webApiProvider.get());
        return instance;
    }

    public final GiftPopup injectGiftPopup(GiftPopup instance) {
        GiftPopup_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        GiftPopup_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
        // The gift popup gets its presenter from the module, not from injectGiftPresenter.
        // Whatever that factory returns carries only the dependencies the module gave it.
        GiftPopup_MembersInjector.injectGiftPresenter(instance, PresenterModule_GiftPresenterFactory.giftPresenter(presenterModule));
        GiftPopup_MembersInjector.injectCheckService(instance, checkSupport.get());
        return instance;
    }

    /**
     * Activities here get their services directly from providers and receive no presenter from the
     * module.
     */
    public final FreeGoldCoinsActivity injectFreeGoldCoinsActivity(FreeGoldCoinsActivity instance) {
        FreeGoldCoinsActivity_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
        FreeGoldCoinsActivity_MembersInjector.injectImService(instance, imSupportProvider.get());
        FreeGoldCoinsActivity_MembersInjector.injectWebApi(instance, webApiProvider.get());
        FreeGoldCoinsActivity_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    public final FloatingSupportImpl injectFloatingSupportImpl(FloatingSupportImpl instance) {
        FloatingSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        FloatingSupportImpl_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        FloatingSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        FloatingSupportImpl_MembersInjector.injectCheckService(instance, checkSupport.get());
        FloatingSupportImpl_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    public final FindUserFragment injectFindUserFragment(FindUserFragment instance) {
        // The presenter is injected first. The fragment's own field setters do not read each
        // other, so the order of these calls carries no dependency between them.
        FindUserFragment_Injector.injectRecommendPresenter(instance, PresenterModule_RecommendPresenterFactory.recommendPresenter(presenterModule));
        // Only this fragment reads the conversation database provider.
        FindUserFragment_Injector.injectConversationDbService(instance, conversationDbSupport.get());
        FindUserFragment_Injector.injectRouterService(instance, routerManagerProvider.get());
        FindUserFragment_Injector.injectCheckService(instance, checkSupport.get());
        FindUserFragment_Injector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    public final FindFragment injectFindFragment(FindFragment instance) {
        // The config manager is used only here and in injectUpdateAppSupportImpl. Its provider
        // must still be set before either method is first called.
        FindFragment_Injector.injectConfigService(instance, configManagerProvider.get());
        // This fragment takes the widest set of services in the class, nine in total, including
        // config, notification, update and pop services. Adding a new service here means setting
        // its provider field first, or this call fails before the fragment is usable.
        FindFragment_Injector.injectHomePresenter(instance, PresenterModule_HomePresenterFactory.homePresenter(presenterModule));
        FindFragment_Injector.injectRouterService(instance, routerManagerProvider.get());
        FindFragment_Injector.injectLoginService(instance, loginSupportProvider.get());
        FindFragment_Injector.injectCheckService(instance, checkSupport.get());
        // The notification and pop providers are read only by this fragment.
        FindFragment_Injector.injectNotificationService(instance, notificationSupportProvider.get());
        // The update-app provider is read only here. The update support implementation that backs
        // the interface is itself injected in injectUpdateAppSupportImpl.
        FindFragment_Injector.injectUpdateAppService(instance, updateAppSupport.get());
        FindFragment_Injector.injectImService(instance, imSupportProvider.get());
        FindFragment_Injector.injectPopService(instance, popSupport.get());
        return instance;
    }

    public final FateMatchingActivity injectFateMatchingActivity(FateMatchingActivity instance) {
        FateMatchingActivity_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
        FateMatchingActivity_MembersInjector.injectImService(instance, imSupportProvider.get());
        FateMatchingActivity_MembersInjector.injectWebApi(instance, webApiProvider.get());
        FateMatchingActivity_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        FateMatchingActivity_MembersInjector.injectCheckService(instance, checkSupport.get());
        FateMatchingActivity_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        return instance;
    }

    /**
     * This is the presenter-side injection. The list fragment below receives its presenter from
     * the module factory and not from this method.
     */
    public final ExpendListPresenter injectExpendListPresenter(ExpendListPresenter instance) {
        ExpendListPresenter_MembersInjector.setLoginService(instance, loginSupportProvider.get());
        ExpendListPresenter_MembersInjector.setWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * The expend presenter comes from the module factory. This fragment takes no web API of its
     * own, only router and login.
     */
    public final ExpendListFragment injectExpendListFragment(ExpendListFragment instance) {
        ExpendListFragment_Injector.injectExpendPresenter(instance, PresenterModule_ExpendListPresenterFactory.expendListPresenter(presenterModule));
        ExpendListFragment_Injector.injectRouterService(instance, routerManagerProvider.get());
        ExpendListFragment_Injector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * The tip popup takes only a module-built presenter and the router service.
     */
    public final TipPopup injectTipPopup(TipPopup instance) {
        TipPopup_MembersInjector.injectTipPresenter(instance, PresenterModule_TipPresenterFactory.tipPresenter(presenterModule));
        TipPopup_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    /**
     * This injects the settings presenter itself. It is separate from the presenter the settings
     * activity receives, which comes from a different module factory.
     */
    public final TimeToReceiveMessageSettingsPresenter injectTimeToReceiveMessageSettingsPresenter(TimeToReceiveMessageSettingsPresenter instance) {
        TimeToReceiveMessageSettingsPresenter_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        TimeToReceiveMessageSettingsPresenter_MembersInjector.injectWebApi(instance, webApiProvider.get());
        TimeToReceiveMessageSettingsPresenter_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        return instance;
    }

    public final TimeToReceiveMessageSettingsActivity injectTimeToReceiveMessageSettingsActivity(TimeToReceiveMessageSettingsActivity instance) {
        // This is the only view here whose presenter is not named after the view. The settings
        // activity receives the background-run-set presenter from the module.
        TimeToReceiveMessageSettingsActivity_Injector.setBackgroundRunSetPresenter(instance, PresenterModule_BackgroundRunSetPresenterFactory.backgroundRunSetPresenter(presenterModule));
        TimeToReceiveMessageSettingsActivity_Injector.setLoginService(instance, loginSupportProvider.get());
        TimeToReceiveMessageSettingsActivity_Injector.setCheckService(instance, checkSupport.get());
        return instance;
    }

    /**
     * The plaza presenter backs the moment fragment. It is the only place where the plaza factory
     * is called.
     */
    public final TheMomentFragment injectTheMomentFragment(TheMomentFragment instance) {
        TheMomentFragment_MembersInjector.injectPlazaPresenter(instance, PresenterModule_PlazaPresenterFactory.plazaPresenter(presenterModule));
        TheMomentFragment_MembersInjector.injectCheckService(instance, checkSupport.get());
        TheMomentFragment_MembersInjector.injectWebApi(instance, webApiProvider.get());
        TheMomentFragment_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
        TheMomentFragment_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        TheMomentFragment_MembersInjector.injectImService(instance, imSupportProvider.get());
        return instance;
    }

    /**
     * The task center, system message and video busy presenters have no matching view method here.
     * This class only sets their fields when a caller passes an instance in.
     */
    public final TaskCenterPresenter injectTaskCenterPresenter(TaskCenterPresenter instance) {
        TaskCenterPresenter_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        TaskCenterPresenter_MembersInjector.injectWebApi(instance, webApiProvider.get());
        TaskCenterPresenter_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        return instance;
    }

    public final SystemMessagePresenter injectSystemMessagePresenter(SystemMessagePresenter instance) {
        SystemMessagePresenter_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        SystemMessagePresenter_MembersInjector.injectWebApi(instance, webApiProvider.get());
        SystemMessagePresenter_MembersInjector.injectImService(instance, imSupportProvider.get());
        return instance;
    }

    public final SuggestSupportImpl injectSuggestSupportImpl(SuggestSupportImpl instance) {
        SuggestSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        SuggestSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        SuggestSupportImpl_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        SuggestSupportImpl_MembersInjector.injectImService(instance, imSupportProvider.get());
        return instance;
    }

    /**
     * This fills the presenter passed in by the caller. VideoPlayActivity instead receives one
     * built by the module, so this method does not reach that object.
     */
    public final VideoPlayPresenter injectVideoPlayPresenter(VideoPlayPresenter instance) {
        VideoPlayPresenter_MembersInjector.injectWebApi(instance, webApiProvider.get());
        VideoPlayPresenter_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        VideoPlayPresenter_MembersInjector.injectImService(instance, imSupportProvider.get());
        return instance;
    }

    public final VideoPlayActivity injectVideoPlayActivity(VideoPlayActivity instance) {
        VideoPlayActivity_Injector.setRouterService(instance, routerManagerProvider.get());
        // The router service is set before the presenter here. The setters are independent, so
        // reordering them does not change the result.
        VideoPlayActivity_Injector.setVideoPlayPresenter(instance, PresenterModule_VideoPlayPresenterFactory.videoPlayPresenter(presenterModule));
        VideoPlayActivity_Injector.setLoginService(instance, loginSupportProvider.get());
        VideoPlayActivity_Injector.setCheckService(instance, checkSupport.get());
        return instance;
    }

    /**
     * This popup takes seven services and no presenter. It is the only target that uses the
     * contact support provider.
     */
    public final VideoCallReviewsPopup injectVideoCallReviewsPopup(VideoCallReviewsPopup instance) {
        VideoCallReviewsPopup_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        // Only this method reads contactSupport, so that provider may stay unset as long as this
        // popup is never injected.
        VideoCallReviewsPopup_MembersInjector.injectContactService(instance, contactSupport.get());
        VideoCallReviewsPopup_MembersInjector.injectSuggestService(instance, suggestSupportProvider.get());
        VideoCallReviewsPopup_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        VideoCallReviewsPopup_MembersInjector.injectImService(instance, imSupportProvider.get());
        VideoCallReviewsPopup_MembersInjector.injectWebApi(instance, webApiProvider.get());
        VideoCallReviewsPopup_MembersInjector.injectCheckService(instance, checkSupport.get());
        return instance;
    }

    public final VideoBusyPresenter injectVideoBusyPresenter(VideoBusyPresenter instance) {
        VideoBusyPresenter_MembersInjector.injectWebApi(instance, webApiProvider.get());
        VideoBusyPresenter_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        VideoBusyPresenter_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        return instance;
    }

    /**
     * This is the second reader of the config manager. It also takes the IM service, which the
     * other support implementations except SuggestSupportImpl do not.
     */
    public final UpdateAppSupportImpl injectUpdateAppSupportImpl(UpdateAppSupportImpl instance) {
        UpdateAppSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        UpdateAppSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        UpdateAppSupportImpl_MembersInjector.injectConfigService(instance, configManagerProvider.get());
        UpdateAppSupportImpl_MembersInjector.injectImService(instance, imSupportProvider.get());
        return instance;
    }

    /**
     * The turntable presenter needs only web and login services. Its popup receives a module-built
     * presenter plus login.
     */
    public final TurntablePresenter injectTurntablePresenter(TurntablePresenter instance) {
        TurntablePresenter_MembersInjector.injectWebApi(instance, webApiProvider.get());
        TurntablePresenter_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    public final TurntablePopup injectTurntablePopup(TurntablePopup instance) {
        TurntablePopup_MembersInjector.injectTurntablePresenter(instance, PresenterModule_TurntablePresenterFactory.turntablePresenter(presenterModule));
        TurntablePopup_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * The today-fate presenter uses five services, including the suggest support. Its popup
     * receives a module-built presenter and the router service only.
     */
    public final TodayFatePresenter injectTodayFatePresenter(TodayFatePresenter instance) {
        TodayFatePresenter_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        // The suggest support provider is read only here and in injectVideoCallReviewsPopup.
        TodayFatePresenter_MembersInjector.injectSuggestService(instance, suggestSupportProvider.get());
        TodayFatePresenter_MembersInjector.injectImService(instance, imSupportProvider.get());
        TodayFatePresenter_MembersInjector.injectWebApi(instance, webApiProvider.get());
        TodayFatePresenter_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        return instance;
    }

    public final TodayFatePopup injectTodayFatePopup(TodayFatePopup instance) {
        TodayFatePopup_MembersInjector.injectTodayFatePresenter(instance, PresenterModule_TodayFatePresenterFactory.todayFatePresenter(presenterModule));
        TodayFatePopup_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    /**
     * The tip presenter has only login and web dependencies, the same set as the withdraw
     * presenter below.
     */
    public final TipPresenter injectTipPresenter(TipPresenter instance) {
        TipPresenter_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        TipPresenter_MembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * The withdraw presenter has no view method here. Its callers inject it directly.
     */
    public final WithdrawPresenter injectWithdrawPresenter(WithdrawPresenter instance) {
        WithdrawPresenter_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        WithdrawPresenter_MembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * The Wx support implementation takes only the web API and the login service.
     */
    public final WxSupportImpl injectWxSupportImpl(WxSupportImpl instance) {
        WxSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        WxSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }
}
