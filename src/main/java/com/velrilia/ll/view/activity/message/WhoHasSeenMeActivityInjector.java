/*
 * Assigns the router, login and like-presenter dependencies of a WhoHasSeenMeActivity through
 * static setters that write the fields directly. injectMembers leaves the activity unchanged, so
 * the setters must be called explicitly before the activity reads those fields.
 */
package com.velrilia.ll.view.activity.message;

import com.pridedex.interfaces.presenter.ILikePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class WhoHasSeenMeActivityInjector implements MembersInjector<WhoHasSeenMeActivity> {

    @Override
    public void injectMembers(WhoHasSeenMeActivity whoHasSeenMeActivity) {
        // members are set through the static inject methods
    }

    public static void injectRouterService(WhoHasSeenMeActivity activity, IRouterManager routerService) {
        activity.routerService = routerService;
    }

    public static void injectLoginService(WhoHasSeenMeActivity activity, ILoginSupport loginService) {
        activity.loginService = loginService;
    }

    public static void injectLikePresenter(WhoHasSeenMeActivity activity, ILikePresenter likePresenter) {
        // There is no null check, so null overwrites any earlier presenter.
        activity.likePresenter = likePresenter;
    }
}
