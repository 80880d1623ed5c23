/*
 * Fills a DislikeListActivity with a router manager and a dislike presenter, the latter stored in
 * the field blackPresenter. Both come from Dagger providers kept since construction and are
 * resolved in injectMembers, or are set one at a time by the static methods.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IDislikePresenter;
import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DislikeListActivityMembersInjector implements MembersInjector<DislikeListActivity> {
  private final Provider<IRouterManager> routerServiceProvider;

  private final Provider<IDislikePresenter> blackPresenterProvider;

  public DislikeListActivityMembersInjector(Provider<IRouterManager> routerServiceProvider,
      Provider<IDislikePresenter> blackPresenterProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.blackPresenterProvider = blackPresenterProvider;
  }

  @Override
  public void injectMembers(DislikeListActivity instance) {
    // The router is assigned first, then the presenter; each provider is asked once per injection.
    instance.routerService = routerServiceProvider.get();
    instance.blackPresenter = blackPresenterProvider.get();
  }

  public static void injectRouterService(DislikeListActivity instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectBlackPresenter(DislikeListActivity instance,
      IDislikePresenter blackPresenter) {
    instance.blackPresenter = blackPresenter;
  }
}
