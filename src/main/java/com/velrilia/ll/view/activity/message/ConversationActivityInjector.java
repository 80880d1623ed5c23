/*
 * Puts eight service and presenter dependencies into a ConversationActivity by writing each one
 * straight into a field of the activity. The MembersInjector entry point changes nothing, so
 * whoever builds the activity must call every static inject method before code in the activity
 * reads the matching field.
 */
package com.velrilia.ll.view.activity.message;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.presenter.IConversationPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.IInsideAppMessageSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class ConversationActivityInjector implements MembersInjector<ConversationActivity> {

    /**
     * Meets the MembersInjector contract only; an activity passed here keeps whatever field values
     * it already had, including nulls.
     */
    @Override
    public void injectMembers(ConversationActivity conversationActivity) {
        // members are set through the static inject methods
    }

    /**
     * Each static setter overwrites its field with no null check, so a later call replaces an
     * earlier value and passing null clears it. The setters do not depend on one another and may
     * run in any order.
     */
    public static void injectWebApi(ConversationActivity activity, WebApi webApi) {
        activity.webApi = webApi;
    }

    public static void injectRouterService(ConversationActivity activity, IRouterManager routerService) {
        activity.routerService = routerService;
    }

    public static void injectLoginService(ConversationActivity activity, ILoginSupport loginService) {
        activity.loginService = loginService;
    }

    public static void injectInsideMsgService(ConversationActivity activity, IInsideAppMessageSupport insideMsgService) {
        activity.insideMsgService = insideMsgService;
    }

    public static void injectImService(ConversationActivity activity, IImSupport imService) {
        activity.imService = imService;
    }

    public static void injectConversationPresenter(ConversationActivity activity, IConversationPresenter conversationPresenter) {
        activity.conversationPresenter = conversationPresenter;
    }

    public static void injectConversationDbService(ConversationActivity activity, IConversationDbSupport conversationDbService) {
        activity.conversationDbService = conversationDbService;
    }

    public static void injectCheckService(ConversationActivity activity, ICheckSupport checkService) {
        activity.checkService = checkService;
    }
}
