/*
 * Assigns the router, login, like-presenter, IM and check fields of a LikeMeFragment through five
 * independent static setters that write straight into the instance. Unlike the BothLike, CheckedMe
 * and MineLike injectors, it also supplies an IImSupport.
 */
package com.velrilia.ll.view.fragment.message;

import com.pridedex.interfaces.presenter.ILikePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class LikeMeFragmentMembersInjector implements MembersInjector<LikeMeFragment> {
  @Override
  public void injectMembers(LikeMeFragment instance) {
    // Fields are assigned through the static inject methods.
  }

  public static void injectRouterService(LikeMeFragment instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(LikeMeFragment instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectLikePresenter(LikeMeFragment instance, ILikePresenter likePresenter) {
    instance.likePresenter = likePresenter;
  }

  public static void injectImService(LikeMeFragment instance, IImSupport imService) {
    // The IM service is stored as given, null included, and a repeated call overwrites the earlier
    // reference without changing any other field.
    instance.imService = imService;
  }

  public static void injectCheckService(LikeMeFragment instance, ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
