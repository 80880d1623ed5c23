/*
 * Sets the router and new-friend presenter fields of a NewFriendFragment from two Dagger
 * providers. injectMembers calls get() on each and passes the value to the matching static setter,
 * which writes the fragment field directly and can also be called alone.
 */
package com.velrilia.ll.view.fragment.common;

import com.pridedex.interfaces.presenter.INewFriendPresenter;
import com.pridedex.interfaces.router.IRouterManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NewFriendFragmentMembersInjector implements MembersInjector<NewFriendFragment> {
  private final Provider<IRouterManager> routerServiceProvider;

  private final Provider<INewFriendPresenter> friendPresenterProvider;

  public NewFriendFragmentMembersInjector(Provider<IRouterManager> routerServiceProvider,
      Provider<INewFriendPresenter> friendPresenterProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.friendPresenterProvider = friendPresenterProvider;
  }

  /**
   * Both providers are queried again on each call, so a repeated injection overwrites the router
   * and the presenter.
   */
  @Override
  public void injectMembers(NewFriendFragment instance) {
    injectRouterService(instance, routerServiceProvider.get());
    injectFriendPresenter(instance, friendPresenterProvider.get());
  }

  public static void injectRouterService(NewFriendFragment instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectFriendPresenter(NewFriendFragment instance,
      INewFriendPresenter friendPresenter) {
    instance.friendPresenter = friendPresenter;
  }
}
