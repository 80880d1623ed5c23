/*
 * Fills five dependencies of a CloseFriendsFragment: router, login, IM, conversation database and
 * the close-friends presenter. Each static method writes its argument straight into the matching
 * instance field, with no null check and no dependence on the others, so any call order gives the
 * same result.
 */
package com.velrilia.ll.view.fragment.message;

import com.pridedex.interfaces.presenter.ICloseFriendsPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class CloseFriendsFragmentMembersInjector implements MembersInjector<CloseFriendsFragment> {
  @Override
  public void injectMembers(CloseFriendsFragment instance) {
    // Fields are assigned through the static inject methods.
  }

  public static void injectRouterService(CloseFriendsFragment instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(CloseFriendsFragment instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(CloseFriendsFragment instance, IImSupport imService) {
    instance.imService = imService;
  }

  public static void injectConversationDbService(CloseFriendsFragment instance,
      IConversationDbSupport conversationDbService) {
    // Because the field is assigned directly, it must be visible within this package, and a later
    // call replaces the stored reference.
    instance.conversationDbService = conversationDbService;
  }

  public static void injectCloseFriendsPresenter(CloseFriendsFragment instance,
      ICloseFriendsPresenter closeFriendsPresenter) {
    instance.closeFriendsPresenter = closeFriendsPresenter;
  }
}
