/*
 * Assigns the router, login, like-presenter and check fields of a CheckedMeFragment, with one
 * static method per field that writes the argument directly. The fields are separate, so the
 * methods can be called in any order.
 */
package com.velrilia.ll.view.fragment.message;

import com.pridedex.interfaces.presenter.ILikePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class CheckedMeFragmentMembersInjector implements MembersInjector<CheckedMeFragment> {
  @Override
  public void injectMembers(CheckedMeFragment instance) {
    // Fields are assigned through the static inject methods.
  }

  public static void injectRouterService(CheckedMeFragment instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(CheckedMeFragment instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectLikePresenter(CheckedMeFragment instance,
      ILikePresenter likePresenter) {
    // Takes the same ILikePresenter type as the BothLike, LikeMe and MineLike injectors in this
    // package, and a null argument is stored without a check.
    instance.likePresenter = likePresenter;
  }

  public static void injectCheckService(CheckedMeFragment instance, ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
