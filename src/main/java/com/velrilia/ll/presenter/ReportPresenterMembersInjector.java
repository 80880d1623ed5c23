/*
 * Sets a ReportPresenter's WebApi and ILoginSupport fields through two static methods, each a bare
 * assignment.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class ReportPresenterMembersInjector implements MembersInjector<ReportPresenter> {
  /**
   * Sets neither field when called.
   */
  @Override
  public void injectMembers(ReportPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(ReportPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  /**
   * Replaces any previous loginService.
   */
  public static void injectLoginService(ReportPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
