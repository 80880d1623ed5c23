/*
 * Fills six fields of a ConversationPresenter: WebApi, ISuggestSupport, IOssSupport,
 * ILoginSupport, IImSupport and IContactSupport. Each static method does a single direct
 * assignment with no validation, so null values and repeated calls are stored as given, and the
 * six calls may come in any order. The overridden interface method sets none of them.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IContactSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.ISuggestSupport;

import dagger.MembersInjector;

public final class ConversationPresenterMembersInjector implements MembersInjector<ConversationPresenter> {
  /**
   * Left empty, so injection happens solely through the six static setters.
   */
  @Override
  public void injectMembers(ConversationPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(ConversationPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectSuggestService(ConversationPresenter instance,
      ISuggestSupport suggestService) {
    instance.suggestService = suggestService;
  }

  public static void injectOssService(ConversationPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(ConversationPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(ConversationPresenter instance, IImSupport imService) {
    instance.imService = imService;
  }

  /**
   * Replaces contactService with the argument each time it is called.
   */
  public static void injectContactService(ConversationPresenter instance,
      IContactSupport contactService) {
    instance.contactService = contactService;
  }
}
