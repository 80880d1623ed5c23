/*
 * Sets a MessagePresenter's WebApi, IMessagePresenter, ILoginSupport, IImSupport and
 * IConversationDbSupport fields through five static methods, each doing one direct assignment.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.presenter.IMessagePresenter;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class MessagePresenterMembersInjector implements MembersInjector<MessagePresenter> {
  /**
   * Throws UnsupportedOperationException for any argument, null included, without reading the
   * instance.
   */
  @Override
  public void injectMembers(MessagePresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWebApi(MessagePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectMessagePresenter(MessagePresenter instance,
      IMessagePresenter messagePresenter) {
    // Stores an IMessagePresenter reference in the messagePresenter field; the object passed in is
    // kept as is, not copied.
    instance.messagePresenter = messagePresenter;
  }

  public static void injectLoginService(MessagePresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(MessagePresenter instance, IImSupport imService) {
    instance.imService = imService;
  }

  public static void injectConversationDbService(MessagePresenter instance,
      IConversationDbSupport conversationDbService) {
    // The setters touch disjoint fields, so their order does not matter and a repeat call simply
    // overwrites.
    instance.conversationDbService = conversationDbService;
  }
}
