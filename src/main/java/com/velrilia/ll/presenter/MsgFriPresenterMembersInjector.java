/*
 * Fills the seven dependency fields of a MsgFriPresenter (WebApi, ISuggestSupport, IOssSupport,
 * ILoginSupport, IImSupport, IConversationDbSupport and IContactSupport), each through its own
 * static method that assigns one field directly. Since every method touches a distinct field, they
 * can run in any order, and calling one twice keeps only the later value.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IContactSupport;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.ISuggestSupport;

import dagger.MembersInjector;

public final class MsgFriPresenterMembersInjector implements MembersInjector<MsgFriPresenter> {
  /**
   * Throws for every argument, so code holding this as a MembersInjector cannot fill the seven
   * fields.
   */
  @Override
  public void injectMembers(MsgFriPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWebApi(MsgFriPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectSuggestService(MsgFriPresenter instance, ISuggestSupport suggestService) {
    instance.suggestService = suggestService;
  }

  public static void injectOssService(MsgFriPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(MsgFriPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(MsgFriPresenter instance, IImSupport imService) {
    instance.imService = imService;
  }

  public static void injectConversationDbService(MsgFriPresenter instance,
      IConversationDbSupport conversationDbService) {
    instance.conversationDbService = conversationDbService;
  }

  public static void injectContactService(MsgFriPresenter instance,
      IContactSupport contactService) {
    // A null contactService is stored unchanged, as no method here checks its argument.
    instance.contactService = contactService;
  }
}
