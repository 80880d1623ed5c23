/*
 * Supplies a PhotoPreviewPresenter with WebApi, ILoginSupport and IImSupport references, each
 * written by a separate static setter with no checks.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class PhotoPreviewPresenterMembersInjector implements MembersInjector<PhotoPreviewPresenter> {
  /**
   * Writes no field, so a presenter wired only through this method keeps none of the three
   * references.
   */
  @Override
  public void injectMembers(PhotoPreviewPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(PhotoPreviewPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(PhotoPreviewPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  /**
   * Null is stored as passed.
   */
  public static void injectImService(PhotoPreviewPresenter instance, IImSupport imService) {
    instance.imService = imService;
  }
}
