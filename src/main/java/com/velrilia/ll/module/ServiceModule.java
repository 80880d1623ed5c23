/*
 * Supplies app-wide service objects to a Dagger graph. Every @Provides method here is marked
 * @Singleton, so a component built with this module calls each one at most once and reuses the
 * result for all later injections. All but three methods get their object from a static
 * getInstance_ on an implementation class, passing the MyApp the module holds. application()
 * returns that MyApp itself, routerService() asks MyApp for its router, and ossService() builds an
 * OssManager with its constructor.
 */
package com.velrilia.ll.module;

import android.app.Application;

import com.velrilia.ll.MyApp;
import com.velrilia.ll.manager.ConfigManagerSingleton;
import com.velrilia.ll.support.AlipaySupportImpl_;
import com.velrilia.ll.support.AppConfigSupportImpl_;
import com.velrilia.ll.support.CheckSupportImpl_;
import com.velrilia.ll.support.ContactSupportImpl_;
import com.velrilia.ll.support.ConversationDbSupport_;
import com.velrilia.ll.support.ConversationSupportImpl_;
import com.velrilia.ll.support.DiamondSupportImpl_;
import com.velrilia.ll.support.FloatingSupportImpl_;
import com.velrilia.ll.support.GiftSupportImpl_;
import com.velrilia.ll.support.IMSupportImpl_;
import com.velrilia.ll.support.InsideAppMessageSupportImpl_;
import com.velrilia.ll.support.LoginSupportImpl_;
import com.velrilia.ll.support.MessageSupportImpl_;
import com.velrilia.ll.support.NotificationSupportImpl_;
import com.velrilia.ll.support.PopSupportImpl_;
import com.velrilia.ll.support.RechargeSupportImpl_;
import com.velrilia.ll.support.ReportSupportImpl_;
import com.velrilia.ll.support.RiskSupportImpl_;
import com.velrilia.ll.support.SuggestSupportImpl_;
import com.velrilia.ll.support.UpdateAppSupportImpl_;
import com.velrilia.ll.support.WxSupportImpl_;
import com.pridedex.base.manager.OssManager;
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
import com.pridedex.interfaces.support.IGiftSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.IInsideAppMessageSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IMessageSupport;
import com.pridedex.interfaces.support.INotificationSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.IPopSupport;
import com.pridedex.interfaces.support.IRechargeSupport;
import com.pridedex.interfaces.support.IReportSupport;
import com.pridedex.interfaces.support.IRiskSupport;
import com.pridedex.interfaces.support.ISuggestSupport;
import com.pridedex.interfaces.support.IUpdateAppSupport;
import com.pridedex.interfaces.support.IWxSupport;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger cannot create this module by itself because its only constructor takes an argument, so
 * whoever builds the component must pass in an instance.
 */
@dagger.Module
public class ServiceModule {

    /**
     * The application every provider draws on; it is set once in the constructor, and every
     * provider method either returns it or passes it on or calls it. A null here would make
     * application() fail Dagger's null check and would break any provider that calls a method on
     * it.
     */
    private MyApp myApp;

    public ServiceModule(MyApp myApp) {
        this.myApp = myApp;
    }

    @Provides
    @Singleton
    public Application application() {
        // Exposes MyApp under the plain Application type, so dependents do not need the concrete
        // class.
        return myApp;
    }

    @Provides
    @Singleton
    public IRouterManager routerService() {
        // Whatever MyApp.getRouterService() returns on the first request is cached by the
        // singleton scope and shared across the graph.
        return myApp.getRouterService();
    }


    @Provides
    @Singleton
    public IAlipaySupport alipayService() {
        // Most providers below follow this pattern: a static getInstance_ on the implementation
        // class, given myApp. Because of the singleton scope, the component makes this call at
        // most once.
        return AlipaySupportImpl_.getInstance_(myApp);
    }

    @Provides
    @Singleton
    public ILoginSupport loginService() {
        return LoginSupportImpl_.getInstance_(myApp);
    }

    @Provides
    @Singleton
    public IImSupport imService() {
        return IMSupportImpl_.getInstance_(myApp);
    }


    @Provides
    @Singleton
    public IWxSupport wxService() {
        return WxSupportImpl_.getInstance_(myApp);
    }

    @Provides
    @Singleton
    public IUpdateAppSupport appVersionService() {
        return UpdateAppSupportImpl_.getInstance_(myApp);
    }


    @Provides
    @Singleton
    public IDiamondSupport diamondService() {
        return DiamondSupportImpl_.getInstance_(myApp);
    }

    @Provides
    @Singleton
    public IGiftSupport giftService() {
        return GiftSupportImpl_.getInstance_(myApp);
    }

    @Provides
    @Singleton
    public IAppConfigSupport appConfigSupport() {
        return AppConfigSupportImpl_.getInstance_(myApp);
    }

    @Provides
    @Singleton
    public IReportSupport dataReportService() {
        return ReportSupportImpl_.getInstance_(myApp);
    }


    @Provides
    @Singleton
    public ISuggestSupport suggestService() {
        return SuggestSupportImpl_.getInstance_(myApp);
    }

    @Provides
    @Singleton
    public IConfigManager configService() {
        // Config comes from ConfigManagerSingleton, not a Support class, but is obtained through
        // the same getInstance_ call with myApp.
        return ConfigManagerSingleton.getInstance_(myApp);
    }

    @Provides
    @Singleton
    public IRechargeSupport chargeService() {
        return RechargeSupportImpl_.getInstance_(myApp);
    }



    @Provides
    @Singleton
    public IContactSupport contactService() {
        return ContactSupportImpl_.getInstance_(myApp);
    }

    @Provides
    @Singleton
    public IOssSupport ossService() {
        // This is the only provider that calls a constructor; the @Singleton scope is what keeps
        // each injection from getting a separate OssManager.
        return new OssManager(myApp);
    }

    @Provides
    @Singleton
    public ICheckSupport checkService() {
        return CheckSupportImpl_.getInstance_(myApp);
    }

    @Provides
    @Singleton
    public IRiskSupport riskService() {
        return RiskSupportImpl_.getInstance_(myApp);
    }

    @Provides
    @Singleton
    public IConversationDbSupport conversationDbService() {
        return ConversationDbSupport_.getInstance_(myApp);
    }


    @Provides
    @Singleton
    public IConversationSupport conversationService() {
        return ConversationSupportImpl_.getInstance_(myApp);
    }

    @Provides
    @Singleton
    public INotificationSupport notificationService() {
        return NotificationSupportImpl_.getInstance_(myApp);
    }

    @Provides
    @Singleton
    public IMessageSupport messageService() {
        return MessageSupportImpl_.getInstance_(myApp);
    }

    @Provides
    @Singleton
    public IInsideAppMessageSupport insideMsgService() {
        return InsideAppMessageSupportImpl_.getInstance_(myApp);
    }

    @Provides
    @Singleton
    public IPopSupport poputService() {
        return PopSupportImpl_.getInstance_(myApp);
    }



    @Provides
    @Singleton
    public IFloatingSupport floatingWindowService() {
        return FloatingSupportImpl_.getInstance_(myApp);
    }
}
