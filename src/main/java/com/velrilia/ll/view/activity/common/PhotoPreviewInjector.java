/*
 * Acts as Dagger's members injector for PhotoPreviewActivity, but injectMembers leaves every field
 * alone. The five dependencies are set only by the static setters: router, presenter, login
 * service, IM service and check service. Each setter copies the reference into one field with no
 * check, so a field stays at its default until its setter runs.
 */
package com.velrilia.ll.view.activity.common;

import com.pridedex.interfaces.presenter.IPhotoPreviewPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class PhotoPreviewInjector
    implements MembersInjector<PhotoPreviewActivity>
{


    @Override
    public void injectMembers(final PhotoPreviewActivity instance) {
        // Fields are set through the static injectors below.
    }

    public static void setRouterService(final PhotoPreviewActivity instance, final IRouterManager routerService) {
        instance.routerService = routerService;
    }

    public static void setPhotoPreviewPresenter(final PhotoPreviewActivity instance, final IPhotoPreviewPresenter photoPreviewPresenter) {
        instance.photoPreviewPresenter = photoPreviewPresenter;
    }

    public static void setLoginService(final PhotoPreviewActivity instance, final ILoginSupport loginService) {
        instance.loginService = loginService;
    }

    public static void setImService(final PhotoPreviewActivity instance, final IImSupport imService) {
        instance.imService = imService;
    }

    /**
     * Each setter is independent of the others, so calling them in any order gives the same end
     * state, and a setter called twice keeps the later value.
     */
    public static void setCheckService(final PhotoPreviewActivity instance, final ICheckSupport checkService) {
        instance.checkService = checkService;
    }
}
