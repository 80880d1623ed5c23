/*
 * Provides Dagger-facing setters for BusyVideoActivity. injectMembers leaves the instance
 * untouched, so the presenter, login service and IM service fields are filled only by the three
 * static setters. Each setter writes its argument into one field exactly as given, null included,
 * and overwrites any earlier value.
 */
package com.velrilia.ll.view.activity.common;

import com.pridedex.interfaces.presenter.IVideoBusyPresenter;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class BusyVideoInjector
    implements MembersInjector<BusyVideoActivity>
{


    @Override
    public void injectMembers(final BusyVideoActivity instance) {
        // Fields are set through the static injectors below.
    }

    public static void setVideoBusyPresenter(final BusyVideoActivity instance, final IVideoBusyPresenter videoBusyPresenter) {
        instance.videoBusyPresenter = videoBusyPresenter;
    }

    public static void setLoginService(final BusyVideoActivity instance, final ILoginSupport loginService) {
        instance.loginService = loginService;
    }

    public static void setImService(final BusyVideoActivity instance, final IImSupport imService) {
        instance.imService = imService;
    }
}
