/*
 * Wires five references into a CloseFriendsPresenter: WebApi, IOssSupport, ILoginSupport,
 * IImSupport and IConversationDbSupport. Each static setter copies its argument into one field
 * with no check, and none depends on another, so any call order gives the same result. The
 * interface method sets nothing.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class CloseFriendsPresenterMembersInjector implements MembersInjector<CloseFriendsPresenter> {
  @Override
  public void injectMembers(CloseFriendsPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(CloseFriendsPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(CloseFriendsPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(CloseFriendsPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(CloseFriendsPresenter instance, IImSupport imService) {
    instance.imService = imService;
  }

  /**
   * Passing null here leaves conversationDbService null until a later call replaces it.
   */
  public static void injectConversationDbService(CloseFriendsPresenter instance,
      IConversationDbSupport conversationDbService) {
    instance.conversationDbService = conversationDbService;
  }
}
