package com.velrilia.ll.utils;
import com.velrilia.ll.module.PresenterModule;
import com.velrilia.ll.module.PresenterModule_CallLogMissedPresenterFactory;
import com.velrilia.ll.module.PresenterModule_CallLogPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ChargeListPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ConverFragmentPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ConversationPresenterFactory;
import com.velrilia.ll.module.PresenterModule_LikePresenterFactory;
import com.velrilia.ll.module.PresenterModule_SettingPresenterFactory;
import com.velrilia.ll.module.PresenterModule_VideoBusyPresenterFactory;
import com.velrilia.ll.presenter.AlbumPresenter;
import com.velrilia.ll.presenter.AlbumPresenterMembersInjector;
import com.velrilia.ll.presenter.AlipayCertifyPresenter;
import com.velrilia.ll.presenter.AlipayCertifyPresenterMembersInjector;
import com.velrilia.ll.presenter.AudioPresenter;
import com.velrilia.ll.presenter.AudioPresenterMembersInjector;
import com.velrilia.ll.presenter.AutographPresenter;
import com.velrilia.ll.presenter.BankCardPresenter;
import com.velrilia.ll.presenter.BankCardPresenterMembersInjector;
import com.velrilia.ll.presenter.BusyPresenter;
import com.velrilia.ll.presenter.BusyPresenterMembersInjector;
import com.velrilia.ll.presenter.CallRecordMissedPresenter;
import com.velrilia.ll.presenter.CallRecordMissedPresenterMembersInjector;
import com.velrilia.ll.presenter.CallRecordPresenter;
import com.velrilia.ll.presenter.CertifyPresenter;
import com.velrilia.ll.presenter.CertifyPresenterMembersInjector;
import com.velrilia.ll.presenter.CloseFriendsPresenter;
import com.velrilia.ll.presenter.CloseFriendsPresenterMembersInjector;
import com.velrilia.ll.presenter.ConverFragmentPresenter;
import com.velrilia.ll.presenter.ConversationPresenter;
import com.velrilia.ll.presenter.CouponPresenter;
import com.velrilia.ll.presenter.CouponPresenterMembersInjector;
import com.velrilia.ll.presenter.ConversationPresenterMembersInjector;
import com.velrilia.ll.presenter.ConverFragmentPresenterMembersInjector;
import com.velrilia.ll.presenter.CallRecordPresenterMembersInjector;
import com.velrilia.ll.presenter.AutographPresenterMembersInjector;
import com.velrilia.ll.support.AlipaySupportImpl;
import com.velrilia.ll.support.AlipaySupportImpl_MembersInjector;
import com.velrilia.ll.support.AppConfigSupportImpl;
import com.velrilia.ll.support.AppConfigSupportImpl_MembersInjector;
import com.velrilia.ll.support.ContactSupportImpl;
import com.velrilia.ll.support.ContactSupportImpl_MembersInjector;
import com.velrilia.ll.support.ConversationDbSupport;
import com.velrilia.ll.support.ConversationDbSupport_MembersInjector;
import com.velrilia.ll.support.ConversationSupportImpl;
import com.velrilia.ll.support.ConversationSupportImpl_MembersInjector;
import com.velrilia.ll.target.view.activity.ActivityTcMatchmaker;
import com.velrilia.ll.target.view.activity.ActivityTcVipCenter;
import com.velrilia.ll.target.view.activity.ActivityTcMatchmakerMembersInjector;
import com.velrilia.ll.target.view.activity.ActivityTcVipCenterMembersInjector;
import com.velrilia.ll.view.activity.common.BusyVideoActivity;
import com.velrilia.ll.view.activity.common.BusyVideoInjector;
import com.velrilia.ll.view.activity.home.DelistingDateDetialActivity;
import com.velrilia.ll.view.activity.home.DelistingDateDetialActivityMembersInjector;
import com.velrilia.ll.view.activity.message.ConversationActivity;
import com.velrilia.ll.view.activity.message.ConversationActivityInjector;
import com.velrilia.ll.view.activity.mine.ChargeListActivity;
import com.velrilia.ll.view.activity.mine.ChargeListActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.CommonSettingsActivity;
import com.velrilia.ll.view.activity.mine.CommonSettingsActivityMembersInjector;
import com.velrilia.ll.view.fragment.message.BothLikeFragment;
import com.velrilia.ll.view.fragment.message.CallRecordAllFragment;
import com.velrilia.ll.view.fragment.message.CallRecordAllFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.CallRecordMissedFragment;
import com.velrilia.ll.view.fragment.message.CallRecordMissedFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.CustomConversationListFragment;
import com.velrilia.ll.view.fragment.message.CustomConversationListFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.CustomCustomConversationFragment;
import com.velrilia.ll.view.fragment.message.BothLikeFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.CustomCustomConversationFragmentMembersInjector;
import com.pridedex.base.api.WebApi;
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
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.IPopSupport;
import com.pridedex.interfaces.support.IRechargeSupport;
import com.pridedex.interfaces.support.IReportSupport;
import com.pridedex.interfaces.support.ISuggestSupport;
import com.pridedex.interfaces.support.IUpdateAppSupport;
import com.pridedex.interfaces.support.IWxSupport;

import javax.inject.Provider;

/**
 * Dagger-style component that performs member injection by hand: each inject method fills the
 * given instance's fields from the providers below and returns that same instance, so a caller can
 * inject and keep using the object in one expression. Nothing here constructs the target objects;
 * the caller creates them and passes them in.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Every provider field is public and non-final, and none is assigned in this class, so each
     * must be set before any inject method runs. An inject method that reaches an unset provider
     * throws a NullPointerException partway through, leaving the instance with some fields filled
     * and others still empty.
     */
    public Provider<IReportSupport> reportSupport;

    public Provider<IConversationSupport> conversationSupport;

    public Provider<IInsideAppMessageSupport> insideAppMessageSupport;

    public Provider<IAppConfigSupport> appConfigSupport;

    public Provider<IPopSupport> popSupport;

    public Provider<IDiamondSupport> diamondSupport;

    public Provider<ICheckSupport> checkSupport;

    public Provider<IConversationDbSupport> conversationDbSupport;

    public Provider<IMessageSupport> messageSupport;

    public Provider<IFloatingSupport> floatingSupport;

    public Provider<IRechargeSupport> rechargeSupport;

    /**
     * Some providers carry a Provider suffix and some do not; the naming is uneven, but every
     * field is used the same way, through get() at injection time.
     */
    public Provider<ISuggestSupport> suggestSupportProvider;

    public Provider<IContactSupport> contactSupport;

    public Provider<IUpdateAppSupport> updateAppSupport;

    /**
     * WebApi is the only dependency typed as a concrete API class, not a support interface; almost
     * every inject method below takes it.
     */
    public Provider<WebApi> webApiProvider;

    public Provider<IAlipaySupport> alipaySupport;

    public Provider<IWxSupport> wxSupportProvider;

    public Provider<IImSupport> imSupportProvider;

    public Provider<ILoginSupport> loginSupportProvider;

    public Provider<IRouterManager> routerManagerProvider;

    public Provider<IOssSupport> ossSupportProvider;

    /**
     * Presenters for activities and fragments come from factory methods on this module, not from a
     * Provider field. Each inject call therefore asks the module again, so whether two screens
     * share a presenter is decided by the module factory, not by this component.
     */
    public final PresenterModule presenterModule;




    /**
     * Provider.get() runs once per field, at the moment this method is called. A dependency that
     * changes later is not seen by an already-injected instance; it has to be injected again to
     * pick up the new value.
     */
    public final DelistingDateDetialActivity injectDelistingDateDetialActivity(DelistingDateDetialActivity instance) {
        DelistingDateDetialActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        DelistingDateDetialActivityMembersInjector.injectImService(instance, imSupportProvider.get());
        DelistingDateDetialActivityMembersInjector.injectWebApi(instance, webApiProvider.get());
        DelistingDateDetialActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * The presenter is set first, before the services. The calls do not depend on each other, so
     * reordering them has no effect unless an injector setter has side effects beyond assignment.
     */
    public final CustomCustomConversationFragment injectCustomCustomConversationFragment(CustomCustomConversationFragment instance) {
        CustomCustomConversationFragmentMembersInjector.setPresenter(instance, PresenterModule_ConverFragmentPresenterFactory.converFragmentPresenter(presenterModule));
        CustomCustomConversationFragmentMembersInjector.setRouterService(instance, routerManagerProvider.get());
        CustomCustomConversationFragmentMembersInjector.setCheckService(instance, checkSupport.get());
        CustomCustomConversationFragmentMembersInjector.setImService(instance, imSupportProvider.get());
        CustomCustomConversationFragmentMembersInjector.setLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Only the web API, login and IM services are set here. Any other field this fragment declares
     * stays at its default value.
     */
    public final CustomConversationListFragment injectCustomConversationListFragment(CustomConversationListFragment instance) {
        CustomConversationListFragmentMembersInjector.setWebApi(instance, webApiProvider.get());
        CustomConversationListFragmentMembersInjector.setLoginService(instance, loginSupportProvider.get());
        CustomConversationListFragmentMembersInjector.setImSupport(instance, imSupportProvider.get());
        return instance;
    }

    /**
     * Presenters are injected the same way as screens: the caller builds the presenter, then
     * passes it here to receive its services.
     */
    public final CouponPresenter injectCouponPresenter(CouponPresenter instance) {
        CouponPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        CouponPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        CouponPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Support implementations are themselves filled from other providers. If a provider's get()
     * builds or injects the same type that requests it, as in a support that needs itself, the
     * calls recurse with no guard and overflow the stack.
     */
    public final ConversationSupportImpl injectConversationSupportImpl(ConversationSupportImpl instance) {
        ConversationSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        ConversationSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        ConversationSupportImpl_MembersInjector.injectCheckService(instance, checkSupport.get());
        return instance;
    }

    public final ConversationPresenter injectConversationPresenter(ConversationPresenter instance) {
        ConversationPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        ConversationPresenterMembersInjector.injectContactService(instance, contactSupport.get());
        ConversationPresenterMembersInjector.injectSuggestService(instance, suggestSupportProvider.get());
        ConversationPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        ConversationPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        ConversationPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Conversation database support receives the web API, OSS and login services. The activities
     * and presenters that use conversationDbSupport get whatever that provider returns, not an
     * object built here.
     */
    public final ConversationDbSupport injectConversationDbSupport(ConversationDbSupport instance) {
        ConversationDbSupport_MembersInjector.injectWebApi(instance, webApiProvider.get());
        ConversationDbSupport_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        ConversationDbSupport_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * This method injects the most dependencies of any method here, eight in all. If any provider
     * among them is unset, the activity ends up only partly filled, up to the failing call.
     */
    public final ConversationActivity injectConversationActivity(ConversationActivity instance) {
        ConversationActivityInjector.injectConversationPresenter(instance, PresenterModule_ConversationPresenterFactory.conversationPresenter(presenterModule));
        // This is the provider instance, not the ConversationDbSupport passed to
        // injectConversationDbSupport. The two are the same object only if the provider returns
        // that injected instance.
        ConversationActivityInjector.injectConversationDbService(instance, conversationDbSupport.get());
        ConversationActivityInjector.injectRouterService(instance, routerManagerProvider.get());
        ConversationActivityInjector.injectLoginService(instance, loginSupportProvider.get());
        ConversationActivityInjector.injectInsideMsgService(instance, insideAppMessageSupport.get());
        ConversationActivityInjector.injectImService(instance, imSupportProvider.get());
        ConversationActivityInjector.injectCheckService(instance, checkSupport.get());
        ConversationActivityInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * The conversation fragment presenter is the only target that takes conversationSupport.
     */
    public final ConverFragmentPresenter injectConverFragmentPresenter(ConverFragmentPresenter instance) {
        ConverFragmentPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        ConverFragmentPresenterMembersInjector.injectConversationService(instance, conversationSupport.get());
        ConverFragmentPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        ConverFragmentPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        ConverFragmentPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Contact support also depends on suggest support, so suggestSupportProvider must be set
     * before this method runs, as well as before injectConversationPresenter.
     */
    public final ContactSupportImpl injectContactSupportImpl(ContactSupportImpl instance) {
        ContactSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        ContactSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        ContactSupportImpl_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        ContactSupportImpl_MembersInjector.injectSuggestService(instance, suggestSupportProvider.get());
        return instance;
    }

    /**
     * The settings presenter is set last here. It comes from the module, so it needs no provider
     * field to be set.
     */
    public final CommonSettingsActivity injectCommonSettingsActivity(CommonSettingsActivity instance) {
        CommonSettingsActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        CommonSettingsActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        CommonSettingsActivityMembersInjector.injectSettingPresenter(instance, PresenterModule_SettingPresenterFactory.settingPresenter(presenterModule));
        return instance;
    }

    public final CloseFriendsPresenter injectCloseFriendsPresenter(CloseFriendsPresenter instance) {
        CloseFriendsPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        CloseFriendsPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        CloseFriendsPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        CloseFriendsPresenterMembersInjector.injectConversationDbService(instance, conversationDbSupport.get());
        CloseFriendsPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    public final BusyPresenter injectBusyPresenter(BusyPresenter instance) {
        BusyPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        BusyPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        BusyPresenterMembersInjector.injectConversationDbService(instance, conversationDbSupport.get());
        return instance;
    }

    /**
     * The like-list fragment uses the module's like presenter; it shares no presenter factory with
     * the other fragments.
     */
    public final BothLikeFragment injectBothLikeFragment(BothLikeFragment instance) {
        BothLikeFragmentMembersInjector.setRouterService(instance, routerManagerProvider.get());
        BothLikeFragmentMembersInjector.setCheckService(instance, checkSupport.get());
        BothLikeFragmentMembersInjector.setLikePresenter(instance, PresenterModule_LikePresenterFactory.likePresenter(presenterModule));
        BothLikeFragmentMembersInjector.setLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    public final BankCardPresenter injectBankCardPresenter(BankCardPresenter instance) {
        BankCardPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        BankCardPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    public final AutographPresenter injectAutographPresenter(AutographPresenter instance) {
        AutographPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        AutographPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        AutographPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        return instance;
    }

    public final AudioPresenter injectAudioPresenter(AudioPresenter instance) {
        AudioPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        AudioPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        AudioPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        return instance;
    }

    public final AppConfigSupportImpl injectAppConfigSupportImpl(AppConfigSupportImpl instance) {
        AppConfigSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        AppConfigSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    public final AlipaySupportImpl injectAlipaySupportImpl(AlipaySupportImpl instance) {
        AlipaySupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        AlipaySupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    public final ChargeListActivity injectChargeListActivity(ChargeListActivity instance) {
        ChargeListActivityMembersInjector.injectChargePresenter(instance, PresenterModule_ChargeListPresenterFactory.chargeListPresenter(presenterModule));
        ChargeListActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Certification takes the WeChat support, the same as the VIP center. The Alipay certification
     * presenter below takes only login and the web API.
     */
    public final CertifyPresenter injectCertifyPresenter(CertifyPresenter instance) {
        CertifyPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        CertifyPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        CertifyPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        CertifyPresenterMembersInjector.injectWxService(instance, wxSupportProvider.get());
        return instance;
    }

    public final CallRecordPresenter injectCallRecordPresenter(CallRecordPresenter instance) {
        CallRecordPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        CallRecordPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        CallRecordPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        CallRecordPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    public final CallRecordMissedPresenter injectCallRecordMissedPresenter(CallRecordMissedPresenter instance) {
        CallRecordMissedPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        CallRecordMissedPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        CallRecordMissedPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        CallRecordMissedPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * The missed-call fragment uses the module's missed-call presenter, and the all-calls fragment
     * below uses the general one. The two otherwise get the same services, so swapping the factory
     * calls would quietly give each fragment the other's list.
     */
    public final CallRecordMissedFragment injectCallRecordMissedFragment(CallRecordMissedFragment instance) {
        CallRecordMissedFragmentMembersInjector.setRouterService(instance, routerManagerProvider.get());
        CallRecordMissedFragmentMembersInjector.setCheckService(instance, checkSupport.get());
        CallRecordMissedFragmentMembersInjector.setCallLogPresenter(instance, PresenterModule_CallLogMissedPresenterFactory.callLogMissedPresenter(presenterModule));
        CallRecordMissedFragmentMembersInjector.setLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    public final CallRecordAllFragment injectCallRecordAllFragment(CallRecordAllFragment instance) {
        CallRecordAllFragmentMembersInjector.setRouterService(instance, routerManagerProvider.get());
        CallRecordAllFragmentMembersInjector.setCheckService(instance, checkSupport.get());
        CallRecordAllFragmentMembersInjector.setCallLogPresenter(instance, PresenterModule_CallLogPresenterFactory.callLogPresenter(presenterModule));
        CallRecordAllFragmentMembersInjector.setLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * The busy video screen gets its presenter from the module's video-busy factory and receives
     * no web API.
     */
    public final BusyVideoActivity injectBusyVideoActivity(BusyVideoActivity instance) {
        BusyVideoInjector.setVideoBusyPresenter(instance, PresenterModule_VideoBusyPresenterFactory.videoBusyPresenter(presenterModule));
        BusyVideoInjector.setImService(instance, imSupportProvider.get());
        BusyVideoInjector.setLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    public final AlipayCertifyPresenter injectAlipayCertifyPresenter(AlipayCertifyPresenter instance) {
        AlipayCertifyPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        AlipayCertifyPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    public final AlbumPresenter injectAlbumPresenter(AlbumPresenter instance) {
        AlbumPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        AlbumPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        AlbumPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Only the VIP center takes alipaySupport. Any other screen that needs payment through it has
     * to get its own injector call.
     */
    public final ActivityTcVipCenter injectActivityTcVipCenter(ActivityTcVipCenter instance) {
        ActivityTcVipCenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        ActivityTcVipCenterMembersInjector.injectWxService(instance, wxSupportProvider.get());
        ActivityTcVipCenterMembersInjector.injectAlipayService(instance, alipaySupport.get());
        return instance;
    }

    /**
     * This injector names its login setter injectILoginSupport, but it receives the same login
     * provider as every other method.
     */
    public final ActivityTcMatchmaker injectActivityTcMatchmaker(ActivityTcMatchmaker instance) {
        ActivityTcMatchmakerMembersInjector.injectILoginSupport(instance, loginSupportProvider.get());
        ActivityTcMatchmakerMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        ActivityTcMatchmakerMembersInjector.injectImSupport(instance, imSupportProvider.get());
        return instance;
    }
}
