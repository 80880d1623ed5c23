package com.velrilia.ll.view.fragment.message;

import com.pridedex.interfaces.presenter.ILikePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

/**
 * Assigns MineLikeFragment's dependencies directly to its fields, which therefore cannot be
 * private.
 */
public final class MineLikeFragmentMembersInjector implements MembersInjector<MineLikeFragment> {
  @Override
  public void injectMembers(MineLikeFragment instance) {
    // Fields are assigned through the static inject methods.
  }

  public static void injectRouterService(MineLikeFragment instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(MineLikeFragment instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectLikePresenter(MineLikeFragment instance, ILikePresenter likePresenter) {
    instance.likePresenter = likePresenter;
  }

  public static void injectCheckService(MineLikeFragment instance, ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
