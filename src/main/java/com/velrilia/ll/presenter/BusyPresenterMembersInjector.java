/*
 * Supplies a BusyPresenter with its WebApi, ILoginSupport and IConversationDbSupport references,
 * each through its own static setter.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class BusyPresenterMembersInjector implements MembersInjector<BusyPresenter> {
  /**
   * Assigns nothing, so none of the three fields change unless the matching static method is
   * called.
   */
  @Override
  public void injectMembers(BusyPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(BusyPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(BusyPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  /**
   * Writes the argument straight into conversationDbService, null included, replacing any earlier
   * value.
   */
  public static void injectConversationDbService(BusyPresenter instance,
      IConversationDbSupport conversationDbService) {
    instance.conversationDbService = conversationDbService;
  }
}
