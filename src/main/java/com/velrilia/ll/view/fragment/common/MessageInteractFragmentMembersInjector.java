/*
 * Supplies a MessageInteractFragment with its five dependencies from Dagger providers: routing,
 * login support, the interaction presenter, instant messaging support and conversation database
 * support. The constructor stores one Provider for each. injectMembers asks each Provider for a
 * value and passes it to the matching static setter, which assigns the fragment field directly.
 * The setters are public and static, so one field can be set alone without the others.
 */
package com.velrilia.ll.view.fragment.common;

import com.pridedex.interfaces.presenter.IMessageInteractPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MessageInteractFragmentMembersInjector implements MembersInjector<MessageInteractFragment> {
  private final Provider<IRouterManager> routerServiceProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  /**
   * Supplies the presenter that the fragment receives in interactPresenter.
   */
  private final Provider<IMessageInteractPresenter> interactPresenterProvider;

  private final Provider<IImSupport> imServiceProvider;

  /**
   * Supplies the conversation database support written to conversationDbService, which is the last
   * field injectMembers sets.
   */
  private final Provider<IConversationDbSupport> conversationDbServiceProvider;

  public MessageInteractFragmentMembersInjector(Provider<IRouterManager> routerServiceProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<IMessageInteractPresenter> interactPresenterProvider,
      Provider<IImSupport> imServiceProvider,
      Provider<IConversationDbSupport> conversationDbServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.interactPresenterProvider = interactPresenterProvider;
    this.imServiceProvider = imServiceProvider;
    this.conversationDbServiceProvider = conversationDbServiceProvider;
  }

  /**
   * Fields are filled in the order router, login, presenter, messaging, conversation database.
   * Since get() is called on every run, a repeated injection overwrites all five fields with the
   * providers' current values.
   */
  @Override
  public void injectMembers(MessageInteractFragment instance) {
    injectRouterService(instance, routerServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectInteractPresenter(instance, interactPresenterProvider.get());
    injectImService(instance, imServiceProvider.get());
    injectConversationDbService(instance, conversationDbServiceProvider.get());
  }

  public static void injectRouterService(MessageInteractFragment instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(MessageInteractFragment instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectInteractPresenter(MessageInteractFragment instance,
      IMessageInteractPresenter interactPresenter) {
    instance.interactPresenter = interactPresenter;
  }

  /**
   * Writes the messaging dependency into the fragment's imService field without any check, so
   * passing null leaves that field null.
   */
  public static void injectImService(MessageInteractFragment instance, IImSupport imService) {
    instance.imService = imService;
  }

  public static void injectConversationDbService(MessageInteractFragment instance,
      IConversationDbSupport conversationDbService) {
    instance.conversationDbService = conversationDbService;
  }
}
