/*
 * Assigns the WebApi, ILoginSupport and IImSupport fields of an AutographPresenter, one static
 * method per field. Because the interface method does nothing, a caller must invoke all three
 * setters to fill every field.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class AutographPresenterMembersInjector implements MembersInjector<AutographPresenter> {
  @Override
  public void injectMembers(AutographPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(AutographPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(AutographPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  /**
   * Overwrites any earlier imService reference with the argument, without a null check.
   */
  public static void injectImService(AutographPresenter instance, IImSupport imService) {
    instance.imService = imService;
  }
}
