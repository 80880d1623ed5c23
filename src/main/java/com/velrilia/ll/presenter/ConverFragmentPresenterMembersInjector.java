/*
 * Populates a ConverFragmentPresenter with WebApi, IOssSupport, ILoginSupport, IImSupport and
 * IConversationSupport references, one static assignment per field. Because injectMembers is
 * empty, each reference is present only after its own setter runs, and since the setters share no
 * state, they can run in any order.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IConversationSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class ConverFragmentPresenterMembersInjector implements MembersInjector<ConverFragmentPresenter> {
  /**
   * A caller holding only this MembersInjector gets no fields set.
   */
  @Override
  public void injectMembers(ConverFragmentPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(ConverFragmentPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(ConverFragmentPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(ConverFragmentPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(ConverFragmentPresenter instance, IImSupport imService) {
    instance.imService = imService;
  }

  /**
   * Stores the IConversationSupport reference as passed, replacing any earlier one.
   */
  public static void injectConversationService(ConverFragmentPresenter instance,
      IConversationSupport conversationService) {
    instance.conversationService = conversationService;
  }
}
