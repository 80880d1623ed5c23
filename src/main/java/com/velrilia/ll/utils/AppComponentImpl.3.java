package com.velrilia.ll.utils;

import com.velrilia.ll.module.PresenterModule;
import com.velrilia.ll.module.PresenterModule_BlackListPresenterFactory;
import com.velrilia.ll.module.PresenterModule_DelistingDatePresenterFactory;
import com.velrilia.ll.module.PresenterModule_EarningDetailPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ExchangeCrystalPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ExchangeCrystallistPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ExitPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ExpendDetailPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ExpendListPresenterFactory;
import com.velrilia.ll.module.PresenterModule_GreetingPresenterFactory;
import com.velrilia.ll.module.PresenterModule_InfoEditPresenterFactory;
import com.velrilia.ll.module.PresenterModule_LikePresenterFactory;
import com.velrilia.ll.module.PresenterModule_RecommendPresenterFactory;
import com.velrilia.ll.module.PresenterModule_SetWechatPresenterFactory;
import com.velrilia.ll.module.PresenterModule_SettingPresenterFactory;
import com.velrilia.ll.presenter.DelistingDatePresenter;
import com.velrilia.ll.presenter.DislikePresenter;
import com.velrilia.ll.presenter.DislikePresenterMembersInjector;
import com.velrilia.ll.presenter.EarningDetailPresenter;
import com.velrilia.ll.presenter.EarningDetailPresenterMembersInjector;
import com.velrilia.ll.presenter.ExchangeCrystalListPresenter;
import com.velrilia.ll.presenter.ExchangeCrystalListPresenterMembersInjector;
import com.velrilia.ll.presenter.ExchangeCrystalPresenter;
import com.velrilia.ll.presenter.ExchangeCrystalPresenterMembersInjector;
import com.velrilia.ll.presenter.ExitPresenter;
import com.velrilia.ll.presenter.ExitPresenterMembersInjector;
import com.velrilia.ll.presenter.ExpendDetailPresenter;
import com.velrilia.ll.presenter.InfoEntryPresenter;
import com.velrilia.ll.presenter.InvitePresenter;
import com.velrilia.ll.presenter.SettingPresenterMembersInjector;
import com.velrilia.ll.presenter.ExpendDetailPresenterMembersInjector;
import com.velrilia.ll.presenter.DelistingDatePresenterMembersInjector;
import com.velrilia.ll.presenter.SetWechatPresenter;
import com.velrilia.ll.presenter.SettingNewMessagePresenter;
import com.velrilia.ll.presenter.SettingPresenter;
import com.velrilia.ll.presenter.SettingNewMessagePresenterMembersInjector;
import com.velrilia.ll.presenter.SetWechatPresenterMembersInjector;
import com.velrilia.ll.presenter.InvitePresenterMembersInjector;
import com.velrilia.ll.presenter.InfoEntryPresenterMembersInjector;
import com.velrilia.ll.support.DiamondSupportImpl;
import com.velrilia.ll.support.DiamondSupportImpl_MembersInjector;
import com.velrilia.ll.support.InsideAppMessageSupportImpl;
import com.velrilia.ll.support.InsideAppMessageSupportImpl_MembersInjector;
import com.velrilia.ll.support.ReportSupportImpl;
import com.velrilia.ll.support.ReportSupportImpl_MembersInjector;
import com.velrilia.ll.view.activity.home.DelistingStoryActivity;
import com.velrilia.ll.view.activity.home.DelistingStoryActivityMembersInjector;
import com.velrilia.ll.view.activity.message.LikeActivity;
import com.velrilia.ll.view.activity.message.LikeActivityInjector;
import com.velrilia.ll.view.activity.mine.DislikeListActivity;
import com.velrilia.ll.view.activity.mine.EditUserInformationActivity;
import com.velrilia.ll.view.activity.mine.ExchangeActivity;
import com.velrilia.ll.view.activity.mine.ExchangeRecordListActivity;
import com.velrilia.ll.view.activity.mine.ExpendDetailActivity;
import com.velrilia.ll.view.activity.mine.ExpendDetailActivityInjector;
import com.velrilia.ll.view.activity.mine.ExpendListActivity;
import com.velrilia.ll.view.activity.mine.SettingActivityInjector;
import com.velrilia.ll.view.activity.mine.SetWechatActivityInjector;
import com.velrilia.ll.view.activity.mine.SetAudioActivityInjector;
import com.velrilia.ll.view.activity.mine.ExpendListActivityInjector;
import com.velrilia.ll.view.activity.mine.ExchangeRecordListActivityInjector;
import com.velrilia.ll.view.activity.mine.ExchangeActivityInjector;
import com.velrilia.ll.view.activity.mine.EditUserInformationActivityInjector;
import com.velrilia.ll.view.activity.mine.DislikeListActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.RevenueDetailsActivity;
import com.velrilia.ll.view.activity.mine.RevenueDetailsActivityInjector;
import com.velrilia.ll.view.activity.mine.SetAudioActivity;
import com.velrilia.ll.view.activity.mine.SetWechatActivity;
import com.velrilia.ll.view.activity.mine.SettingActivity;
import com.velrilia.ll.view.fragment.common.DelistingDateFragment;
import com.velrilia.ll.view.fragment.common.DelistingDateFragmentInjector;
import com.velrilia.ll.view.fragment.home.ExcellentFragment;
import com.velrilia.ll.view.fragment.home.ExcellentFragmentMembersInjector;
import com.velrilia.ll.view.popup.ExitPopup;
import com.velrilia.ll.view.popup.ExitPopup_MembersInjector;
import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IAppConfigSupport;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.INotificationSupport;
import com.pridedex.interfaces.support.IOssSupport;

import javax.inject.Provider;

// Injects dependencies into presenters, activities, fragments, popups and support objects.
public final class AppComponentImpl implements AppComponent {
    /**
     * Not reassigned after construction. Every presenter handed to a view comes from a factory
     * call on this module, so each inject call builds a new presenter from it and does not share
     * one.
     */
    public final PresenterModule presenterModule;

    /**
     * Providers are read with get() at the moment of injection, never cached. Each injected object
     * holds whatever instance the provider returned at that time. Whether that is shared or new
     * depends on the provider, not on this class.
     */
    public Provider<WebApi> webApiProvider;

    public Provider<ILoginSupport> loginSupportProvider;

    public Provider<IOssSupport> ossSupportProvider;

    public Provider<IImSupport> imSupportProvider;

    public Provider<IConfigManager> configManagerProvider;

    public Provider<INotificationSupport> notificationSupportProvider;

    /**
     * Unlike the other fields this one has no "Provider" suffix. It is still a Provider and is
     * read with get() like the rest.
     */
    public Provider<ICheckSupport> checkSupport;

    public Provider<IConversationDbSupport> conversationDbSupport;

    public Provider<IRouterManager> routerManagerProvider;

    public Provider<IAppConfigSupport> appConfigSupport;

    /**
     * Fills an existing LikeActivity in place and returns the same instance so calls can be
     * chained. Nothing is constructed here except the like presenter from the module.
     */
    public final LikeActivity injectLikeActivity(LikeActivity instance) {
        LikeActivityInjector.injectRouterService(instance, routerManagerProvider.get());
        // The presenter is created here through the module factory rather than taken from a
        // provider. Each injection gets its own presenter.
        LikeActivityInjector
                .injectLikePresenter(
                        instance, PresenterModule_LikePresenterFactory.likePresenter(this.presenterModule));
        LikeActivityInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Presenter members are set directly on the given instance. The call order carries no meaning
     * because the setters only store references.
     */
    public final InvitePresenter injectInvitePresenter(InvitePresenter instance) {
        InvitePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        InvitePresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        InvitePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * The support object is injected the same way as presenters. Callers must pass an already
     * constructed instance.
     */
    public final InsideAppMessageSupportImpl injectInsideAppMessageSupportImpl(
            InsideAppMessageSupportImpl instance) {
        InsideAppMessageSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        InsideAppMessageSupportImpl_MembersInjector.injectOssService(
                instance, ossSupportProvider.get());
        InsideAppMessageSupportImpl_MembersInjector.injectLoginService(
                instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * This presenter needs the most collaborators of any here, including IM and config. A null
     * from any of these providers is stored as is; no check is made.
     */
    public final InfoEntryPresenter injectInfoEntryPresenter(InfoEntryPresenter instance) {
        InfoEntryPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        InfoEntryPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        InfoEntryPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        InfoEntryPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        InfoEntryPresenterMembersInjector.injectConfigService(instance, configManagerProvider.get());
        return instance;
    }

    /**
     * This injector uses set* names rather than inject*, but it has the same effect: it assigns
     * each member and returns the instance.
     */
    public final SettingPresenter injectSettingPresenter(SettingPresenter instance) {
        SettingPresenterMembersInjector.setLoginService(instance, loginSupportProvider.get());
        SettingPresenterMembersInjector.setWebApi(instance, webApiProvider.get());
        SettingPresenterMembersInjector.setImService(instance, imSupportProvider.get());

        return instance;
    }

    public final SettingNewMessagePresenter injectSettingNewMessagePresenter(
            SettingNewMessagePresenter instance) {
        SettingNewMessagePresenterMembersInjector.injectLoginService(
                instance, loginSupportProvider.get());
        SettingNewMessagePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        SettingNewMessagePresenterMembersInjector.injectImService(instance, imSupportProvider.get());

        return instance;
    }

    /**
     * The settings screen gets a fresh SettingPresenter from the module. The members of that
     * presenter are filled by injectSettingPresenter only if the module factory routes through it,
     * and that is not done here.
     */
    public final SettingActivity injectSettingActivity(SettingActivity instance) {
        SettingActivityInjector.injectLoginService(instance, loginSupportProvider.get());
        SettingActivityInjector.injectRouterService(instance, routerManagerProvider.get());
        SettingActivityInjector.injectSettingPresenter(
                instance, PresenterModule_SettingPresenterFactory.settingPresenter(this.presenterModule));
        SettingActivityInjector.injectNotificationService(instance, notificationSupportProvider.get());
        // Uses the checkSupport provider, which only the settings, exchange, exchange-record and
        // excellent-fragment targets read.
        SettingActivityInjector.injectCheckService(instance, checkSupport.get());
        return instance;
    }

    public final SetWechatPresenter injectSetWechatPresenter(SetWechatPresenter instance) {
        SetWechatPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        SetWechatPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * The activity receives the WebApi and login service directly as well as a presenter. The
     * presenter and the activity can therefore each call the API on their own.
     */
    public final SetWechatActivity injectSetWechatActivity(SetWechatActivity instance) {
        SetWechatActivityInjector.injectRouterService(instance, routerManagerProvider.get());
        SetWechatActivityInjector.injectSetWechatPresenter(
                instance,
                PresenterModule_SetWechatPresenterFactory.setWechatPresenter(this.presenterModule));
        SetWechatActivityInjector.injectWebApi(instance, webApiProvider.get());
        SetWechatActivityInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Audio setup is driven by the greeting presenter. Only the config service is injected besides
     * it, so the screen gets no login or router service.
     */
    public final SetAudioActivity injectSetAudioActivity(SetAudioActivity instance) {
        SetAudioActivityInjector.injectGreetingPresenter(
                instance,
                PresenterModule_GreetingPresenterFactory.greetingPresenter(this.presenterModule));
        SetAudioActivityInjector.injectConfigService(instance, configManagerProvider.get());
        return instance;
    }

    /**
     * The revenue screen is paired with the earning-detail presenter built by the module.
     */
    public final RevenueDetailsActivity injectRevenueDetailsActivity(RevenueDetailsActivity instance) {
        RevenueDetailsActivityInjector.injectEarningDetailPresenter(
                instance,
                PresenterModule_EarningDetailPresenterFactory.earningDetailPresenter(this.presenterModule));
        RevenueDetailsActivityInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    /**
     * This is the only support object that also gets a router service.
     */
    public final ReportSupportImpl injectReportSupportImpl(ReportSupportImpl instance) {
        ReportSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        ReportSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        ReportSupportImpl_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        ReportSupportImpl_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    /**
     * Presenter from the list factory, stored via injectExpendPresenter.
     */
    public final ExpendListActivity injectExpendListActivity(ExpendListActivity instance) {
        ExpendListActivityInjector.injectExpendPresenter(
                instance,
                PresenterModule_ExpendListPresenterFactory.expendListPresenter(this.presenterModule));
        ExpendListActivityInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    public final ExpendDetailPresenter injectExpendDetailPresenter(ExpendDetailPresenter instance) {
        ExpendDetailPresenterMembersInjector.setLoginService(instance, loginSupportProvider.get());
        ExpendDetailPresenterMembersInjector.setOssService(instance, ossSupportProvider.get());
        ExpendDetailPresenterMembersInjector.setWebApi(instance, webApiProvider.get());
        return instance;
    }

    public final ExpendDetailActivity injectExpendDetailActivity(ExpendDetailActivity instance) {
        ExpendDetailActivityInjector.injectExpendDetailPresenter(
                instance,
                PresenterModule_ExpendDetailPresenterFactory.expendDetailPresenter(this.presenterModule));
        ExpendDetailActivityInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    /**
     * The exit presenter receives the IM service alongside the web, login and OSS services.
     */
    public final ExitPresenter injectExitPresenter(ExitPresenter instance) {
        ExitPresenterMembersInjector.setWebApi(instance, webApiProvider.get());
        ExitPresenterMembersInjector.setLoginService(instance, loginSupportProvider.get());
        ExitPresenterMembersInjector.setOssService(instance, ossSupportProvider.get());
        ExitPresenterMembersInjector.setImService(instance, imSupportProvider.get());
        return instance;
    }

    /**
     * The popup gets its presenter from the module the same way activities do. Each popup
     * injection creates its own exit presenter.
     */
    public final ExitPopup injectExitPopup(ExitPopup instance) {
        ExitPopup_MembersInjector
                .injectExitPresenter(
                        instance, PresenterModule_ExitPresenterFactory.exitPresenter(this.presenterModule));
        ExitPopup_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        ExitPopup_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    /**
     * The factory name spells "Crystallist" in lowercase. It supplies the presenter that this
     * activity stores as its crystal-list presenter.
     */
    public final ExchangeRecordListActivity injectExchangeRecordListActivity(
            ExchangeRecordListActivity instance) {
        ExchangeRecordListActivityInjector.injectExchangeCrystalListPresenter(
                instance,
                PresenterModule_ExchangeCrystallistPresenterFactory.exchangeCrystallistPresenter(
                        this.presenterModule));
        ExchangeRecordListActivityInjector.injectRouterService(instance, routerManagerProvider.get());
        ExchangeRecordListActivityInjector.injectLoginService(instance, loginSupportProvider.get());
        ExchangeRecordListActivityInjector.injectCheckService(instance, checkSupport.get());
        return instance;
    }

    public final ExchangeCrystalPresenter injectExchangeCrystalPresenter(
            ExchangeCrystalPresenter instance) {
        ExchangeCrystalPresenterMembersInjector.setLoginService(instance, loginSupportProvider.get());
        ExchangeCrystalPresenterMembersInjector.setOssService(instance, ossSupportProvider.get());
        ExchangeCrystalPresenterMembersInjector.setWebApi(instance, webApiProvider.get());
        return instance;
    }

    public final ExchangeCrystalListPresenter injectExchangeCrystalListPresenter(
            ExchangeCrystalListPresenter instance) {
        ExchangeCrystalListPresenterMembersInjector.setLoginService(
                instance, loginSupportProvider.get());
        ExchangeCrystalListPresenterMembersInjector.setOssService(instance, ossSupportProvider.get());
        ExchangeCrystalListPresenterMembersInjector.setWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * The exchange screen needs the check service in addition to login and router.
     */
    public final ExchangeActivity injectExchangeActivity(ExchangeActivity instance) {
        ExchangeActivityInjector
                .injectExchangeCrystalPresenter(
                        instance,
                        PresenterModule_ExchangeCrystalPresenterFactory.exchangeCrystalPresenter(
                                this.presenterModule));
        ExchangeActivityInjector.injectRouterService(instance, routerManagerProvider.get());
        ExchangeActivityInjector.injectLoginService(instance, loginSupportProvider.get());
        ExchangeActivityInjector.injectCheckService(instance, checkSupport.get());
        return instance;
    }

    /**
     * This is the only target that reads conversationDbSupport. The fragment gets a recommend
     * presenter from the module.
     */
    public final ExcellentFragment injectExcellentFragment(ExcellentFragment instance) {
        ExcellentFragmentMembersInjector.injectRecommendPresenter(
                instance, PresenterModule_RecommendPresenterFactory.recommendPresenter(this.presenterModule));
        ExcellentFragmentMembersInjector.injectConversationDbService(
                instance, conversationDbSupport.get());
        ExcellentFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        ExcellentFragmentMembersInjector.injectCheckService(instance, checkSupport.get());
        ExcellentFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());

        return instance;
    }

    public final EditUserInformationActivity injectEditUserInformationActivity(
            EditUserInformationActivity instance) {
        EditUserInformationActivityInjector.injectInfoEditPresenter(
                instance, PresenterModule_InfoEditPresenterFactory.infoEditPresenter(this.presenterModule));
        EditUserInformationActivityInjector.injectLoginService(instance, loginSupportProvider.get());
        EditUserInformationActivityInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    public final EarningDetailPresenter injectEarningDetailPresenter(EarningDetailPresenter instance) {
        EarningDetailPresenterMembersInjector.injectLoginService(instance,
                loginSupportProvider.get());
        EarningDetailPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        EarningDetailPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    public final DislikePresenter injectDislikePresenter(DislikePresenter instance) {
        DislikePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        DislikePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        DislikePresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        return instance;
    }

    /**
     * The dislike list screen is given the black-list presenter from the module factory. It
     * receives only that presenter and the router service.
     */
    public final DislikeListActivity injectDislikeListActivity(DislikeListActivity instance) {
        DislikeListActivityMembersInjector.injectBlackPresenter(instance,
                PresenterModule_BlackListPresenterFactory.blackListPresenter(this.presenterModule));
        DislikeListActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    /**
     * This is the only target that reads appConfigSupport. The OSS service is stored under the
     * name OssManager here.
     */
    public final DiamondSupportImpl injectDiamondSupportImpl(DiamondSupportImpl instance) {
        DiamondSupportImpl_MembersInjector.injectIAppConfigSupport(instance, appConfigSupport.get());
        DiamondSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        DiamondSupportImpl_MembersInjector.injectOssManager(instance, ossSupportProvider.get());
        DiamondSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * This screen gets its services directly and no presenter from the module.
     */
    public final DelistingStoryActivity injectDelistingStoryActivity(DelistingStoryActivity instance) {
        DelistingStoryActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        DelistingStoryActivityMembersInjector.injectImService(instance, imSupportProvider.get());
        DelistingStoryActivityMembersInjector.injectWebApi(instance, webApiProvider.get());
        DelistingStoryActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    public final DelistingDatePresenter injectDelistingDatePresenter(DelistingDatePresenter instance) {
        DelistingDatePresenterMembersInjector.injectLoginService(
                instance, loginSupportProvider.get());
        DelistingDatePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        DelistingDatePresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        DelistingDatePresenterMembersInjector.injectImService(instance, imSupportProvider.get());

        return instance;
    }

    /**
     * The fragment gets a module-built presenter and also direct web, OSS, login and router
     * services. The presenter's own members are set by injectDelistingDatePresenter.
     */
    public final DelistingDateFragment injectDelistingDateFragment(DelistingDateFragment instance) {
        DelistingDateFragmentInjector.injectDelistingDatePresenter(
                instance,
                PresenterModule_DelistingDatePresenterFactory.delistingDatePresenter(this.presenterModule));
        DelistingDateFragmentInjector.injectWebApi(instance, webApiProvider.get());
        DelistingDateFragmentInjector.injectOssService(instance, ossSupportProvider.get());
        DelistingDateFragmentInjector.injectLoginService(instance, loginSupportProvider.get());
        DelistingDateFragmentInjector.injectRouterService(instance, routerManagerProvider.get());

        return instance;
    }
}
