/*
 * Fills a QualityFragment's router, recommend presenter, login, conversation database and check
 * dependencies by assigning each argument to the field of the same name. Nothing is validated or
 * copied, so the fragment holds the exact references passed in, and a second call replaces the
 * first.
 */
package com.velrilia.ll.view.fragment.common;

import com.pridedex.interfaces.presenter.IRecommendPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class QualityFragmentInjector {
    /**
     * Until this runs, the field keeps Java's default of null.
     */
    public static void injectRouterService(QualityFragment instance, IRouterManager routerService) {
        instance.routerService = routerService;
    }

    public static void injectRecommendPresenter(QualityFragment instance, IRecommendPresenter recommendPresenter) {
        instance.recommendPresenter = recommendPresenter;
    }

    public static void injectLoginService(QualityFragment instance, ILoginSupport loginService) {
        instance.loginService = loginService;
    }

    public static void injectConversationDbService(QualityFragment instance,
            IConversationDbSupport conversationDbService) {
        instance.conversationDbService = conversationDbService;
    }

    public static void injectCheckService(QualityFragment instance, ICheckSupport checkService) {
        instance.checkService = checkService;
    }
}
