/*
 * Sets the router, login support and info-edit presenter on an EditUserInformationActivity, one
 * static method per field; each call is independent, so the caller decides the order and whether
 * all three are set.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IInfoEditPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class EditUserInformationActivityInjector implements MembersInjector<EditUserInformationActivity> {
  @Override
  public void injectMembers(EditUserInformationActivity instance) {
    // Members are set through the static inject methods below.
  }

  /**
   * Plain field write: a null argument is stored as is, and a second call overwrites the first.
   */
  public static void injectRouterService(EditUserInformationActivity instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(EditUserInformationActivity instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectInfoEditPresenter(EditUserInformationActivity instance,
      IInfoEditPresenter infoEditPresenter) {
    instance.infoEditPresenter = infoEditPresenter;
  }
}
