/*
 * Gives a NewFriendPresenter its IContactSupport and IImSupport through two static methods, each a
 * single field assignment; no WebApi is set here.
 */
package com.velrilia.ll.presenter;

import com.pridedex.interfaces.support.IContactSupport;
import com.pridedex.interfaces.support.IImSupport;

import dagger.MembersInjector;

public final class NewFriendPresenterMembersInjector
    implements MembersInjector<NewFriendPresenter> {
  /**
   * Always throws, whatever instance is passed.
   */
  @Override
  public void injectMembers(NewFriendPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectContactService(NewFriendPresenter instance,
      IContactSupport contactService) {
    instance.contactService = contactService;
  }

  public static void injectImService(NewFriendPresenter instance, IImSupport imService) {
    // Independent of injectContactService, so either may run first.
    instance.imService = imService;
  }
}
