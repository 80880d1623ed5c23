/*
 * Sets the web API, login and IM fields of a CustomConversationListFragment through three static
 * methods, each assigning its argument to one instance field without checks.
 */
package com.velrilia.ll.view.fragment.message;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class CustomConversationListFragmentMembersInjector implements MembersInjector<CustomConversationListFragment> {
  @Override
  public void injectMembers(CustomConversationListFragment instance) {
    // Fields are assigned through the static inject methods.
  }

  public static void injectWebApi(CustomConversationListFragment instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(CustomConversationListFragment instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  /**
   * The field here is named imSupport, not imService as in the other fragments of this package, so
   * references to it must use this spelling.
   */
  public static void injectImSupport(CustomConversationListFragment instance, IImSupport imSupport) {
    instance.imSupport = imSupport;
  }
}
