/*
 * Sets AlbumPresenter's WebApi, IOssSupport and ILoginSupport fields through three static setters,
 * each writing one field. The Dagger interface method writes nothing, so the setters must be
 * called directly, in any order.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class AlbumPresenterMembersInjector implements MembersInjector<AlbumPresenter> {
  @Override
  public void injectMembers(AlbumPresenter instance) {
    // Members are injected through the static methods below.
  }

  /**
   * Stores whatever is passed, null included, and a second call overwrites the first.
   */
  public static void injectWebApi(AlbumPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(AlbumPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(AlbumPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
