/*
 * Fills the five dependency fields of a MessageInteractPresenter (WebApi, IOssSupport,
 * ILoginSupport, IImSupport and IConversationDbSupport), using one static method per field that
 * performs a single assignment.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class MessageInteractPresenterMembersInjector
    implements MembersInjector<MessageInteractPresenter> {
  /**
   * Always throws before reading the instance, so even a fully built presenter gets no fields from
   * here.
   */
  @Override
  public void injectMembers(MessageInteractPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWebApi(MessageInteractPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(MessageInteractPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(MessageInteractPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(MessageInteractPresenter instance, IImSupport imService) {
    instance.imService = imService;
  }

  public static void injectConversationDbService(MessageInteractPresenter instance,
      IConversationDbSupport conversationDbService) {
    // The reference itself is stored, with no null check, so later changes to that object are seen
    // by the presenter.
    instance.conversationDbService = conversationDbService;
  }
}
