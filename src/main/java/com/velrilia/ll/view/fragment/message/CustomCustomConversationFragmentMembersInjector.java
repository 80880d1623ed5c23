/*
 * Assigns the router, presenter, login, IM and check fields of a CustomCustomConversationFragment,
 * with one static method per field. Each method writes its argument into the instance unchecked
 * and touches no other field, so the five calls can run in any order, and repeating one overwrites
 * the earlier value.
 */
package com.velrilia.ll.view.fragment.message;

import com.pridedex.interfaces.presenter.IConverFragmentPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class CustomCustomConversationFragmentMembersInjector implements MembersInjector<CustomCustomConversationFragment> {
  @Override
  public void injectMembers(CustomCustomConversationFragment instance) {
    // Fields are assigned through the static inject methods.
  }

  public static void injectRouterService(CustomCustomConversationFragment instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectPresenter(CustomCustomConversationFragment instance,
      IConverFragmentPresenter presenter) {
    // The field is named presenter rather than after its type. It receives an
    // IConverFragmentPresenter, and null is stored as is.
    instance.presenter = presenter;
  }

  public static void injectLoginService(CustomCustomConversationFragment instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(CustomCustomConversationFragment instance,
      IImSupport imService) {
    instance.imService = imService;
  }

  public static void injectCheckService(CustomCustomConversationFragment instance,
      ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
