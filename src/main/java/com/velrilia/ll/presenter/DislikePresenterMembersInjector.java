/*
 * Gives a DislikePresenter its WebApi, IOssSupport and ILoginSupport references through three
 * independent static assignments.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class DislikePresenterMembersInjector implements MembersInjector<DislikePresenter> {
  /**
   * Sets nothing on the presenter when called.
   */
  @Override
  public void injectMembers(DislikePresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(DislikePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  /**
   * Overwrites any earlier ossService with the argument, without a null check.
   */
  public static void injectOssService(DislikePresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(DislikePresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
