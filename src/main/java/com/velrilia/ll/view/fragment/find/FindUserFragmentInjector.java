/*
 * Writes router, recommend presenter, login, conversation database and check dependencies into a
 * FindUserFragment, each static method setting exactly one field with no checks. The fields are
 * independent, so order is free, and a later call replaces the earlier reference.
 */
package com.velrilia.ll.view.fragment.find;

import com.pridedex.interfaces.presenter.IRecommendPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class FindUserFragmentInjector {
    /**
     * Fails with NullPointerException when instance is null.
     */
    public static void injectRouterService(FindUserFragment instance, IRouterManager routerService) {
        instance.routerService = routerService;
    }

    /**
     * A null presenter is accepted and simply left in the field.
     */
    public static void injectRecommendPresenter(FindUserFragment instance,
            IRecommendPresenter recommendPresenter) {
        instance.recommendPresenter = recommendPresenter;
    }

    public static void injectLoginService(FindUserFragment instance, ILoginSupport loginService) {
        instance.loginService = loginService;
    }

    public static void injectConversationDbService(FindUserFragment instance,
            IConversationDbSupport conversationDbService) {
        instance.conversationDbService = conversationDbService;
    }

    public static void injectCheckService(FindUserFragment instance, ICheckSupport checkService) {
        instance.checkService = checkService;
    }
}
