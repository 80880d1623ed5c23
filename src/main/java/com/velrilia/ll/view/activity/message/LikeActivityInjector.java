/*
 * Fills the router, login and like-presenter fields of a LikeActivity through three static setters
 * that assign directly. injectMembers does nothing, so callers must run all three setters before
 * the activity reads those fields.
 */
package com.velrilia.ll.view.activity.message;

import com.pridedex.interfaces.presenter.ILikePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class LikeActivityInjector implements MembersInjector<LikeActivity> {

    @Override
    public void injectMembers(LikeActivity likeActivity) {
        // members are set through the static inject methods
    }

    /**
     * Overwrites the field without checks; passing null clears it.
     */
    public static void injectRouterService(LikeActivity activity, IRouterManager routerService) {
        activity.routerService = routerService;
    }

    public static void injectLoginService(LikeActivity activity, ILoginSupport loginService) {
        activity.loginService = loginService;
    }

    public static void injectLikePresenter(LikeActivity activity, ILikePresenter likePresenter) {
        activity.likePresenter = likePresenter;
    }
}
