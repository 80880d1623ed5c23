package com.velrilia.ll.view.activity.common;

import com.pridedex.interfaces.presenter.IVideoPlayPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

/**
 * Provides Dagger's members injector for VideoPlayActivity with an empty injectMembers. The
 * presenter, router, login service and check service are placed only by the four static setters.
 * Each setter writes one field directly from its argument, null included. The setters do not
 * depend on each other, so their call order does not matter.
 */
public final class VideoPlayInjector
    implements MembersInjector<VideoPlayActivity>
{


    @Override
    public void injectMembers(final VideoPlayActivity instance) {
        // Fields are set through the static injectors below.
    }

    public static void setVideoPlayPresenter(final VideoPlayActivity instance, final IVideoPlayPresenter videoPlayPresenter) {
        instance.videoPlayPresenter = videoPlayPresenter;
    }

    public static void setRouterService(final VideoPlayActivity instance, final IRouterManager routerService) {
        instance.routerService = routerService;
    }

    public static void setLoginService(final VideoPlayActivity instance, final ILoginSupport loginService) {
        instance.loginService = loginService;
    }

    public static void setCheckService(final VideoPlayActivity instance, final ICheckSupport checkService) {
        instance.checkService = checkService;
    }
}
