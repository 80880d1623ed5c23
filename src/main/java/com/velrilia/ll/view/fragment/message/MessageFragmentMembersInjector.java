/*
 * Supplies seven dependencies to a MessageFragment: router, notification, message presenter,
 * login, IM, conversation database and check services. Each static method writes one argument into
 * one instance field and reads nothing else, so the methods can be called in any order, and any of
 * them can be repeated to replace a value. No argument is checked, so a null reaches the fragment
 * unchanged.
 */
package com.velrilia.ll.view.fragment.message;

import com.pridedex.interfaces.presenter.IMessagePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.INotificationSupport;

import dagger.MembersInjector;

public final class MessageFragmentMembersInjector implements MembersInjector<MessageFragment> {
  @Override
  public void injectMembers(MessageFragment instance) {
    // Fields are assigned through the static inject methods.
  }

  public static void injectRouterService(MessageFragment instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectNotificationService(MessageFragment instance,
      INotificationSupport notificationService) {
    // Among the injectors in this package, only this one supplies an INotificationSupport.
    instance.notificationService = notificationService;
  }

  public static void injectMessagePresenter(MessageFragment instance,
      IMessagePresenter messagePresenter) {
    instance.messagePresenter = messagePresenter;
  }

  public static void injectLoginService(MessageFragment instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(MessageFragment instance, IImSupport imService) {
    instance.imService = imService;
  }

  public static void injectConversationDbService(MessageFragment instance,
      IConversationDbSupport conversationDbService) {
    // CloseFriendsFragment also receives an IConversationDbSupport, so both fragments hold a
    // reference of this type.
    instance.conversationDbService = conversationDbService;
  }

  public static void injectCheckService(MessageFragment instance, ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
