/*
 * Provides ChargeListPresenter with its WebApi and ILoginSupport references through two static
 * single-field assignments.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class ChargeListPresenterMembersInjector implements MembersInjector<ChargeListPresenter> {
  /**
   * Sets no field.
   */
  @Override
  public void injectMembers(ChargeListPresenter instance) {
    // Members are injected through the static methods below.
  }

  /**
   * Replaces any existing webApi value without checking the argument.
   */
  public static void injectWebApi(ChargeListPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(ChargeListPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
