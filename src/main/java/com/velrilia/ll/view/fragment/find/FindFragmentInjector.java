/*
 * Supplies a FindFragment with its nine collaborators, one static method per field, each assigning
 * its argument to that field. No method reads another's field or checks its argument, so they may
 * run in any order, nulls are stored as given, and calling one twice keeps only the last value.
 */
package com.velrilia.ll.view.fragment.find;

import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.presenter.IHomePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.INotificationSupport;
import com.pridedex.interfaces.support.IPopSupport;
import com.pridedex.interfaces.support.IUpdateAppSupport;

import dagger.MembersInjector;

public final class FindFragmentInjector {
    /**
     * A null instance fails with NullPointerException at the assignment.
     */
    public static void injectRouterService(FindFragment instance, IRouterManager routerService) {
        instance.routerService = routerService;
    }

    /**
     * The field is named popupService while its type is IPopSupport; callers must match the type,
     * not the name.
     */
    public static void injectPopupService(FindFragment instance, IPopSupport popupService) {
        instance.popupService = popupService;
    }

    public static void injectNotificationService(FindFragment instance,
            INotificationSupport notificationService) {
        instance.notificationService = notificationService;
    }

    public static void injectLoginService(FindFragment instance, ILoginSupport loginService) {
        instance.loginService = loginService;
    }

    public static void injectImService(FindFragment instance, IImSupport imService) {
        instance.imService = imService;
    }

    public static void injectHomePresenter(FindFragment instance, IHomePresenter homePresenter) {
        instance.homePresenter = homePresenter;
    }

    public static void injectConfigService(FindFragment instance, IConfigManager configService) {
        instance.configService = configService;
    }

    public static void injectCheckService(FindFragment instance, ICheckSupport checkService) {
        instance.checkService = checkService;
    }

    /**
     * Likewise, the IUpdateAppSupport argument goes into the field named appVersionService.
     */
    public static void injectAppVersionService(FindFragment instance, IUpdateAppSupport appVersionService) {
        instance.appVersionService = appVersionService;
    }
}
