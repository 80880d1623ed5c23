/*
 * Sets the four service and presenter fields of a BothLikeFragment, with one static method per
 * field that writes the passed value straight into the instance. The setters touch separate
 * fields, so they can run in any order, and none checks for null.
 */
package com.velrilia.ll.view.fragment.message;

import com.pridedex.interfaces.presenter.ILikePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class BothLikeFragmentMembersInjector implements MembersInjector<BothLikeFragment> {
  @Override
  public void injectMembers(BothLikeFragment instance) {
    // Fields are assigned through the static inject methods.
  }

  public static void injectRouterService(BothLikeFragment instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(BothLikeFragment instance, ILoginSupport loginService) {
    // A second call replaces the earlier value, so the fragment keeps only the last one assigned.
    instance.loginService = loginService;
  }

  public static void injectLikePresenter(BothLikeFragment instance, ILikePresenter likePresenter) {
    instance.likePresenter = likePresenter;
  }

  public static void injectCheckService(BothLikeFragment instance, ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
