/*
 * Sets the one presenter field of a MessageNewFragment. injectMembers takes a value from the
 * stored Dagger provider and passes it to the static setter, which can also be called directly.
 */
package com.velrilia.ll.view.fragment.common;

import com.pridedex.interfaces.presenter.IMessageNewPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MessageNewFragmentMembersInjector implements MembersInjector<MessageNewFragment> {
  private final Provider<IMessageNewPresenter> messageNewPresenterProvider;

  public MessageNewFragmentMembersInjector(
      Provider<IMessageNewPresenter> messageNewPresenterProvider) {
    this.messageNewPresenterProvider = messageNewPresenterProvider;
  }

  /**
   * A new get() happens on every call, so injecting again overwrites the presenter.
   */
  @Override
  public void injectMembers(MessageNewFragment instance) {
    injectMessageNewPresenter(instance, messageNewPresenterProvider.get());
  }

  public static void injectMessageNewPresenter(MessageNewFragment instance,
      IMessageNewPresenter messageNewPresenter) {
    instance.messageNewPresenter = messageNewPresenter;
  }
}
